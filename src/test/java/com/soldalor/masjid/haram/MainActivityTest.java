/*
 * Drives MainActivity through Robolectric against the ad and analytics stubs. Each test starts the
 * activity and acts by tapping views, sending keys, pressing back or using the menu and settings.
 * It then checks the shown drawable, log lines, started activities and services, dialogs and
 * notifications. setUp tells the media shadow that every source is a 500 ms track, and the static
 * helpers below are shared by all tests.
 */
package com.soldalor.masjid.haram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageView;

import com.soldalor.masjid.haram.billing.IabResult;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith( RobolectricTestRunner.class )
public class MainActivityTest
{

    /**
     * JUnit makes a new test object for each test, so an error scheduled on this info in one test
     * does not reach the others. Within a test, every player shares it.
     */
    private final ShadowMediaPlayer.MediaInfo track = new ShadowMediaPlayer.MediaInfo( 500, 0 );

    @Before
    public void setUp()
    {
        /* The device's part: every source is a 500 ms track. */
        ShadowMediaPlayer.setMediaInfoProvider( source -> track );
    }

    private static MainActivity start()
    {
        // setup() runs create, start and resume and makes the activity visible, so the banner and
        // fragment are in place on return.
        return Robolectric.buildActivity( MainActivity.class ).setup().get();
    }

    /**
     * Returns the resource the mosque image was created from. The tests read R.drawable.mosque as
     * paused and R.drawable.mosque2 as playing.
     */
    private static int shownImage( final MainActivity activity )
    {
        ImageView mosque = activity.findViewById( R.id.imageViewMosque );
        return shadowOf( mosque.getDrawable() ).getCreatedFromResId();
    }

    /**
     * Matches a substring of any message under the tag. ShadowLog keeps every line of the test, so
     * lines logged earlier still match unless the log is cleared.
     */
    private static boolean logged( final String tag, final String text )
    {
        return ShadowLog.getLogsForTag( tag ).stream().anyMatch( item -> item.msg.contains( text ) );
    }

