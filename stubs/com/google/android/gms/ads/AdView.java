package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdView, which fetches ads from servers that can't be reached
 * here. It shows a plain placeholder bar with the word "Ad" and answers each load with
 * onAdLoaded().
 */
public class AdView extends TextView
{

    private AdListener adListener;

    public AdView( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        setText( "Ad" );
        setGravity( Gravity.CENTER );
        setTextColor( Color.BLACK );
        setBackgroundColor( Color.LTGRAY );
    }

    public void setAdListener( final AdListener adListener )
    {
        this.adListener = adListener;
    }

    public AdListener getAdListener()
    {
        return adListener;
    }

    /**
     * Answers at once on the caller's thread, unlike the real AdView, which loads asynchronously.
     */
    public void loadAd( final AdRequest adRequest )
    {
        if ( adListener != null )
        {
            adListener.onAdLoaded();
        }
    }

    public void destroy()
    {
        adListener = null;
    }

}
