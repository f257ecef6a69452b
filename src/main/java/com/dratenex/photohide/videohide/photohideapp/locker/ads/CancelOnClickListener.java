/*
 * Dialog button listener that cancels the dialog whichever button was pressed, which also fires
 * any cancel listener set on that dialog.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.cancel();
    }
}
