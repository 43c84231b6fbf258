/*
 * Hosts the app in one activity. onCreate builds the analytics tracker, preferences and notifier,
 * adds or recovers the main fragment, starts the notification service when the preference asks for
 * it and begins billing setup. Keys go to the main fragment, and the menu lays settings over it.
 * Back closes settings, offers the share dialog or leaves. onDestroy disposes billing and nulls
 * its field, which marks the activity as gone.
 */
package com.soldalor.masjid.haram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.soldalor.masjid.haram.billing.IabHelper;
import com.soldalor.masjid.haram.billing.IabQueryInventoryFinishedListener;
import com.soldalor.masjid.haram.billing.IabResult;
import com.soldalor.masjid.haram.billing.Inventory;

/**
 * The app's only activity: the main screen, and the settings over it.
 */
public class MainActivity extends Activity
{

    /** Instance of the banner's AdView, set by the banner ad. */
    AdView adView;

    /** Instance of the analytics tracker. */
    Tracker tracker;

    /** Instance of the in-app billing helper; null once the activity is destroyed. */
    IabHelper billingHelper;

    /** Listener for the inventory query: logs a failure, or what the user owns. */
    final IabQueryInventoryFinishedListener inventoryListener = new IabQueryInventoryFinishedListener()
    {
        @Override
        public void onQueryInventoryFinished( final IabResult result, final Inventory inventory )
        {
            // A failed query logs the result's text and stops, so the inventory is not read then.
            if ( !result.isSuccess() )
            {
                Log.e( "MainActivity", "Failed to query inventory: " + result );
                return;
            }
            // The owned SKUs print as a list, so an empty inventory logs "Owned: []".
            Log.d( "MainActivity", "Query inventory was successful. Owned: " + inventory.getAllOwnedSkus() );
        }
    };

    /** Instance of the main fragment. */
    private MainFragment mainFragment;

    /** Instance of the notifier, for the share dialog. */
    private Notifier notifier;


    @Override
    protected void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );

        tracker = GoogleAnalytics.getInstance( this ).newTracker( "UA-00000000-0" );

        AppPreferences prefs = new AppPreferences( this );
        notifier = new Notifier( this, prefs );

        // A null bundle means a fresh start, so the fragment is created and added under the tag
        // "main". After a re-creation the fragment manager has already restored it, and looking it
        // up by that tag avoids stacking a second one.
        if ( savedInstanceState == null )
        {
            mainFragment = new MainFragment();
            /* Opened from the notification: play at once. */
            mainFragment.setAutoStart( "notification".equals( getIntent().getStringExtra( "launch" ) ) );
            getFragmentManager().beginTransaction().add( R.id.container, mainFragment, "main" ).commit();
        }
        else
        {
            mainFragment = ( MainFragment )getFragmentManager().findFragmentByTag( "main" );
        }

        if ( prefs.isNotificationBarEnabled() )
        {
            startService( new Intent( this, SoundOfMeccaService.class ) );
        }

        billingHelper = new IabHelper( this );
        billingHelper.startSetup( new BillingSetupListener( this ) );
    }

    @Override
    public boolean onKeyDown( final int keyCode, final KeyEvent event )
    {
        // Every key code is passed on, whatever it is. The super call still runs afterwards, so
        // the activity's default key handling is kept.
        mainFragment.onMediaKey( keyCode );
        return ( super.onKeyDown( keyCode, event ) );
    }

    @Override
    public void onBackPressed()
    {
        /* Settings close first; on the main screen, the share dialog comes before quitting. */
        if ( !getFragmentManager().popBackStackImmediate() && !notifier.showShareDialog() )
        {
            // popBackStackImmediate() is true when it removed the settings screen, and
            // showShareDialog() is true when it showed the dialog. Only when both are false does
            // the activity finish.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu( final Menu menu )
    {
        getMenuInflater().inflate( R.menu.main, menu );
        return ( true );
    }

    @Override
    public boolean onOptionsItemSelected( final MenuItem item )
    {
        if ( item.getItemId() == R.id.action_settings )
        {
            SettingsFragment settingsFragment = new SettingsFragment();
            // The tracker is handed over before the transaction so that the settings' click
            // listeners can send events.
            settingsFragment.setTracker( tracker );

            // The main fragment is only hidden, so that its media handler plays on.
            getFragmentManager().beginTransaction()
                    .hide( mainFragment )
                    .add( R.id.container, settingsFragment )
                    .addToBackStack( null )
                    .commit();
            // Back later pops this entry, which removes settings and shows the main fragment
            // again.
            return ( true );
        }
        return ( super.onOptionsItemSelected( item ) );
    }

    @Override
    protected void onDestroy()
    {
        billingHelper.dispose();
        billingHelper = null;

        super.onDestroy();
    }

}
