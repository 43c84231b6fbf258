/*
 * Closes the share dialog without changing any preference, so the dialog can show again the next
 * time it is requested.
 */
package com.soldalor.masjid.haram;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener
{

    /** Instance of the Notifier. */
    final Notifier notifier;


    /**
     * Constructor.
     */
    LaterClickListener( final Notifier notifier )
    {
        this.notifier = notifier;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        dialog.cancel();
    }

}
