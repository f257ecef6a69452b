/*
 * Checks the file rules behind adding files to the vault: FileUtils.uniqueFile naming,
 * FileUtils.moveFile, the folder filter of FolderPickerDialog, and the progress and summary
 * dialogs of MoveFilesTask. setUp routes AsyncTask background work to a paused executor, so the
 * test decides when that work runs. It also points AppConstants.appFolder at a folder under this
 * test's external storage and builds a bare Activity as context and dialog owner. Source files are
 * written into an "in" folder in the cache dir.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the add-files job rests on: hidden unique names, the picker's type filter, the move and its summary. */
@RunWith(RobolectricTestRunner.class)
public class MoveRulesTest {
    /**
     * Background work queued here runs only when runAll is called, in move.
     */
    final PausedExecutorService background = new PausedExecutorService();
    Activity activity;
    File dir;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // appFolder is a static field, so it is set again for each test to lie in this test's
        // external storage.
        AppConstants.appFolder = new File(Environment.getExternalStorageDirectory(), "ClockVault");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dir = new File(activity.getCacheDir(), "in");
        dir.mkdirs();
    }

    static File write(File file, String text) throws Exception {
        // Missing parent folders are created, and the file is returned so calls can be nested.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void uniqueFileHidesTheNameAndNumbersItWhileTaken() throws Exception {
        // A name without a leading dot gets one and keeps its extension's case while free; an
        // already hidden name is not dotted twice.
        assertEquals(new File(dir, ".a.JPG"), FileUtils.uniqueFile(new File(dir, "a.JPG")));
        assertEquals(new File(dir, ".b.jpg"), FileUtils.uniqueFile(new File(dir, ".b.jpg")));
        write(new File(dir, ".a.JPG"), "x");
        write(new File(dir, ".a(1).jpg"), "x");
        // Both ".a.JPG" and ".a(1).jpg" are taken, so the next number, (2), goes before the
        // extension, which comes out lower-cased.
        assertEquals(new File(dir, ".a(2).jpg"), FileUtils.uniqueFile(new File(dir, "a.JPG")));
    }

    @Test
    public void moveFileCopiesIntoNewFoldersOverwritesAndReportsAMissingSource() throws Exception {
        File source = write(new File(dir, "a.mp3"), "song");
        File target = new File(dir, "sub/deeper/.a.mp3");
        // The target's missing parent folders sub/deeper are created and the source is gone after
        // the move.
        assertTrue(FileUtils.moveFile(activity, source, target));
        assertFalse(source.exists());
        assertEquals("song", read(target));

        // An existing target is overwritten; numbering free names is left to uniqueFile.
        assertTrue(FileUtils.moveFile(activity, write(new File(dir, "b.mp3"), "new"), target));
        assertEquals("new", read(target));

        // A missing source gives false and leaves no target behind.
        assertFalse(FileUtils.moveFile(activity, new File(dir, "gone.mp3"), new File(dir, ".gone.mp3")));
        assertFalse(new File(dir, ".gone.mp3").exists());
    }

    List<String> pickerFor(Uri uri, boolean camera) {
        // The dialog is shown for a single Uri with a main-looper handler; the boolean camera is
        // the only argument the tests vary.
        FolderPickerDialog.show(activity, Arrays.asList(uri), new Handler(Looper.getMainLooper()), new File(""), "", camera, true);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.folderList);
        List<String> names = new ArrayList<>();
        // Position 0 is the create-folder entry, so folder names are read from position 1 on and
        // sorted, since their listed order is not checked.
        for (int i = 1; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        Collections.sort(names);
        assertEquals("Create New Folder", list.getAdapter().getItem(0));
        return names;
    }

    @Test
    public void pickerOffersEmptyFoldersAndThoseWhoseFirstFileHasTheSelectionsType() throws Exception {
        write(new File(AppConstants.appFolder, "Pictures/.p.jpg"), "x");
        write(new File(AppConstants.appFolder, "Videos/.v.mp4"), "x");
        write(new File(AppConstants.appFolder, "Docs/.d.pdf"), "x");
        new File(AppConstants.appFolder, "Empty").mkdirs();
        Uri video = Uri.fromFile(write(new File(dir, "clip.mp4"), "x"));

        // With camera set, the video is offered the image folder Pictures rather than Videos; the
        // empty folder is offered in both cases.
        assertEquals(Arrays.asList("Empty", "Pictures"), pickerFor(video, true));
        // A Uri the resolver cannot turn into a file counts as an application file.
        assertEquals(Arrays.asList("Docs", "Empty"), pickerFor(Uri.parse("content://nobody/files/1"), false));
    }

    String move(File destination, File... files) {
        List<Uri> uris = new ArrayList<>();
        for (File file : files) uris.add(Uri.fromFile(file));
        new MoveFilesTask(activity, new Handler(Looper.getMainLooper()), uris, destination).execute();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is already showing when execute returns, before any background work
        // has run.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        ShadowLooper.idleMainLooper();
        while (background.runAll() > 0) ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        // The summary is the message of the latest alert dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void moveTaskGivesUniqueHiddenNamesAndSummarisesMovedAndFailedFiles() throws Exception {
        File target = new File(AppConstants.appFolder, "Pictures");
        write(new File(target, ".a.jpg"), "old");
        assertEquals("2 File(s) successfully photohideapp",
                move(target, write(new File(dir, "a.jpg"), "new"), write(new File(dir, "b.jpg"), "x")));
        String[] names = target.list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{".a(1).jpg", ".a.jpg", ".b.jpg"}, names);
        assertEquals("new", read(new File(target, ".a(1).jpg")));

        // One moved and one missing source give both lines, joined by a space and a newline; a
        // batch of missing sources gives only the failed line.
        assertEquals("1 File(s) successfully photohideapp \n1 File(s) failed to photohideapp",
                move(target, write(new File(dir, "c.jpg"), "x"), new File(dir, "missing.jpg")));
        assertEquals("1 File(s) failed to photohideapp", move(target, new File(dir, "missing.jpg")));
    }
}