    /**
     * Only a key-down is sent, which reaches MainActivity.onKeyDown and from there the main
     * fragment.
     */
    private static void key( final MainActivity activity, final int keyCode )
    {
        activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, keyCode ) );
    }

    private static NotificationManager notifications( final Context context )
    {
        return ( NotificationManager )context.getSystemService( Context.NOTIFICATION_SERVICE );
    }

    private static SettingsFragment openSettings( final MainActivity activity )
    {
        // The menu click runs onOptionsItemSelected, whose commit() is queued, so pending
        // transactions are run before the container is read. The container then holds the settings
        // fragment, the latest one added.
        shadowOf( activity ).clickMenuItem( R.id.action_settings );
        activity.getFragmentManager().executePendingTransactions();
        return ( SettingsFragment )activity.getFragmentManager().findFragmentById( R.id.container );
    }

    private static void click( final SettingsFragment settings, final String key )
    {
        // Runs the preference's own click handling, such as its listener and a checkbox toggle, as
        // a tap would.
        settings.findPreference( key ).performClick( settings.getPreferenceScreen() );
    }

    private static void answerShareDialog( final int button )
    {
        ShadowAlertDialog.getLatestAlertDialog().getButton( button ).performClick();
        // Idling runs the work posted by the button, so its effects are in place before the test
        // checks them.
        shadowOf( Looper.getMainLooper() ).idle();
    }

    private static String openedPage( final MainActivity activity )
    {
        // Takes the next started activity off Robolectric's queue, so each call sees a new one. It
        // throws NullPointerException when none was started.
        return shadowOf( activity ).getNextStartedActivity().getDataString();
    }

    private static String dialogPage()
    {
        // The dialog's view is a WebView, and the test reads the HTML given to
        // loadDataWithBaseURL.
        WebView page = ( WebView )shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getView();
        return shadowOf( page ).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void appStartsWithBannerServiceAndBilling()
    {
        MainActivity activity = start();

        assertEquals( R.drawable.mosque, shownImage( activity ) );
        assertEquals( View.VISIBLE, activity.adView.getVisibility() );
        // The looper is idled first so that any billing work posted to it has run before the log
        // is read.
        shadowOf( Looper.getMainLooper() ).idle();
        assertTrue( logged( "MainActivity", "Query inventory was successful. Owned: []" ) );

        // The activity's startService call is only recorded, so the test builds and starts the
        // service from that intent itself.
        Intent service = shadowOf( activity ).getNextStartedService();
        Robolectric.buildService( SoundOfMeccaService.class, service ).create().startCommand( 0, 1 );
        Notification notification = shadowOf( notifications( activity ) ).getAllNotifications().get( 0 );
        assertTrue(( notification.flags & Notification.FLAG_ONGOING_EVENT ) != 0 );

        // Tapping the notification opens MainActivity. An activity built from that intent starts
        // playing at once, so the playing image shows.
        Intent tap = shadowOf( notification.contentIntent ).getSavedIntent();
        assertEquals( MainActivity.class.getName(), tap.getComponent().getClassName() );
        MainActivity fromNotification = Robolectric.buildActivity( MainActivity.class, tap ).setup().get();
        assertEquals( R.drawable.mosque2, shownImage( fromNotification ) );
    }

    @Test
    public void tapPlaysLoopingAndSecondTapPauses()
    {
        MainActivity activity = start();
        ImageView mosque = activity.findViewById( R.id.imageViewMosque );

        mosque.performClick();
        assertEquals( R.drawable.mosque2, shownImage( activity ) );
        assertTrue( mosque.getAnimation() instanceof ScaleAnimation );
        // Two seconds is four lengths of the 500 ms track, and the playing image still shows, so
        // playback loops instead of ending.
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 2 ) );
        assertEquals( R.drawable.mosque2, shownImage( activity ) );

        mosque.performClick();
        assertEquals( R.drawable.mosque, shownImage( activity ) );
        assertNull( mosque.getAnimation() );
    }

    @Test
    public void playbackErrorShowsThePausedImage()
    {
        // The error fires 100 ms into every track of this test, and idling for 200 ms gets past
        // it.
        track.scheduleErrorAtOffset( 100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0 );
        MainActivity activity = start();

        activity.findViewById( R.id.imageViewMosque ).performClick();
        shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 200 ) );

        assertEquals( R.drawable.mosque, shownImage( activity ) );
    }

    @Test
    public void mediaKeysPlayPauseAndStop()
    {
        MainActivity activity = start();

        key( activity, KeyEvent.KEYCODE_MEDIA_PLAY );
        assertEquals( R.drawable.mosque2, shownImage( activity ) );
        key( activity, KeyEvent.KEYCODE_MEDIA_PAUSE );
        assertEquals( R.drawable.mosque, shownImage( activity ) );
        key( activity, KeyEvent.KEYCODE_MEDIA_PLAY );
        key( activity, KeyEvent.KEYCODE_MEDIA_STOP );
        assertEquals( R.drawable.mosque, shownImage( activity ) );

        // After a stop, a tap starts playback again, and mute then pauses it like a pause key.
        activity.findViewById( R.id.imageViewMosque ).performClick();
        assertEquals( R.drawable.mosque2, shownImage( activity ) );
        key( activity, KeyEvent.KEYCODE_VOLUME_MUTE );
        assertEquals( R.drawable.mosque, shownImage( activity ) );
        key( activity, KeyEvent.KEYCODE_MEDIA_PLAY );
        assertEquals( R.drawable.mosque2, shownImage( activity ) );
    }

    @Test
    public void bannerFailureHidesItAndOpenIsCounted()
    {
        MainActivity activity = start();

        // Error code 2 becomes the event's value. The log match ignores the tracking id that the
        // stub tracker prints first.
        activity.adView.getAdListener().onAdFailedToLoad( 2 );
        assertEquals( View.GONE, activity.adView.getVisibility() );
        assertTrue( logged( "Analytics", "{category=AdMob, action=Banner, label=Error, value=2}" ) );

        activity.adView.getAdListener().onAdOpened();
        assertTrue( logged( "Analytics", "{category=AdMob, action=Banner, label=Clicked, value=1}" ) );
    }

    @Test
    public void backOffersTheShareDialogUntilItIsAnswered()
    {
        MainActivity activity = start();
        AppPreferences prefs = new AppPreferences( activity );

        activity.onBackPressed();
        // The neutral answer keeps the dialog due on the next back.
        answerShareDialog( AlertDialog.BUTTON_NEUTRAL );
        assertTrue( prefs.isShowShareAgain() );

        activity.onBackPressed();
        answerShareDialog( AlertDialog.BUTTON_POSITIVE );
        assertFalse( prefs.isShowShareAgain() );
        assertTrue( openedPage( activity ).startsWith( "https://www.facebook.com/sharer/sharer.php?u=" ) );

        // The flag is set back by hand so that the dialog is offered once more, this time to be
        // declined.
        prefs.setShowShareAgain( true );
        activity.onBackPressed();
        answerShareDialog( AlertDialog.BUTTON_NEGATIVE );
        assertFalse( prefs.isShowShareAgain() );
        assertFalse( activity.isFinishing() );

        // With the flag off, no dialog is offered and back finishes the activity.
        activity.onBackPressed();
        assertTrue( activity.isFinishing() );
    }

    @Test
    public void billingQueriesNothingAfterFailureOrDispose()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity( MainActivity.class ).setup();
        // A second listener on the same activity lets the test deliver setup results by hand,
        // after clearing the logs of the real setup done during setup().
        BillingSetupListener listener = new BillingSetupListener( controller.get() );
        ShadowLog.clear();

        listener.onSetupFinished( new IabResult( 3, "Billing unavailable" ) );
        assertTrue( logged( "MainActivity", "Problem setting up in-app billing: IabResult: Billing unavailable" ) );

        // After destroy the billing helper field is null, so a successful setup queries nothing.
        controller.pause().stop().destroy();
        listener.onSetupFinished( new IabResult( IabResult.BILLING_RESPONSE_RESULT_OK, "Setup successful." ) );
        assertFalse( logged( "MainActivity", "Querying inventory." ) );
    }

    @Test
    public void settingsOpenFromTheMenuAndBackKeepsPlayback()
    {
        MainActivity activity = start();
        activity.findViewById( R.id.imageViewMosque ).performClick();

        SettingsFragment settings = openSettings( activity );
        assertEquals( "3.2", settings.findPreference( "version" ).getSummary() );

        // With settings open, back pops them and must not show the share dialog. Playback goes on
        // because the main fragment was only hidden.
        activity.onBackPressed();
        assertNull( ShadowAlertDialog.getLatestAlertDialog() );
        assertTrue( activity.getFragmentManager().findFragmentById( R.id.container ) instanceof MainFragment );
        assertTrue( activity.findViewById( R.id.imageViewMosque ).isShown() );
        assertEquals( R.drawable.mosque2, shownImage( activity ) );
    }

    @Test
    public void changelogAndLicensesShowTheirDialogs()
    {
        MainActivity activity = start();
        SettingsFragment settings = openSettings( activity );

        click( settings, "changelog" );
        assertTrue( dialogPage().contains( "3.2" ) );

        click( settings, "licenses" );
        assertTrue( dialogPage().contains( "ckChangeLog" ) );
    }

    @Test
    public void settingsLinksOpenTheirPagesAndAreCounted()
    {
        MainActivity activity = start();
        SettingsFragment settings = openSettings( activity );

        click( settings, "rate" );
        assertEquals( "market://details?id=com.soldalor.masjid.haram", openedPage( activity ) );

        // Sharing looks for an app that handles plain-text ACTION_SEND, so one is registered by
        // hand with the shadow package manager. The started intent must then name its package.
        ResolveInfo facebookApp = new ResolveInfo();
        facebookApp.activityInfo = new ActivityInfo();
        facebookApp.activityInfo.packageName = "com.facebook.katana";
        shadowOf( activity.getPackageManager() ).addResolveInfoForIntent(
                new Intent( Intent.ACTION_SEND ).setType( "text/plain" ), facebookApp );
        click( settings, "share_facebook" );
        assertEquals( "com.facebook.katana", shadowOf( activity ).getNextStartedActivity().getPackage() );

        click( settings, "feedback" );
        assertEquals( Intent.ACTION_CHOOSER, shadowOf( activity ).getNextStartedActivity().getAction() );
        // With activity checks on, starting an activity that nothing resolves throws, and the
        // feedback handler answers that with a toast. The checks go off again so that the page
        // links below still start.
        shadowOf( activity.getApplication() ).checkActivities( true );
        click( settings, "feedback" );
        assertEquals( activity.getString( R.string.feedback_no_mail_client ), ShadowToast.getTextOfLatestToast() );
        shadowOf( activity.getApplication() ).checkActivities( false );

        click( settings, "social_website" );
        assertEquals( "http://www.appmaker.example", openedPage( activity ) );
        click( settings, "social_facebook" );
        assertEquals( "https://www.facebook.com/appmaker", openedPage( activity ) );
        click( settings, "social_twitter" );
        assertEquals( "https://twitter.com/appmaker", openedPage( activity ) );
        click( settings, "our_apps" );
        assertEquals( "https://play.google.com/store/apps/developer?id=appmaker", openedPage( activity ) );

        // Each link click must also have logged its Settings event, in the form the stub tracker
        // prints.
        for ( String action : new String[] { "Rate", "ShareViaFacebook", "Feedback", "Website", "Facebook", "Twitter", "OurApps" } )
        {
            assertTrue( action, logged( "Analytics", "{category=Settings, action=" + action + "}" ) );
        }
    }

    @Test
    public void notificationBarCheckboxStopsAndStartsTheService()
    {
        MainActivity activity = start();
        ServiceController<SoundOfMeccaService> service = Robolectric.buildService( SoundOfMeccaService.class,
                shadowOf( activity ).getNextStartedService() ).create().startCommand( 0, 1 );
        SettingsFragment settings = openSettings( activity );
        CheckBoxPreference notificationBar = ( CheckBoxPreference )settings.findPreference( "notificationBar" );

        click( settings, "notificationBar" );
        assertFalse( notificationBar.isChecked() );
        assertEquals( SoundOfMeccaService.class.getName(),
                shadowOf( activity ).getNextStoppedService().getComponent().getClassName() );
        // A stop request is only recorded, so the service is stopped through its controller. Its
        // destruction removes the notification.
        service.destroy();
        assertTrue( shadowOf( notifications( activity ) ).getAllNotifications().isEmpty() );

        // A new activity reads the stored preference, which is now off, and starts no service.
        MainActivity next = start();
        assertNull( shadowOf( next ).getNextStartedService() );

        // The same settings fragment, on the first activity, turns the preference back on and
        // starts the service again.
        click( settings, "notificationBar" );
        assertTrue( notificationBar.isChecked() );
        assertEquals( SoundOfMeccaService.class.getName(),
                shadowOf( activity ).getNextStartedService().getComponent().getClassName() );
    }

}
