package com.soldalor.masjid.haram;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.Observable;
import java.util.Observer;

/**
 * Manager for media file playback.
 */
public class MediaHandler extends Observable
    implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener , Observer
{

    /** Instance of the context in which this class is running. */
    private Context context;

    /** Instance of the Android MediaPlayer. */
    private MediaPlayer player;

    /** Instance of the track list. */
    private TrackList tracks;

    /** Instance of the application's preferences. */
    private AppPreferences prefs;


    /**
     * Constructor.
     *
     * @param context The context in which this class is running
     */
    public MediaHandler( final Context context, final TrackList tracks, final AppPreferences prefs )
    {
        Log.i( "MediaHandler", "constructor" );

        /* Initialize the attributes. */
        this.context = null;
        this.player = null;
        this.tracks = null;
        this.prefs = null;

        // These fields must be set before initMediaPlayer(), which reads the stored track through
        // prefs and tracks.
        this.context = context;
        this.tracks = tracks;
        this.prefs = prefs;

        /* Initialize the MediaPlayer. */
        initMediaPlayer();
    }

    /** Initialize the MediaPlayer. */
    private boolean initMediaPlayer()
    {
        /* Return value. */
        boolean retVal = false;

        Log.i( "MediaHandler", "initMediaPlayer()" );

        /* Create the MediaPlayer with the stored track. */
        int pos = prefs.getTrackNumber();
        // The stored track number must be a valid index into the track list.
        Track t = tracks.get( pos );
        int trackResId = t.getTrackResId();
        // create() prepares the player itself and returns null if that fails.
        player = MediaPlayer.create( context, trackResId );
        player.setOnCompletionListener( this );
        player.setOnErrorListener( this );
        player.setOnPreparedListener( this );

        // Always returns false.
        return( retVal );
    }

    /** Stop and release the MediaPlayer. */
    public void stop()
    {
        if ( !( player == null ) )
        {
            player.stop();
            player.release();
            // A null player marks a released player. A later stop() only logs.
            player = null;

            this.setChanged();
            this.notifyObservers( Boolean.FALSE );
        }
        else
        {
            Log.w( "MediaHandler", "setStop() : MediaPlayer is null" );
        }
    }

    public void play()
    {
        /* Create the player again if stop() has released it. */
        if ( player == null )
        {
            initMediaPlayer();
        }

        if ( !player.isPlaying() )
        {
            // Looping is set on every start, so the track repeats until it is paused or stopped.
            player.setLooping( true );
            player.start();

            this.setChanged();
            this.notifyObservers( Boolean.TRUE );
        }
        else
        {
            Log.w( "MediaHandler", "setPlay() : Already playing..." );
        }
    }

    public void pause()
    {
        // When there is no player or it is not playing, this does nothing and notifies no
        // observer.
        if (( player == null ) || ( Boolean.TRUE != player.isPlaying() ) )
        {
            Log.w( "MediaHandler", "setPause() : Already paused/stopped..." );
            return;
        }

        player.pause();

        this.setChanged();
        this.notifyObservers( Boolean.FALSE );
    }

    /**
     * Get the playback status.
     *
     * @return The playback status
     */
    public boolean isPlaying()
    {
        Log.i( "MediaHandler", "isPlaying()" );
        return( ( player != null ) && player.isPlaying() );
    }

    @Override
    public void onCompletion( final MediaPlayer mediaPlayer )
    {
        Log.i( "MediaHandler", "onCompletion()" );
        this.setChanged();
        this.notifyObservers( Boolean.FALSE );
    }

    /**
     * Callback that gets called when there was an error on the MediaPlayer while playing.
     *
     * @param mediaPlayer The MediaPlayer instance that called this callback
     * @param what A what code that describes the error
     * @param extra An extra code that describes the error further
     *
     * @return Always returns false
     */
    @Override
    public boolean onError( final MediaPlayer mediaPlayer, final int what, final int extra )
    {
        Log.e( "MediaHandler", "onError()" );
        this.setChanged();
        this.notifyObservers( Boolean.FALSE );
        // Returning false makes MediaPlayer also call the completion listener.
        return( false );
    }

    /**
     * Callback that gets called when the MediaPlayer was successfully prepared.
     *
     * @param mediaPlayer The MediaPlayer instance that called this callback
     */
    @Override
    public void onPrepared( final MediaPlayer mediaPlayer )
    {
        Log.i( "MediaHandler", "onPrepared()" );
    }

    @Override
    public void update( Observable observable, Object data )
    {
        // Called when the preferences change. data must be the new track number as an Integer.
        // Playback resumes on the new track only if it was playing before.
        boolean wasPlaying = false;

        /* Was the MediaHandler playing previously? */
        wasPlaying = isPlaying();

        /* Stop and release the current track, playing or not. */
        if ( player != null )
        {
            stop();
        }

        /* Create the MediaPlayer with the new track. */
        int pos = ( Integer )data;
        Track t = tracks.get( pos );
        int trackResId = t.getTrackResId();
        player = MediaPlayer.create( context, trackResId );
        player.setOnCompletionListener( this );
        player.setOnErrorListener( this );
        player.setOnPreparedListener( this );

        /* Start playback again. */
        if ( wasPlaying )
        {
            play();
        }
    }

}
