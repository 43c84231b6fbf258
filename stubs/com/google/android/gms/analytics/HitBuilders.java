package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders: an event hit is the map of the fields set on it.
 */
public class HitBuilders
{

    public static class EventBuilder
    {
        /**
         * Uses plain-word keys, while the real builder uses Measurement Protocol keys such as
         * "&ec" and "&ea".
         */
        private final Map<String, String> fields = new LinkedHashMap<String, String>();

        public EventBuilder setCategory( final String category )
        {
            fields.put( "category", category );
            return this;
        }

        public EventBuilder setAction( final String action )
        {
            fields.put( "action", action );
            return this;
        }

        public EventBuilder setLabel( final String label )
        {
            fields.put( "label", label );
            return this;
        }

        public EventBuilder setValue( final long value )
        {
            fields.put( "value", Long.toString( value ) );
            return this;
        }

        public Map<String, String> build()
        {
            return new LinkedHashMap<String, String>( fields );
        }
    }

}
