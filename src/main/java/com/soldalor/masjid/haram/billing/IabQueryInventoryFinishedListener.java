/*
 * Callback given a finished inventory query's result and the inventory it found.
 */
package com.soldalor.masjid.haram.billing;

/** Listener for the end of an inventory query. */
public interface IabQueryInventoryFinishedListener
{

    void onQueryInventoryFinished( IabResult result, Inventory inventory );

}
