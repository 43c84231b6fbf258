/*
 * Builds and shows the ongoing notification for the running service, shows the share prompt
 * dialog, and shares the store link through Facebook. The constructor prepares the
 * NotificationManager and builder once; showServiceNotification and removeServiceNotification post
 * and cancel under the same ID. showShareDialog reads the share flag from AppPreferences, and its
 * button listeners change that flag through the prefs field and call shareViaFacebook.
 */
package com.soldalor.masjid.haram;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.List;

public class Notifier 
{

    /** Instance of the context in which this class is running. */
    private Context context;

    /** Instance of the NotificationManager. */
    private NotificationManager notificationManager;

    /** Instance of the NotificationBuilder. */
    private NotificationCompat.Builder notificationBuilder;

    /** Check if the NotificationManager loaded successfully. */
    private boolean serviceReady;

    /** Instance of the user's preferences. */
    AppPreferences prefs;


    public Notifier( final Context context, final AppPreferences appPreferences )
    {
        // serviceReady becomes true only when a context is given and the system
        // NotificationManager is obtained; the builder is created only in that case.
        this.serviceReady = false;

        this.context = context;
        // The dialog's button listeners read prefs directly to change the share flag.
        this.prefs = appPreferences;

        /* Initialize the NotificationManager. */
        if ( this.context != null )
        {
            notificationManager = ( NotificationManager )this.context.getSystemService( Context.NOTIFICATION_SERVICE );
            if ( notificationManager != null )
            {

                // The notification is ongoing and not auto-cancelled, so it stays until cancelled;
                // tapping it reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and the extra
                // launch=notification.
                this.serviceReady = true;

                /* Initialize the NotificationBuilder. */
                notificationBuilder = new NotificationCompat.Builder( this.context )
                        .setContentText( this.context.getString( R.string.notification_service_message ) )
                        .setContentTitle( this.context.getString( R.string.app_name ) )
                        .setSmallIcon( R.drawable.ic_stat_mosque_on )
                        .setLargeIcon( BitmapFactory.decodeResource( this.context.getResources(), R.drawable.ic_launcher ) )
                        .setAutoCancel( false )
                        .setOngoing( true )
                        .setWhen( 0L )
                        .setOnlyAlertOnce( true )
                        .setContentIntent( PendingIntent.getActivity( this.context, 10,
                                new Intent( this.context, MainActivity.class ).addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP )
                                        .putExtra( "launch", "notification" ), 0 ) );
            }
        }
    }

    public void showServiceNotification()
    {
        /* Show the notification, if the notification manager has successfully loaded. */
        if ( true == this.serviceReady )
        {
            // 6666 is the notification ID; removeServiceNotification cancels the same value, so
            // both must change together.
            notificationManager.notify( 6666, notificationBuilder.build() );
        }
    }

    public void removeServiceNotification()
    {
        Log.i( "Notifier", "removeServiceNotification()" );

        /* Remove the notifier. */
        notificationManager.cancel( 6666 );
    }

    /** Show the app's share dialog, if it should be shown again. */
    public boolean showShareDialog()
    {
        /* Return value. */
        boolean retVal = prefs.isShowShareAgain();

        // retVal is the stored share flag: true when never set, false when preferences are
        // unavailable. It also tells the caller whether the dialog was shown.
        if ( retVal )
        {
            /* Show the dialog. */
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
            alertDialogBuilder.setTitle( context.getResources().getString( R.string.quit ) );

            // The dialog is not cancelable, so it closes only through a button: OK turns the flag
            // off and shares, No thanks turns it off, Later leaves it on.
            alertDialogBuilder.setTitle( context.getResources().getString( R.string.action_share ) )
                    .setMessage( context.getResources().getString( R.string.share_description ) )
                    .setCancelable( false )
                    .setPositiveButton( context.getResources().getString( R.string.ok ),
                            new ShareClickListener( this ) )
                    .setNegativeButton( context.getResources().getString( R.string.no_thanks ),
                            new NoThanksClickListener( this ) )
                    .setNeutralButton( context.getResources().getString( R.string.later ),
                            new LaterClickListener( this ) );

            /* Show the dialog. */
            alertDialogBuilder.create().show();
        }
        return retVal;

    }

    /** Share the app's store link via the Facebook app, or via the Facebook web sharer if the app is missing. */
    public void shareViaFacebook() {
        // The shared text is the app's store link, with referral parameters naming Facebook as the
        // source.
        String endpoint = "https://play.google.com/store/apps/details?id=com.soldalor.masjid.haram&referrer=utm_source%3Dfacebook_share%26utm_medium%3Dlink";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, endpoint);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean facebookAppFound = false;
        // Lists every activity that accepts a plain-text ACTION_SEND, to find the Facebook app
        // among them.
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : matches) {
            // The first activity whose lowercased package name starts with the Facebook app's
            // package wins, and the intent is pinned to that package.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                intent.setPackage(info.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }
        // Without the app, the store link is appended to the Facebook web sharer address and
        // opened with ACTION_VIEW instead of the send intent.
        if (!facebookAppFound) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + endpoint;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }
        context.startActivity(intent);
    }

}
