/*
 * Both methods post fixed success results to one main-looper Handler, so each listener runs after
 * its calling method returns, in the order the calls were made.
 */
package com.soldalor.masjid.haram.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's in-app billing service, which can't be had here. Setup reports
 * success and the inventory query reports an inventory that owns nothing (unpaid). Both answer
 * later on the main thread, as the service does.
 */
public class IabHelper
{

    private final Handler handler = new Handler( Looper.getMainLooper() );

    public IabHelper( final Context context )
    {
    }

    public void startSetup( final IabSetupListener listener )
    {
        handler.post( new Runnable()
        {
            @Override
            public void run()
            {
                listener.onSetupFinished( new IabResult( IabResult.BILLING_RESPONSE_RESULT_OK, "Setup successful." ) );
            }
        } );
    }

    public void queryInventoryAsync( final IabQueryInventoryFinishedListener listener )
    {
        handler.post( new Runnable()
        {
            @Override
            public void run()
            {
                listener.onQueryInventoryFinished( new IabResult( IabResult.BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful." ),
                        new Inventory() );
            }
        } );
    }

    /** Holds no connection to the service, so there is nothing to release. */
    public void dispose()
    {
    }

}
