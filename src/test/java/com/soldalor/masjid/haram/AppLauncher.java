/*
 * Runs the app once under Robolectric with native graphics so that the screen is really drawn. It
 * registers the prayer track with the shadow media player, builds and shows MainActivity and
 * starts the service the activity asked for. It then prints the view tree and the posted
 * notifications to standard output and renders the window to a PNG.
 */
package com.soldalor.masjid.haram;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app in Robolectric, its host here (not one of the tests): it prints the views on the
 * screen and the notifications posted, and saves a screenshot to target/screenshot.png.
 */
@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class AppLauncher
{

    @Test
    public void start() throws Exception
    {
        /* The device's part: the media framework knows the prayer track. */
        ShadowMediaPlayer.addMediaInfo( DataSource.toDataSource( "android.resource://com.soldalor.masjid.haram/" + R.raw.prayer ),
                new ShadowMediaPlayer.MediaInfo( 5000, 0 ) );

        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views have a laid-out size before drawing.
        MainActivity activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
        // Robolectric only records the activity's startService call, so the recorded intent is
        // used here to build, create and start the service, which posts the notification.
        Robolectric.buildService( SoundOfMeccaService.class,
                shadowOf( activity ).getNextStartedService() ).create().startCommand( 0, 1 );

        print( activity.getWindow().getDecorView(), "" );
        NotificationManager manager = ( NotificationManager )activity.getSystemService( Context.NOTIFICATION_SERVICE );
        for ( Notification notification : shadowOf( manager ).getAllNotifications() )
        {
            System.out.println( "notification: " + shadowOf( notification ).getContentTitle()
                    + " / " + shadowOf( notification ).getContentText() + ", ongoing: "
                    + (( notification.flags & Notification.FLAG_ONGOING_EVENT ) != 0 ) );
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap( decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888 );
        decor.draw( new Canvas( bitmap ) );
        // The target folder must already exist, or opening the stream throws.
        try ( FileOutputStream out = new FileOutputStream( "target/screenshot.png" ) )
        {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
        }
        System.out.println( "screenshot: target/screenshot.png" );
    }

    /**
     * Prints one line per view, depth first with each child before the next sibling, indenting two
     * spaces per level, e.g. "ImageView id imageViewMosque visible image mosque".
     */
    private static void print( final View view, final String indent )
    {
        // Views without an id have a non-positive id, such as View.NO_ID (-1), which has no
        // resource name to look up.
        String id = ( view.getId() > 0 ) ? view.getResources().getResourceEntryName( view.getId() ) : "-";
        String content = "";
        if ( view instanceof TextView )
        {
            content = " text \"" + ( ( TextView )view ).getText() + "\"";
        }
        else if ( view instanceof ImageView && ( ( ImageView )view ).getDrawable() != null )
        {
            content = " image " + view.getResources().getResourceEntryName(
                    shadowOf( ( ( ImageView )view ).getDrawable() ).getCreatedFromResId() );
        }
        String visibility = ( view.getVisibility() == View.VISIBLE ) ? "visible" : "not visible";
        System.out.println( indent + view.getClass().getSimpleName() + " id " + id + " " + visibility + content );
        if ( view instanceof ViewGroup )
        {
            for ( int i = 0; i < ( ( ViewGroup )view ).getChildCount(); i++ )
            {
                print( ( ( ViewGroup )view ).getChildAt( i ), indent + "  " );
            }
        }
    }

}
