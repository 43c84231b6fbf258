/*
 * Starts the notification service when the notification bar checkbox is ticked and stops it when
 * unticked, then updates the checkbox itself.
 */
package com.soldalor.masjid.haram;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.util.Log;

class NotificationBarChangeListener implements Preference.OnPreferenceChangeListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;

    /** Instance of the calling preference. */
    final CheckBoxPreference preference;


    /**
     * Constructor.
     */
    NotificationBarChangeListener( final SettingsFragment settingsFragment,
                                   final CheckBoxPreference checkBoxPreference )
    {
        this.fragment = settingsFragment;
        this.preference = checkBoxPreference;
    }

    @Override
    public boolean onPreferenceChange( Preference preference, Object newValue )
    {
        // Start the service when enabled, stop it when disabled
        if ((Boolean) newValue) {
            final Intent notificationIntent = new Intent(fragment.getActivity(), SoundOfMeccaService.class);
            fragment.getActivity().startService(notificationIntent);

        } else {
            final Intent notificationIntent = new Intent(fragment.getActivity(), SoundOfMeccaService.class);
            fragment.getActivity().stopService(notificationIntent);
        }
        // Because this method returns false, the framework does not apply the change, so
        // setChecked is what updates the box and its stored value.
        this.preference.setChecked((Boolean) newValue);
        Log.d("Prefs", "notification bar");
        return false;
    }

}
