/*
 * Drives the banner AdView that sits in a MainActivity's layout. init() must run first, because it
 * finds the view, stores it in the activity's adView field, attaches a BannerAdListener and starts
 * the first load. onPlaybackToggled() and destroy() then work on that stored field.
 */
package com.soldalor.masjid.haram;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The banner ad below the main screen.
 */
class BannerAd
{

    /** Instance of the activity that holds the banner. */
    final MainActivity activity;


    /**
     * Constructor.
     */
    BannerAd( final Activity activity )
    {
        // Any other Activity type throws ClassCastException here.
        this.activity = ( MainActivity )activity;
    }

    /** Find the activity's AdView, listen to it and load the first ad. */
    void init()
    {
        activity.adView = ( AdView )activity.findViewById( R.id.adView );
        activity.adView.setAdListener( new BannerAdListener( activity ) );
        activity.adView.loadAd( new AdRequest.Builder().build() );
    }

    /** Load a fresh ad. */
    void onPlaybackToggled()
    {
        activity.adView.loadAd( new AdRequest.Builder().build() );
    }

    void destroy()
    {
        activity.adView.destroy();
    }

}
