/*
 * Handles a tap on the settings entry for a Facebook page. It first records a Settings/Facebook
 * analytics event through the fragment's tracker, then starts a view intent for the page.
 */
package com.soldalor.masjid.haram;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.Log;

class FacebookPageClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    FacebookPageClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // The tracker is read from the fragment at click time, so it must already be set there, as
        // MainActivity does before it shows settings.
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Facebook" );

        // Opens the page in whichever app handles the link. Returning false leaves the click
        // unconsumed.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.facebook.com/appmaker"));
        fragment.startActivity(intent);
        Log.d("Prefs", "social_facebook");
        return false;
    }

}
