/*
 * Reports the click to analytics, then asks AppRater.rateNow to open rating for the app at once.
 */
package com.soldalor.masjid.haram;

import android.preference.Preference;

class RateClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    RateClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Rate" );

        org.codechimp.apprater.AppRater.rateNow( fragment.getActivity() );
        // Returning false leaves the click unconsumed for default handling.
        return false;
    }

}
