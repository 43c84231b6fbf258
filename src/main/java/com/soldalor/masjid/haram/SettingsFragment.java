package com.soldalor.masjid.haram;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

/**
 * Settings screen. Every listener it installs reports its click to analytics through the tracker.
 */
public class SettingsFragment extends PreferenceFragment
{

    private AppPreferences prefs;

    /**
     * Builds the list of third-party notices shown in the licenses dialog.
     */
    public void showLicenses(){
        // Generate the notice programmatically and put in notices object:
        final Notices notices = new Notices();
        notices.addNotice( new Notice("AppRater", "https://github.com/codechimp-org/AppRater", "Copyright (C) 2013 Jane Doe", new de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("ckChangeLog", "https://github.com/example-author/ckChangeLog", "Copyright (C) 2012-2013 John Roe (example-author)", new de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20()));

        notices.addNotice(new Notice("Google Play Services", null, "Copyright (c) 2005-2008, The Android Open Source Project", new de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20()));

        notices.addNotice(new Notice("Android Support Library v7 AppCompat", null, "Copyright (C) 2006 Android Open Source Project", new de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Android Support Library v21 AppCompat", null, "Copyright (C) 2006 Android Open Source Project", new de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20()));

        notices.addNotice(new Notice("Android Support Library v21 AppCompat", null, "Copyright (C) 2006 Android Open Source Project", new de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20()));

        // Create the dialog
        final de.psdev.licensesdialog.LicensesDialog dialog = new de.psdev.licensesdialog.LicensesDialog(getActivity(), notices, false , true);

        // Finally, show the dialog.
        dialog.show();
    }

    /**
     * Passed to analytics by every settings listener. It starts as null until setTracker() assigns
     * it.
     */
    protected com.google.android.gms.analytics.Tracker tracker;

    protected void setTracker( com.google.android.gms.analytics.Tracker tracker ) {

        this.tracker = tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checkbox stores where AppPreferences reads it.
        getPreferenceManager().setSharedPreferencesName("Preferences");
        // Preferences must be loaded from XML before any findPreference() call below, or those
        // lookups return null.
        addPreferencesFromResource(R.xml.settings);

        prefs = new AppPreferences(getActivity());

        // Set version on preferences
        Preference versionPref = findPreference("version");
        // The version label is fixed here, not read from the installed package.
        versionPref.setSummary("3.2");

        // Set up click listeners for basic settings
        findPreference("changelog").setOnPreferenceClickListener(new ChangelogClickListener( this ) );

        findPreference("licenses").setOnPreferenceClickListener(new LicensesClickListener( this ) );

        findPreference("rate").setOnPreferenceClickListener(new RateClickListener( this ) );

        findPreference("share_facebook").setOnPreferenceClickListener( new ShareFacebookClickListener( this ) );

        findPreference("feedback").setOnPreferenceClickListener( new FeedbackClickListener( this ) );

        // Set up click listeners for social links
        findPreference("social_website")
                .setOnPreferenceClickListener( new WebsiteClickListener( this ) );

        findPreference("social_facebook")
                .setOnPreferenceClickListener(new FacebookPageClickListener( this ));

        findPreference("social_twitter")
                .setOnPreferenceClickListener( new TwitterClickListener( this ) );

        // Notification setting
        CheckBoxPreference notificationBar = (CheckBoxPreference) findPreference("notificationBar");
        // The listener also gets the checkbox so it can set the checkbox's state itself.
        notificationBar.setOnPreferenceChangeListener(new NotificationBarChangeListener( this, notificationBar));

        // More apps by the same developer
        findPreference("our_apps")
                .setOnPreferenceClickListener(new OurAppsClickListener(this));
    }

}
