package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics' entry point, which sends hits to servers that can't be reached
 * here. Its trackers log each hit instead.
 */
public class GoogleAnalytics
{

    /**
     * Gives a new object each call, unlike the real singleton.
     */
    public static GoogleAnalytics getInstance( final Context context )
    {
        return new GoogleAnalytics();
    }

    public Tracker newTracker( final String trackingId )
    {
        return new Tracker( trackingId );
    }

}
