/*
 * Opens the full change log dialog when its settings entry is clicked, after reporting the click
 * to analytics under the Settings category with the fragment's tracker.
 */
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
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Changelog" );

        de.cketti.library.changelog.ChangeLog cl = new de.cketti.library.changelog.ChangeLog(fragment.getActivity());
        cl.getFullLogDialog().show();
        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs.
        return false;
    }

}
