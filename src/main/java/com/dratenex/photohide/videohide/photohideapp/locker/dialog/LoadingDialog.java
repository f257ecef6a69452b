package com.dratenex.photohide.videohide.photohideapp.locker.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/** A plain progress dialog. */
public class LoadingDialog {
    public enum ProgressStyle {SPIN_INDETERMINATE}

    private final ProgressDialog dialog;

    private LoadingDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
    }

    public static LoadingDialog create(Activity activity) {
        return new LoadingDialog(activity);
    }

    public LoadingDialog setStyle(ProgressStyle style) {
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        return this;
    }

    public LoadingDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public LoadingDialog setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
