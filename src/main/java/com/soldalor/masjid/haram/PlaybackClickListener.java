package com.soldalor.masjid.haram;

import android.view.View;

/**
 * Listener for clicks on the mosque image.
 */
class PlaybackClickListener implements View.OnClickListener 
{

    /** Instance of the main fragment. */
    final MainFragment fragment;


    /**
     * Keeps the fragment so that each click on the mosque image toggles its playback.
     */
    PlaybackClickListener( final MainFragment mainFragment ) 
    {
        this.fragment = mainFragment;
    }

    @Override
    public void onClick( View v ) 
    {
        /* When clicked, toggle playback. */
        fragment.togglePlayback();
    }

}
