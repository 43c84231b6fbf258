/*
 * Reports the click to analytics and opens the developer's Twitter profile in whichever app
 * handles the VIEW intent, such as a browser or the Twitter app.
 */
package com.soldalor.masjid.haram;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.Log;

class TwitterClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    TwitterClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Twitter" );

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://twitter.com/appmaker"));
        fragment.startActivity(intent);
        Log.d("Prefs", "social_twitter");
        // Returning false leaves the click unconsumed, so default preference handling still runs.
        return false;
    }

}
