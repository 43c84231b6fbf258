/*
 * Reports the click to analytics, then asks the settings fragment to build and show its licenses
 * dialog.
 */
package com.soldalor.masjid.haram;

import android.preference.Preference;

class LicensesClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    LicensesClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Licenses" );

        fragment.showLicenses();
        // Returning false leaves the click unconsumed for the preference's default handling.
        return false;
    }

}
