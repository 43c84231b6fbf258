package com.soldalor.masjid.haram;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Observable;

/**
 * Wraps the private "Preferences" file. Without a context, every getter returns its fallback and
 * every setter returns false.
 */
public class AppPreferences extends Observable
{

    /** Instance of the context in which this class is running. */
    private Context context;

    /** Instance of the shared preferences. */
    private SharedPreferences preferences;

    /** Instance of the shared preferences editor. */
    private SharedPreferences.Editor editor;

    /** Check if the shared preferences is available. */
    private boolean available;


    public AppPreferences( final Context context )
    {
        this.preferences = null;
        this.editor = null;
        this.available = false;

        this.context = context;

        /* Initialize the shared preferences. */
        if ( this.context != null )
        {
            preferences = this.context.getSharedPreferences( "Preferences", Context.MODE_PRIVATE );
            // A single editor is created here and reused by every setter.
            editor = preferences.edit();

            if (( preferences != null ) && ( editor != null ))
            {
                available = true;
            }
        }
    }

    /**
     * Get the track number.
     *
     * @return The track number
     */
    public int getTrackNumber()
    {
        /* Return value. */
        int retVal = 0;

        if ( true == available )
        {
            // Defaults to 0, the first track.
            retVal = preferences.getInt( "trackNumber", 0 );
        }

        return( retVal );
    }

    // Set the share again preference
    public boolean setShowShareAgain( final boolean showShareAgain )
    {
        boolean retVal = available;

        if ( true == available)
        {
            editor.putBoolean( "showShareAgain", showShareAgain );
            // commit() writes synchronously. The return value reports availability, not whether
            // the write succeeded.
            editor.commit();
        }
        return( retVal );
    }

    // Get the share again preference
    public boolean isShowShareAgain()
    {
        /* Return value. */
        boolean retVal = false;

        if ( true == available )
        {
            // Defaults to true, so the share dialog is offered until a button clears the flag.
            retVal = preferences.getBoolean( "showShareAgain", true );
        }
        return( retVal );
    }

    public boolean setServiceRunning( final boolean isServiceRunning )
    {
        boolean retVal = available;

        if ( true == available)
        {
            editor.putBoolean( "serviceRunning", isServiceRunning );
            editor.commit();
        }
        return( retVal );
    }

    public boolean isNotificationBarEnabled()
    {
        /* Return value. */
        boolean retVal = false;

        if ( true == available )
        {
            // Defaults to true when the value has never been stored.
            retVal = preferences.getBoolean( "notificationBar", true );
        }
        return( retVal );
    }

}
