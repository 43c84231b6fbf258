/*
 * Builds Google Analytics event hits and sends each one at once through the tracker the caller
 * passes in, keeping no state of its own. sendEvent sets all four event fields, while
 * sendSimpleEvent sets only category and action and leaves label and value out of the hit.
 */
package com.soldalor.masjid.haram;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends event hits through a tracker.
 */
class AnalyticsUtil
{

    /** Send an event with a label and a value. */
    static void sendEvent( final Tracker tracker, final String category, final String action,
                           final String label, final long value )
    {
        tracker.send( new HitBuilders.EventBuilder()
                .setCategory( category )
                .setAction( action )
                .setLabel( label )
                .setValue( value )
                .build() );
    }

    /** Send an event with only its category and action. */
    static void sendSimpleEvent( final Tracker tracker, final String category, final String action )
    {
        tracker.send( new HitBuilders.EventBuilder()
                .setCategory( category )
                .setAction( action )
                .build() );
    }

}
