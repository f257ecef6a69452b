/*
 * Starts a SEND_MULTIPLE intent that carries the given URIs as streams, with a subject naming the
 * app and a text pointing to its store page built from the package name.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dratenex.photohide.videohide.photohideapp.locker.R;

import java.util.ArrayList;

public class ShareHelper {

    public static void shareFiles(Activity activity, ArrayList<Uri> arrayList) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        String appName = activity.getResources().getString(R.string.app_name_in_notification);
        intent.putExtra("android.intent.extra.SUBJECT", "Download " + appName + " Application");
        intent.putExtra("android.intent.extra.TEXT", "Please Download Amazing Application :\nhttp://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The wildcard type lets the URIs be of mixed media kinds.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        // The intent goes straight to startActivity without a chooser wrapped around it.
        activity.startActivity(intent);
    }
}
