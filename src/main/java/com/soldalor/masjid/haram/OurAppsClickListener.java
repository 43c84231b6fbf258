/*
 * Handles a tap on the settings entry for the developer's store page. It first records a
 * Settings/OurApps analytics event through the fragment's tracker, then starts a view intent for
 * that page.
 */
package com.soldalor.masjid.haram;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.Log;

class OurAppsClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    OurAppsClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // The fragment's tracker is read at click time, so it must be set before the first click.
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "OurApps" );

        // Opens the store's developer page in whichever app handles the link. Returning false
        // leaves the click unconsumed.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=appmaker"));
        fragment.startActivity(intent);
        Log.d("Prefs", "our_apps");
        return false;
    }

}
