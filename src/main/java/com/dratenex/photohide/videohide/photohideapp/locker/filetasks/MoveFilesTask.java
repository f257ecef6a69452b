/*
 * Moves the files behind a list of URIs into destinationDir off the UI thread under a
 * non-cancellable spinner. It then signals the handler with an empty Message and shows a summary
 * dialog. movedCount is written in doInBackground and read in onPostExecute, which AsyncTask runs
 * afterwards on the UI thread.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
    public Activity activity;
    public Handler handler;
    public LoadingDialog progressDialog;
    public List<Uri> uris;
    public File destinationDir;
    /**
     * Counts URIs that resolved to an existing file and were passed to moveFile; the summary
     * treats all the others as failures.
     */
    public int movedCount = 0;

    public MoveFilesTask(Activity activity, Handler handler, List<Uri> uris, File destinationDir) {
        this.activity = activity;
        this.handler = handler;
        this.uris = uris;
        this.destinationDir = destinationDir;
    }


    @Override
    public Void doInBackground(Void... voids) {

        for (Uri uri :
                uris) {
            File f = FileUtils.getFileFromUri(activity, uri);
            // A URI that resolves to null or to a missing file is skipped and not counted.
            if (f != null && f.exists()) {
                File dest = new File(destinationDir, f.getName());
                // The name is passed through FileUtils.uniqueFile before moving, so the target may
                // differ from the source name.
                dest = FileUtils.uniqueFile(dest);

                FileUtils.moveFile(activity, f, dest);
                movedCount++;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        progressDialog.dismiss();
        // The handler is told before the summary dialog appears, so the caller can refresh behind
        // it.
        handler.sendMessage(new Message());
        // With 5 URIs and 5 moved the text gives one success count. With 3 moved it gives a
        // success line and then "2 ... failed", and with 0 moved it gives only the failure line.
        String message = (uris.size() - movedCount == 0 ? (uris.size() + " File(s) successfully photohideapp") : (movedCount > 0 ? (movedCount + " File(s) successfully photohideapp \n") : "") + (uris.size() - movedCount) + " File(s) failed to photohideapp");
        FileUtils.showMessageDialog(activity, message);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = LoadingDialog.create(activity);
        progressDialog.setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE);
        progressDialog.setTitle("Please wait");
        progressDialog.setCancellable(false);
        progressDialog.setMessage("Moving your File(s)");

        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
