/*
 * Starts an email to the feedback address taken from string resources when its settings entry is
 * clicked, and shows a short toast when no mail app can take it.
 */
package com.soldalor.masjid.haram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;
import android.widget.Toast;

class FeedbackClickListener implements Preference.OnPreferenceClickListener
{

    /** Instance of the calling fragment. */
    final SettingsFragment fragment;


    /**
     * Constructor.
     */
    FeedbackClickListener( final SettingsFragment settingsFragment ) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsUtil.sendSimpleEvent( fragment.tracker, "Settings", "Feedback" );

        // Send mail to the developers
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that handle email messages.
        mailIntent.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of recipients, here holding a single address.
        mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { fragment.getString(R.string.feedback_email_address) } );
        mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, fragment.getString(R.string.feedback_subject));
        mailIntent.putExtra(android.content.Intent.EXTRA_TEXT , "");
        try
        {
            // If starting the chooser throws ActivityNotFoundException, the toast below tells the
            // user that no mail client was found.
            fragment.startActivity(Intent.createChooser(mailIntent, fragment.getString( R.string.feedback_send_mail ) ) );
        }
        catch (ActivityNotFoundException ex )
        {
            Toast.makeText( fragment.getActivity(), fragment.getString(R.string.feedback_no_mail_client), Toast.LENGTH_SHORT ).show();
        }
        return false;
    }

}
