package com.soldalor.masjid.haram;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Custom advertisement listener for the main activity's banner.
 */
class BannerAdListener extends AdListener
{

    /** Instance of the calling activity. */
    final MainActivity activity;


    /**
     * Constructor.
     */
    BannerAdListener( final MainActivity activity )
    {
        super();
        this.activity = activity;
    }

    /** Called when the banner ad has been loaded. */
    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();

        Log.d( "MainActivity", "onAdLoaded()" );

        /* Show the banner ad. */
        activity.adView.setVisibility( View.VISIBLE );
    }

    /**
     * Any failure hides the banner so it leaves no empty space in the layout. The reason is logged
     * and reported to analytics first.
     */
    @Override
    public void onAdFailedToLoad( final int errorCode )
    {
        super.onAdFailedToLoad( errorCode );

        // Codes other than 0 to 3 leave this label empty. The raw code is still sent to analytics
        // below.
        String errorCodeString = "";
        switch ( errorCode )
        {
            case 0:
                errorCodeString = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                errorCodeString = "ERROR_CODE_INVALID_REQUEST";
                break;
            case 2:
                errorCodeString = "ERROR_CODE_NETWORK_ERROR";
                break;
            case 3:
                errorCodeString = "ERROR_CODE_NO_FILL";
                break;
            default:
                break;
        }

        Log.d( "MainActivity", "onAdFailedToLoad() : " + errorCodeString );

        // The numeric error code, not the label, is reported as the event value.
        AnalyticsUtil.sendEvent( activity.tracker, "AdMob", "Banner", "Error", errorCode );

        /* Hide the banner ad. */
        activity.adView.setVisibility( View.GONE );
    }

    /** Called when the banner ad has been opened. */
    @Override
    public void onAdOpened()
    {
        super.onAdOpened();

        Log.d( "MainActivity", "onAdOpened()" );

        // Every open is counted as a single click, with event value 1.
        AnalyticsUtil.sendEvent( activity.tracker, "AdMob", "Banner", "Clicked", 1L );
    }

    /** Called when the banner ad has been closed. */
    @Override
    public void onAdClosed()
    {
        Log.d( "MainActivity", "onAdClosed()" );
    }

    /** Called when the banner ad made the user leave the application. */
    @Override
    public void onAdLeftApplication()
    {
        Log.d( "MainActivity", "onAdLeftApplication()" );
    }

}
