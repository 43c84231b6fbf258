/*
 * Opens the package's market: listing and throws ActivityNotFoundException when no app handles
 * that link.
 */
package org.codechimp.apprater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the AppRater library, which no registry serves: rateNow() opens the store listing
 * of the context's package.
 */
public class AppRater
{

    public static void rateNow( final Context context )
    {
        context.startActivity( new Intent( Intent.ACTION_VIEW,
                Uri.parse( "market://details?id=" + context.getPackageName() ) ) );
    }

}
