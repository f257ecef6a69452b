/*
 * Static helpers for the vault's files: MIME lookup from a name, resolving a Uri to a File,
 * dot-prefixed and numbered names, moving a file by copying and then deleting it along with its
 * MediaStore row, and display formats for durations, sizes and dates. createCaptureFile names new
 * camera shots through uniqueFile, which adds the leading dot that unhide later strips. It also
 * holds small UI helpers for a message dialog, a raised toast, a vibration and a fixed list of
 * icons.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import org.apache.commons.io.FilenameUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;
import com.dratenex.photohide.videohide.photohideapp.locker.util.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FileUtils {

    /** The MIME type from the file's extension; a hidden name such as ".a.jpg" keeps its own. */
    public static String getMimeType(File file) {
        String name = file.getName();
        // With no dot, lastIndexOf gives -1 and the whole lowercased name is looked up, so "photo"
        // is tried as an extension.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Extensions the map doesn't know fall back to the generic binary type.
        return type != null ? type : "application/octet-stream";
    }

    /** A file: Uri directly, a content: Uri through the resolver's data column; null when unresolved. */
    public static File getFileFromUri(Context context, Uri uri) {
        // The scheme is compared ignoring case, so "FILE" also takes this path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = null;
        // Try-with-resources closes the cursor, and a null cursor is skipped; any query failure is
        // printed and leaves the result null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path != null ? new File(path) : null;
    }

    public static final boolean DEBUG = false;

    /**
     * The name is the app name without spaces, an underscore, epoch seconds and ".jpg". An app
     * named "My App" gives something like ".MyApp_<seconds>.jpg", and a capture in the same second
     * gets "(1)" added by uniqueFile.
     */
    public static File createCaptureFile(Activity activity) {
        String basePath = AppConstants.getCameraDir();
        File file = new File(basePath, activity.getResources().getString(R.string.app_name)
            .replace(" ", "")
            .concat("_")
            .concat(String.valueOf(System.currentTimeMillis() / 1000) + ".jpg"));
        // Missing parent folders are created first; a failure is only printed, and a name is still
        // returned.
        if (!file.getParentFile().exists()) {
            try {
                org.apache.commons.io.FileUtils.forceMkdir(file.getParentFile());
                file.getParentFile().mkdirs();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uniqueFile(file);
    }

    // Hidden name with a leading dot, numbered while the name is taken
    public static File uniqueFile(File file) {

        // On the first try the extension keeps its case, but numbered names lowercase it: "a.JPG"
        // becomes ".a.JPG", then ".a(1).jpg", ".a(2).jpg". Each candidate is built from baseName,
        // not from the previous candidate.
        String extension = FilenameUtils.getExtension(file.toString());
        // FilenameUtils drops the folder and the last extension, so "/x/a.JPG" gives "a".
        String baseName = FilenameUtils.getBaseName(file.toString());
        // A name that already starts with a dot gets no second one, so ".a.jpg" stays ".a.jpg" as
        // the first candidate.
        if (!baseName.startsWith(".")) {
            baseName = "." + baseName;
        }

        File newFile = new File(file.getParentFile(), baseName + "." + extension);
        int i = 0;
        // Each check asks the filesystem, and the loop stops at the first number not taken.
        while (newFile.exists()) {
            i++;
            newFile = new File(newFile.getParentFile(), baseName + "(" + i + ")." + extension.toLowerCase());
        }
        return newFile;
    }

    /**
     * Hours appear only when nonzero and are zero-padded below 10; minutes and seconds are always
     * two digits. For example, 3725000 ms gives "01:02:05" and 65000 ms gives "01:05".
     */
    public static String formatDuration(long durationMilliS) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (durationMilliS / (1000 * 60 * 60));
        // The cast applies to the remainder before dividing; the remainder is below one hour, so
        // it fits an int.
        int minutes = (int) (durationMilliS % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((durationMilliS % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours < 10 && hours != 0) {
            finalTimerString = "0" + hours + ":";
        } else if (hours < 10) {
            finalTimerString = "";
        }
        else {
            finalTimerString = hours + ":";

        }
        if (minutes < 10) {
            finalTimerString += "0" + minutes;
        } else {
            finalTimerString += minutes+"";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + ":" + secondsString;

        // return timer string
        return finalTimerString;

    }

    /**
     * Removes the MediaStore image row whose path matches exactly, then the file itself. The file
     * is deleted even when no row matches, and only the images table is searched.
     */
    public static void deleteMediaFile(Activity activity, File file) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = activity.getContentResolver();
        // The path is passed as a bound argument, so it is matched literally, quotes included.
        Cursor cursor =
            resolver.query(uri, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?",
                new String[]{file.getAbsolutePath()}, null);
        // Only the first matching row is removed, even if several rows share the path.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            resolver.delete(deleteUri, null, null);
        }
        if (cursor != null) {
            cursor.close();
        }
        file.delete();
    }

    /**
     * Built on the given activity, so call it on the main thread while that activity is showing;
     * OK goes to CancelOnClickListener.
     */
    public static void showMessageDialog(Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Task Done");
        builder.setMessage(msg);
        String positiveText = "OK";
        builder.setPositiveButton(positiveText, new CancelOnClickListener());
        builder.show();
    }

    /**
     * Uses the application context and lifts the toast from the bottom by a fifth of the screen
     * height: on a 2000 px screen, that is 400 px.
     */
    public static void showToast(String msg) {
        final Display display =
            ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int height = metrics.heightPixels;
        // Every message uses the long duration and the application context from App.
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, height / 5);
        toast.show();
    }

    /**
     * Copies in 1 KB chunks, then deletes the source and its media row. An existing target is
     * overwritten. An exception before the copy finishes leaves the source in place and returns
     * false.
     */
    public static boolean moveFile(Activity activity, File file, File target) {

        try {
            // Only the target's parent is created; if that fails, opening the output stream throws
            // FileNotFoundException and the method returns false.
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            // Both streams are closed however the copy ends.
            try (FileInputStream fis = new FileInputStream(file);
                 FileOutputStream fos = new FileOutputStream(target)) {

                byte[] buffer = new byte[1024];

                int noOfBytes = 0;
                // read returns -1 only at end of file, and each write uses just the bytes read, so
                // a short final chunk is not padded.
                while ((noOfBytes = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, noOfBytes);
                }

                fos.flush();
            }

            // Runs only once both streams have closed without error; if deleteMediaFile throws,
            // false is returned even though the target copy is complete.
            deleteMediaFile(activity, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Cuts at the last dot: "a.tar.gz" gives "a.tar", and ".a.jpg" gives ".a".
     */
    public static String getBaseName(File file) {
        String filename = file.getName();
        // A name with no dot is returned whole.
        if (filename.contains(".")) {
            filename = filename.substring(0, filename.lastIndexOf("."));
        }
        return filename;
    }

    /**
     * Icons are returned in the order they are added, so a given index always picks the same icon.
     */
    public static List<Drawable> getIconDrawables(Activity activity) {
        // A new list and new drawables are loaded on every call, giving ten entries at indices 0
        // to 9.
        List<Drawable> icons = new ArrayList<Drawable>();
        icons.add(activity.getResources().getDrawable(R.drawable.file_doc));
        icons.add(activity.getResources().getDrawable(R.drawable.folderopen));
        icons.add(activity.getResources().getDrawable(R.drawable.file_pdf));
        icons.add(activity.getResources().getDrawable(R.drawable.file_mp3));
        icons.add(activity.getResources().getDrawable(R.drawable.ic_button_file_account));
        icons.add(activity.getResources().getDrawable(R.drawable.ic_button_file_account_grey));
        icons.add(activity.getResources().getDrawable(R.drawable.file_mp4));
        icons.add(activity.getResources().getDrawable(R.drawable.doc_mp4));
        icons.add(activity.getResources().getDrawable(R.drawable.ic_button_doc_album));
        icons.add(activity.getResources().getDrawable(R.drawable.ic_button_doc_photos));
        return icons;
    }

    /**
     * The thresholds are strict, so exactly 1024 bytes prints "1024Bytes", 1536 prints "1.5KB",
     * and 1048576 prints "1024KB". Directories and missing files throw IllegalArgumentException.
     */
    public static String formatFileSize(File file) {
        // "#.##" keeps at most two decimals and drops trailing zeros, so 1.50 shows as "1.5".
        DecimalFormat df = new DecimalFormat("#.##");
        Double size;
        if (file.isFile()) {
            size = (double) file.length();
        } else {
            throw new IllegalArgumentException("Expected a file");
        }
        final double kb = 1024;
        final double mb = kb * kb;
        String returnVal;
        // For example, 2621440 bytes divided by 1048576 gives "2.5MB".
        if (size > mb) {
            returnVal = df.format(size / mb) + "MB";
        } else if (size > kb) {
            returnVal = df.format(size / kb) + "KB";
        } else {
            returnVal = df.format(size) + "Bytes";
        }
        return returnVal;

    }

    public static void vibrate(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Fixed 400 ms vibration; requires the VIBRATE permission.
        vibrator.vibrate(400);
    }

    /**
     * Wraps a single file as a one-item list, already selected.
     */
    public static List<FileItem> toFileList(File file) {
        List<FileItem> files = new ArrayList<FileItem>();
        FileItem fileClass = new FileItem();
        fileClass.setFile(file);
        fileClass.setSelected(true);
        files.add(fileClass);
        return files;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(File file) {
        // Month names and times follow the device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy HH:mm");
        SimpleDateFormat df2 = new SimpleDateFormat("dd/MMM/yyyy");
        String formattedDate;
        Date fileDate = new Date(file.lastModified());
        // Days are compared as dd/MMM/yyyy strings, so the time of day doesn't matter: files from
        // 00:05 and 23:59 today both count as today.
        String currentDate = df2.format(new Date());
        Date yesterday = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(yesterday);
        // Calendar.add rolls across month and year ends, so on the first of a month yesterday is
        // the last day of the month before.
        cal.add(Calendar.DATE, -1);
        yesterday = cal.getTime();
        String yesterdaysDate = df2.format(yesterday);
        String finalFileDate = df2.format(fileDate);
        if (currentDate.equalsIgnoreCase(finalFileDate)) {
            // The pattern starts with a space, so the result has two spaces after the comma, as in
            // "Today,  14:30".
            formattedDate = "Today, " + new SimpleDateFormat(" HH:mm").format(fileDate);
        } else if (yesterdaysDate.equalsIgnoreCase(finalFileDate)) {
            formattedDate = "Yesterday, " + new SimpleDateFormat(" HH:mm").format(fileDate);
        } else {
            // Older files, and files dated in the future, get the full day, month, year and time.
            formattedDate = df.format(fileDate);
        }

        return formattedDate;
    }

    /**
     * Strips exactly one leading dot and keeps any number suffix: ".a(1).jpg" becomes "a(1).jpg",
     * and "..a" becomes ".a".
     */
    public static File unhide(File file) {
        String basename = file.getName();
        // A name with no leading dot comes back unchanged, as a new File in the same folder.
        if (basename.startsWith(".")) {
            basename = basename.substring(1);
        }
        return new File(file.getParentFile(), basename);
    }

}
