package com.soldalor.masjid.haram;

import android.content.DialogInterface;

/**
 * Handles the share dialog's OK button by turning off future share prompts first, then sharing the
 * store link through Notifier.shareViaFacebook.
 */
class ShareClickListener implements DialogInterface.OnClickListener {

    /** Instance of the Notifier. */
    final Notifier notifier;


    /**
     * Constructor.
     */
    ShareClickListener( final Notifier notifier )
    {
        this.notifier = notifier;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        notifier.prefs.setShowShareAgain( false );
        notifier.shareViaFacebook();
    }

}
