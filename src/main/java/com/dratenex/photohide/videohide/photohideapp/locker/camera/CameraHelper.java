package com.dratenex.photohide.videohide.photohideapp.locker.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class CameraHelper {

    /** Sends the user to the setting that lets the app draw over other apps. */
    public static void handleCameraError(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
