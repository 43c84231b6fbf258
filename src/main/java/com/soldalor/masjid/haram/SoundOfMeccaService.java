/*
 * Keeps the notifier's ongoing notification up for as long as this started service lives. Each
 * start command shows it and records in the preferences that the service runs, and destruction
 * removes it and clears that record. START_STICKY asks the system to re-create the service if it
 * is killed. Binding is not offered, as onBind returns null.
 */
package com.soldalor.masjid.haram;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's ongoing notification shown while it runs.
 */
public class SoundOfMeccaService extends Service
{

    /** Instance of the application's preferences. */
    private AppPreferences prefs;

    /** Instance of the notifier. */
    private Notifier notifier;


    @Override
    public void onCreate()
    {
        super.onCreate();

        prefs = new AppPreferences( this );
        notifier = new Notifier( this, prefs );
    }

    @Override
    public int onStartCommand( final Intent intent, final int flags, final int startId )
    {
        notifier.showServiceNotification();
        prefs.setServiceRunning( true );

        return ( START_STICKY );
    }

    @Override
    public void onDestroy()
    {
        notifier.removeServiceNotification();
        prefs.setServiceRunning( false );

        super.onDestroy();
    }

    @Override
    public IBinder onBind( final Intent intent )
    {
        return ( null );
    }

}
