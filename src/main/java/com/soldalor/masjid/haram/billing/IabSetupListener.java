/*
 * Callback given the result once the billing setup has finished.
 */
package com.soldalor.masjid.haram.billing;

/** Listener for the end of the in-app billing setup. */
public interface IabSetupListener
{

    void onSetupFinished( IabResult result );

}
