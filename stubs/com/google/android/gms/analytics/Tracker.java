package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: send() logs each hit with its fields (tag "Analytics")
 * instead of sending it.
 */
public class Tracker
{

    private final String trackingId;

    Tracker( final String trackingId )
    {
        this.trackingId = trackingId;
    }

    public void send( final Map<String, String> params )
    {
        Log.i( "Analytics", trackingId + " " + params );
    }

}
