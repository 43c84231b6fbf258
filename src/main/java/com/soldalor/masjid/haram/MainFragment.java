package com.soldalor.masjid.haram;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

/**
 * App's main fragment responsible for adding and initializing UI elements.
 */
public class MainFragment extends Fragment implements Observer
{

    /** Instance of the root of this fragment's layout. */
    private View rootView;

    /** Saves if playback should start as soon as it's loaded. */
    private boolean autoStart;

    /** Instance of the ImageView that displays the mosque. */
    private ImageView mosqueImage;

    /** Enlarge animation. */
    private Animation enlargeAnimation;

    /** Instance of the track list. */
    private TrackList trackList;

    /** Instance of the application's preferences. */
    private AppPreferences prefs;

    /** Instance of the banner ad. */
    private BannerAd bannerAd;

    /** Instance of the media handler. */
    private MediaHandler mediaHandler;

    /** Time at which the audio started to play, in milliseconds. */
    private long startTime = 0;

    /** Check if the media handler should be playing. */
    private boolean shouldPlay = true;


    /**
     * Constructor.
     */
    public MainFragment()
    {
        autoStart = false;
    }

    /** Initialize this fragment. */
    public void initialize()
    {
        Log.i( "MainFragment", "init()" );

        /* Initialize the enlarge animation. */
        enlargeAnimation = AnimationUtils.loadAnimation( getActivity(), R.anim.enlarge );

        /* Initialize the mosque image. */
        mosqueImage = ( ImageView )rootView.findViewById( R.id.imageViewMosque );

        // Preferences must exist before the media handler is built, because the handler reads the
        // stored track number when it creates its player.
        prefs = new AppPreferences( getActivity() );

        /* Initialize the track list and its data. */
        trackList = new TrackList();
        // The list must already hold its tracks before the media handler is built, since the
        // handler picks a track from it by the stored index right away.
        initTrackList();

        /* Initialize the banner ad. */
        bannerAd = new BannerAd( getActivity() );

        /* Initialize the media handler. */
        mediaHandler = new MediaHandler( getActivity(), trackList, prefs );
        // The fragment observes the handler so it can swap the mosque image. The handler observes
        // the preferences so that a changed track number rebuilds its player.
        mediaHandler.addObserver( this );
        prefs.addObserver( mediaHandler );

        bannerAd.init();
    }

    /** Initialize the track list. */
    private boolean initTrackList()
    {
        // Replaces the list built in initialize() with a new one holding one track, so index 0 is
        // the only valid index. Always returns true.
        Log.i( "MainFragment", "initTrackList()" );

        boolean retVal = false;
        Track t = null;

        /* Initialize the track list. */
        trackList = new TrackList();
        if ( trackList != null )
        {
            /* Add media file(s) to the track list. */
            t = new Track( R.raw.prayer, "Prayer" );
            trackList.add( t );
            retVal = true;
        }

        return retVal;
    }

    /** De-initialize this fragment. */
    public void deinit()
    {
        Log.i( "MainFragment", "deinit()" );

        // stop() still notifies this fragment before the observers are removed.
        mediaHandler.stop();
        mediaHandler.deleteObservers();

        bannerAd.destroy();
    }

    /**
     * Set playback to auto-start.
     *
     * @param autoStart Whether playback starts as soon as the fragment is created
     */
    public void setAutoStart( final boolean autoStart )
    {
        this.autoStart = autoStart;
    }

    public void setShouldPlay( final boolean shouldPlay )
    {
        this.shouldPlay = shouldPlay;
    }

    /**
     * Always returns false, so callers treat every key as unhandled even when playback changed.
     * Mute releases the player just like the stop key does.
     */
    public boolean onMediaKey( int keyCode )
    {
        boolean keyHandled = false;

        switch ( keyCode )
        {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                mediaHandler.play();
                break;

            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                mediaHandler.pause();
                break;

            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                mediaHandler.stop();
                break;

            default:
                break;
        }
        return ( keyHandled );
    }

    public void togglePlayback()
    {
        // The banner is told about every toggle before playback changes.
        bannerAd.onPlaybackToggled();

        if ( !mediaHandler.isPlaying() )
        {
            mediaHandler.play();
            startTime = System.currentTimeMillis();
        }
        else
        {
            mediaHandler.pause();
            startTime = 0;
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        rootView = inflater.inflate( R.layout.fragment_main, container, false );

        // initialize() looks up views under rootView, so it must run after inflation and before
        // the click listener is attached.
        initialize();

        /* Set listener for clicks on the mosque image. */
        mosqueImage.setOnClickListener( new PlaybackClickListener( this ) );

        /* Start playing, if set to auto-start. */
        if ( autoStart )
        {
            // autoStart only takes effect if it is set before the view is created.
            togglePlayback();
        }

        return ( rootView );
    }

    @Override
    public void onDestroy()
    {
        /* De-initialize and destroy this fragment. */
        deinit();

        super.onDestroy();
    }

    @Override
    public void update( final Observable observable, final Object data )
    {
        // data is the Boolean sent by the media handler: true after play, false after pause,
        // stop, completion or error. Any other type would throw here.
        if ( true == ( ( Boolean )data ).booleanValue() )
        {
            mosqueImage.setImageDrawable( getResources().getDrawable( R.drawable.mosque2 ) );

            /* First remove the ongoing animation if there is one. */
            mosqueImage.clearAnimation();

            /* Play the enlarge animation once. */
            mosqueImage.startAnimation( enlargeAnimation );
        }
        else
        {
            mosqueImage.setImageDrawable( getResources().getDrawable( R.drawable.mosque ) );

            /* Remove the animation first. */
            mosqueImage.clearAnimation();
        }
    }

}
