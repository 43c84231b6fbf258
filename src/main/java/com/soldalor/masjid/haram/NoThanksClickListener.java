/*
 * Handles the share dialog's No thanks button by storing that the dialog should not show again,
 * then closing it.
 */
package com.soldalor.masjid.haram;

import android.content.DialogInterface;

class NoThanksClickListener implements DialogInterface.OnClickListener
{

    /** Instance of the Notifier. */
    final Notifier notifier;


    /**
     * Constructor.
     */
    NoThanksClickListener( final Notifier notifier )
    {
        this.notifier = notifier;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        notifier.prefs.setShowShareAgain( false );
        dialog.cancel();
    }

}
