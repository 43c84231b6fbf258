package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: the five callbacks, each doing nothing until a
 * subclass overrides it.
 */
public abstract class AdListener
{

    public void onAdLoaded()
    {
    }

    public void onAdFailedToLoad( final int errorCode )
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdClosed()
    {
    }

    public void onAdLeftApplication()
    {
    }

}
