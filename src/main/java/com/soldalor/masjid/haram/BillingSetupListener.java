package com.soldalor.masjid.haram;

import android.util.Log;

import com.soldalor.masjid.haram.billing.IabResult;
import com.soldalor.masjid.haram.billing.IabSetupListener;

/** Listener for the in-app billing set up. */
class BillingSetupListener implements IabSetupListener
{

    /** The instance of the calling activity. */
    final MainActivity activity;


    /**
     * Constructor.
     */
    BillingSetupListener( final MainActivity activity )
    {
        this.activity = activity;
    }

    /**
     * Runs once the helper's setup attempt has ended, whether it succeeded or not.
     */
    @Override
    public void onSetupFinished( final IabResult result )
    {
        Log.d( "MainActivity", "Setup finished." );

        // On failure nothing else happens here: the inventory is not queried and setup is not
        // retried.
        if ( !result.isSuccess() )
        {
            /* Oh noes, there was a problem. */
            Log.e( "MainActivity", "Problem setting up in-app billing: " + result );
            return;
        }

        /* Have we been disposed of in the meantime? If so, quit. */
        if ( activity.billingHelper == null )
        {
            return;
        }

        /* IAB is fully set up. Now, let's get an inventory of stuff we own. */
        Log.d( "MainActivity", "Setup successful. Querying inventory." );
        // The inventory result arrives later, through the activity's inventory listener.
        activity.billingHelper.queryInventoryAsync( activity.inventoryListener );
    }

}
