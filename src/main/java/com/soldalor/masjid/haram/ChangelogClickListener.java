package com.soldalor.masjid.haram;

import android.preference.Preference;

class ChangelogClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    ChangelogClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsUtil.sendSimpleEvent( fragment.adsView, "Settings", "Changelog" );

        de.a.a.a_2 cl = new de.a.a.a_2(fragment.getActivity());
        cl.a().show();
        // Returning false leaves the click unconsumed, so the preference's default handling still
        // runs.
        return false;
    }

}
