/*
 * Reports the click to analytics and opens the developer's website in the app that handles the
 * VIEW intent, typically a browser.
 */
package com.soldalor.masjid.haram;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.Log;

class WebsiteClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    WebsiteClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Website" );

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.appmaker.example"));
        fragment.startActivity(intent);
        Log.d("Prefs", "social_website");
        // Returning false leaves the click unconsumed for default handling.
        return false;
    }

}
