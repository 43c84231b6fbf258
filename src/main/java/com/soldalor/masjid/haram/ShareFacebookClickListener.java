/*
 * Reports the click to analytics and shares the app's store link through Facebook, reusing
 * Notifier's sharing code.
 */
package com.soldalor.masjid.haram;

import android.preference.Preference;

class ShareFacebookClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    ShareFacebookClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick( Preference preference )
    {
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "ShareViaFacebook" );

        AppPreferences prefs = new AppPreferences(fragment.getActivity());
        // shareViaFacebook uses only the Notifier's context, so a new Notifier built from the
        // activity is enough here.
        Notifier notifier = new Notifier(fragment.getActivity(), prefs);
        notifier.shareViaFacebook();
        return false;
    }

}
