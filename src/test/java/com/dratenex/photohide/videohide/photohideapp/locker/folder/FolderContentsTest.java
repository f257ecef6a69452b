/*
 * Opens vault folders the way a user does, by building the main screen, tapping a folder's row and
 * building the folder screen from the intent that tap started. The tests then drive browsing,
 * sorting, selection, share, delete, move, unhide, adding files, the image viewer, the song player
 * and outside viewers, and finish with direct checks of the comparators, formatting, unhide and
 * the directory picker. setUp aligns external storage with the app's external files dir and resets
 * the static appFolder and FileProvider's root cache. It also makes AsyncTask background work run
 * inline. Files are written with a chosen size and modification time, which the order and size
 * checks rely on. RecyclerView rows exist only after count forces a measure and layout.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultDirectoryPickerActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileLister;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DescendingItemComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.AscendingItemComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.ProgressTimerTask;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The jobs inside one vault folder, started from the main screen's folder list as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FolderContentsTest {
    private Application app;
    private File vault;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // On a phone the app's external files lie inside external storage (the FileProvider's
        // external-path relies on it); Robolectric keeps them in separate temp dirs.
        File ext = app.getExternalFilesDir(null);
        // Walks up from the external files dir to its "Android" ancestor, whose parent becomes the
        // storage root; with no such ancestor getParentFile ends in null and the loop throws.
        while (!ext.getName().equals("Android")) {
            ext = ext.getParentFile();
        }
        ShadowEnvironment.setExternalStorageDirectory(ext.getParentFile().toPath());
        // appFolder was fixed when the class first loaded, in an earlier test's storage.
        vault = AppConstants.appFolder = new File(Environment.getExternalStorageDirectory(), "ClockVault");
        // So does the FileProvider's cache of its roots.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, reached by reflection and named as it stands; the
        // clear makes content Uris use this test's roots.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Background work runs inline on the calling thread, but results posted to the main looper
        // still need idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new AdManager(app); // the lock screen sets up ads before the vault opens
    }

    // ---- helpers

    private File file(String path, int size, long modified) throws Exception {
        File f = new File(vault, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Zero bytes of the given length, so the length alone sets the shown size and the size
            // order.
            out.write(new byte[size]);
        }
        // Sets the modification time the date order and the viewer's date use.
        f.setLastModified(modified);
        return f;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen, taps the folder's row and starts the screen that tap asks for. */
    private TimerVaultFolderOpenActivity open(String folder) {
        // Created so the folder is listed on the main screen even when it is empty.
        new File(vault, folder).mkdirs();
        TimerVaultMainActivity main = Robolectric.buildActivity(TimerVaultMainActivity.class).setup().get();
        idle();
        RecyclerView folders = main.findViewById(R.id.folderRecycler);
        // Every row whose name matches is clicked; the folder screen is then built from the intent
        // that click started.
        for (int k = 0; k < count(folders); k++) {
            View row = folders.getChildAt(k);
            if (((TextView) row.findViewById(R.id.folderTV)).getText().toString().equals(folder)) {
                row.findViewById(R.id.LL_Folder).performClick();
            }
        }
        TimerVaultFolderOpenActivity activity = Robolectric.buildActivity(TimerVaultFolderOpenActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    private static int count(RecyclerView list) {
        // An unspecified measure, then a 1080 by 5000 pixel layout, attaches as many rows as fit,
        // so only rows within that height are children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getChildCount();
    }

    private static View row(Activity activity, int k) {
        RecyclerView list = activity.findViewById(R.id.folderListView);
        // Laid out again before each lookup, because a reload may have replaced the attached row
        // views.
        count(list);
        return list.getChildAt(k);
    }

    private static String name(Activity activity, int k) {
        // The shown name drops the file's leading dot, as the asserted "b.jpg" for ".b.jpg" shows.
        return ((TextView) row(activity, k).findViewById(R.id.nameView)).getText().toString();
    }

    private static List<String> names(Activity activity, int n) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            names.add(name(activity, k));
        }
        return names;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static boolean inMenu(TimerVaultFolderOpenActivity a, View button) {
        // A button counts as offered when its parent is actionMenu.
        return button.getParent() == a.actionMenu;
    }

    private static void openDirectory(TimerVaultDirectoryPickerActivity picker, String name) {
        GridView grid = picker.findViewById(R.id.grid);
        for (int k = 0; k < grid.getCount(); k++) {
            if (((FileLister.FolderItem) grid.getItemAtPosition(k)).getName().equals(name)) {
                // Clicking a grid entry moves the picker into that directory; a missing name fails
                // with an AssertionError.
                shadowOf(grid).performItemClick(k);
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    // ---- jobs

    @Test
    public void browseShowsAGridForImagesAListForOtherTypesAndAnEmptyView() throws Exception {
        file("Pictures/.a.jpg", 10, 1_000_000L);
        file("Pictures/.b.jpg", 20, 2_000_000L);
        file("Musics/.s.mp3", 1536, 1_000_000L);
        // A damaged song the retriever cannot read: both the folder list and the folder still show it.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(file("Musics/.t.mp3", 10, 500_000L).toString()), new IllegalArgumentException());

        TimerVaultFolderOpenActivity pictures = open("Pictures");
        RecyclerView grid = pictures.findViewById(R.id.folderListView);
        // Image folders use a three-column grid.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With no order stored, newer files come first: b (2,000,000) before a (1,000,000).
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), names(pictures, 2));
        assertEquals("Pictures", pictures.titleView.getText().toString());
        // An image folder offers only the camera and image add buttons.
        assertTrue(inMenu(pictures, pictures.cameraButton) && inMenu(pictures, pictures.imageButton));
        assertFalse(inMenu(pictures, pictures.videoButton) || inMenu(pictures, pictures.audioButton));

        TimerVaultFolderOpenActivity musics = open("Musics");
        assertFalse(((RecyclerView) musics.findViewById(R.id.folderListView)).getLayoutManager() instanceof GridLayoutManager);
        // s (1,000,000) is newer than t (500,000), so it comes first.
        assertEquals(Arrays.asList("s.mp3", "t.mp3"), names(musics, 2));
        // 1536 bytes divided by 1024 gives 1.5, shown as "1.5KB".
        assertEquals("1.5KB", ((TextView) row(musics, 0).findViewById(R.id.detailView)).getText().toString());
        assertNotNull(((android.widget.ImageView) row(musics, 0).findViewById(R.id.thumbnail)).getDrawable());
        assertTrue(inMenu(musics, musics.audioButton) && !inMenu(musics, musics.cameraButton));

        TimerVaultFolderOpenActivity empty = open("Documents");
        // A folder with no files shows the empty view instead of the list, and its add menu offers
        // all five buttons.
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
        for (View b : new View[]{empty.cameraButton, empty.imageButton, empty.videoButton, empty.audioButton, empty.fileButton}) {
            assertTrue(inMenu(empty, b));
        }
    }

    @Test
    public void sortDialogStoresTheChoiceAndReloadsInThatOrder() throws Exception {
        file("Pictures/.a.jpg", 10, 1_000_000L);
        file("Pictures/.b.jpg", 30, 3_000_000L);
        file("Pictures/.c.jpg", 20, 2_000_000L);
        TimerVaultFolderOpenActivity a = open("Pictures");
        // Modified at 3, 2 and 1 million, so the default date-descending order is b, c, a.
        assertEquals(Arrays.asList("b.jpg", "c.jpg", "a.jpg"), names(a, 3)); // nothing stored: newest first
        // d is written after the screen loaded, so it appears only after the reload that apply
        // starts.
        file("Pictures/.d.jpg", 40, 4_000_000L);

        a.menuIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.desc_order_radio)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.sort_date_radio)).isChecked());
        ((RadioGroup) dialog.findViewById(R.id.sort_order_group)).check(R.id.asc_order_radio);
        ((RadioGroup) dialog.findViewById(R.id.sort_group)).check(R.id.sort_size_radio);
        dialog.findViewById(R.id.apply).performClick();
        assertEquals(3, a.items.size()); // the shown list changes on the UI thread only
        idle();

        // The choice is stored under the order and type keys and read back when the dialog opens
        // again.
        assertEquals(AppConstants.sortAscending, PreferenceHelper.getString(app, PreferenceHelper.SORT_ORDER_KEY));
        assertEquals(AppConstants.sortSize, PreferenceHelper.getString(app, PreferenceHelper.SORT_TYPE_KEY));
        assertEquals(Arrays.asList("a.jpg", "c.jpg", "b.jpg", "d.jpg"), names(a, 4));
        a.menuIcon.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.asc_order_radio)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.sort_size_radio)).isChecked());
    }

    @Test
    public void selectionCountsInTheTitleSelectAllFlipsAndBackLeaves() throws Exception {
        file("Pictures/.a.jpg", 10, 1_000_000L);
        file("Pictures/.b.jpg", 10, 2_000_000L);
        file("Pictures/.c.jpg", 10, 3_000_000L);
        TimerVaultFolderOpenActivity a = open("Pictures");

        // A long click on a thumbnail starts selection mode and selects that row; the title shows
        // selected count over total.
        row(a, 0).findViewById(R.id.thumbnail).performLongClick();
        row(a, 1).findViewById(R.id.thumbnail).performLongClick();
        assertEquals("2/3 selected", a.titleView.getText().toString());
        assertEquals(View.VISIBLE, a.selectionBar.getVisibility());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.selectionLayout).getVisibility());
        // Clicking a selected row's check overlay deselects it and hides the overlay.
        row(a, 1).findViewById(R.id.selectionLayout).performClick(); // the check overlay
        assertEquals("1/3 selected", a.titleView.getText().toString());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.selectionLayout).getVisibility());

        // Select all flips between all selected and none selected, clearing each item's flag on
        // the second click.
        a.selectAllIcon.performClick();
        assertEquals("3/3 selected", a.titleView.getText().toString());
        a.selectAllIcon.performClick();
        assertEquals("0/3 selected", a.titleView.getText().toString());
        assertFalse(a.items.get(0).isSelected());

        // In selection mode the back icon only leaves selection mode: the title returns and the
        // screen stays open.
        a.backIcon.performClick();
        assertEquals("Pictures", a.titleView.getText().toString());
        assertEquals(View.GONE, a.selectionBar.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void shareSendsContentUrisOfTheSelection() throws Exception {
        file("Pictures/.a.jpg", 10, 1_000_000L);
        file("Pictures/.b.jpg", 10, 2_000_000L);
        TimerVaultFolderOpenActivity a = open("Pictures");
        // Row 1 is the older file, ".a.jpg".
        row(a, 1).findViewById(R.id.thumbnail).performLongClick();
        a.findViewById(R.id.shareImagesLayout).performClick();

        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        // The file goes out as a content Uri of the app's FileProvider; its path matches only
        // because setUp put the vault under the provider's external root.
        assertEquals(app.getPackageName() + ".provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/ClockVault/Pictures/.a.jpg"));
    }

    @Test
    public void deleteAfterConfirmationRemovesTheSelectionAndReloads() throws Exception {
        File a1 = file("Pictures/.a.jpg", 10, 1_000_000L);
        file("Pictures/.b.jpg", 10, 2_000_000L);
        TimerVaultFolderOpenActivity a = open("Pictures");
        row(a, 1).findViewById(R.id.thumbnail).performLongClick();
        // Row 1, ".a.jpg", is deleted after confirmation; the list reloads to the remaining file
        // and the title leaves selection mode.
        a.findViewById(R.id.deleteFolderLayout).performClick();
        confirm();

        assertFalse(a1.exists());
        assertEquals(Arrays.asList("b.jpg"), names(a, 1));
        assertEquals("Pictures", a.titleView.getText().toString());
    }

    @Test
    public void moveOffersFoldersOfTheSameTypeAndMovesTheSelection() throws Exception {
        file("Musics/.s1.mp3", 10, 1_000_000L);
        file("Musics/.s2.mp3", 10, 2_000_000L);
        file("Party/.p.mp3", 10, 1_000_000L);
        file("Pictures/.h.jpg", 10, 1_000_000L);
        TimerVaultFolderOpenActivity a = open("Musics");
        // Row 1 is the older song, ".s1.mp3".
        row(a, 1).findViewById(R.id.thumbnail).performLongClick();
        a.findViewById(R.id.copyImagesLayout).performClick();

        ListView targets = ShadowDialog.getLatestDialog().findViewById(R.id.folderList);
        // Besides the entry at position 0 only "Party" is offered: the image folder and the folder
        // itself are left out.
        assertEquals(2, targets.getCount());
        assertEquals("Party", targets.getAdapter().getItem(1));
        // Choosing the target moves the file there, drops it from this folder and reloads the
        // list.
        shadowOf(targets).performItemClick(1);
        idle();

        assertTrue(new File(vault, "Party/.s1.mp3").exists());
        assertFalse(new File(vault, "Musics/.s1.mp3").exists());
        assertEquals(Arrays.asList("s2.mp3"), names(a, 1));
    }

    @Test
    public void unhideMovesTheSelectionWithoutTheDotToThePickedDirectory() throws Exception {
        file("Pictures/.a.jpg", 10, 1_000_000L);
        file("Pictures/.b.jpg", 10, 2_000_000L);
        File out = new File(Environment.getExternalStorageDirectory(), "Out");
        out.mkdirs();
        TimerVaultFolderOpenActivity a = open("Pictures");
        row(a, 1).findViewById(R.id.thumbnail).performLongClick();
        a.findViewById(R.id.takeImagesLayout).performClick();

        // Unhide first asks for a target directory through the picker, started for a result.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        TimerVaultDirectoryPickerActivity picker = Robolectric.buildActivity(TimerVaultDirectoryPickerActivity.class, request.intent).setup().get();
        openDirectory(picker, "Out");
        shadowOf(picker).clickMenuItem(R.id.action_select);
        // The picker's result is handed back to the folder screen as the system would deliver it.
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        // The file arrives without its leading dot and leaves the vault.
        assertTrue(new File(out, "a.jpg").exists());
        assertFalse(new File(vault, "Pictures/.a.jpg").exists());
        assertEquals(Arrays.asList("b.jpg"), names(a, 1));
    }

    @Test
    public void directoryPickerOpensFoldersCreatesOneAndReturnsThePath() {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "A").mkdirs();
        TimerVaultDirectoryPickerActivity picker = Robolectric.buildActivity(TimerVaultDirectoryPickerActivity.class).setup().get();
        // The picker starts at the external storage root, where going up is disabled.
        assertEquals(root.getPath(), picker.getCurrentPath());
        assertFalse(picker.ivPrev.isEnabled());

        openDirectory(picker, "A");
        // One breadcrumb per level: the root, then "A/".
        assertEquals(2, picker.pathLayout.getChildCount());
        assertEquals("A/", ((TextView) picker.pathLayout.getChildAt(1)).getText().toString());
        assertTrue(picker.ivPrev.isEnabled());

        shadowOf(picker).clickMenuItem(R.id.action_create_folder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_folder)).setText("New");
        dialog.findViewById(R.id.tv_create_folder).performClick();
        // Creating a folder does not enter it; the new folder is listed first and the grid's
        // adapter is updated.
        assertTrue(new File(root, "A/New").isDirectory());
        assertEquals("Directory created successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("New", picker.directoryEntries.get(0).getName());
        assertEquals(1, picker.lv.getCount()); // the grid was told

        shadowOf(picker).clickMenuItem(R.id.action_select);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Selecting returns RESULT_OK with the current directory, A, under "ChosenDirectory".
        assertEquals(new File(root, "A").getPath(), shadowOf(picker).getResultIntent().getStringExtra("ChosenDirectory"));
    }

    @Test
    public void cameraAndPickersAddFilesToThisFolder() throws Exception {
        TimerVaultFolderOpenActivity a = open("Pictures"); // empty: the add menu offers all
        a.cameraButton.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The camera is asked to write to a content Uri for cameraFile.
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra("output")).getScheme());
        try (FileOutputStream photo = new FileOutputStream(a.cameraFile)) {
            photo.write(new byte[5]); // what the camera app writes
        }
        // After RESULT_OK the photo is moved into the folder under the same name, and the list
        // replaces the empty view.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(new File(vault, "Pictures/" + a.cameraFile.getName()).exists());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals(1, a.items.size());

        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/p.jpg");
        picked.getParentFile().mkdirs();
        picked.createNewFile();
        a.imageButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        // A picked file is moved, not copied: the source is gone and the vault holds a hidden
        // ".p.jpg".
        assertFalse(picked.exists());
        assertTrue(new File(vault, "Pictures/.p.jpg").exists());
        assertEquals(2, a.items.size());
    }

    @Test
    public void imageViewerPagesInFolderOrderAndDeletesTheShownImage() throws Exception {
        File a1 = file("Pictures/.a.jpg", 10, 1_000_000_000_000L);
        File b = file("Pictures/.b.jpg", 10, 1_100_000_000_000L);
        File c = file("Pictures/.c.jpg", 10, 1_200_000_000_000L);
        TimerVaultFolderOpenActivity folder = open("Pictures");
        // Newest first, so the oldest image, a, is row 2.
        assertEquals("a.jpg", name(folder, 2));
        row(folder, 2).findViewById(R.id.thumbnail).performClick();
        TimerVaultImageOpenActivity viewer = Robolectric.buildActivity(TimerVaultImageOpenActivity.class,
                shadowOf(folder).getNextStartedActivity()).setup().get();
        idle();
        // The viewer pages the folder's files in the folder's order and opens on the tapped one,
        // index 2.
        assertEquals(Arrays.asList(c, b, a1), viewer.imageFiles);
        assertEquals(2, viewer.imagePager.getCurrentItem());
        assertEquals(FileUtils.formatDate(a1), viewer.fileNameView.getText().toString());

        viewer.findViewById(R.id.deleteFolderLayout).performClick();
        confirm();
        assertFalse(a1.exists());
        assertEquals(2, folder.items.size()); // the folder list reloaded
        // After a, the last page, is deleted, the folder list reloads to 2 items and the pager
        // shows the page before, b.
        assertEquals(1, viewer.imagePager.getCurrentItem());
        assertEquals(FileUtils.formatDate(b), viewer.fileNameView.getText().toString());

        viewer.findViewById(R.id.deleteFolderLayout).performClick();
        confirm();
        assertFalse("the shown image is the one deleted", b.exists());
        assertTrue(c.exists());
        viewer.findViewById(R.id.deleteFolderLayout).performClick();
        confirm();
        // Deleting the last image finishes the viewer, and the folder shows its empty view.
        assertTrue(viewer.isFinishing());
        assertEquals(View.VISIBLE, folder.emptyView.getVisibility());
    }

    @Test
    public void songPlayerPlaysPausesStepsSeeksAndMovesOnAtTheEnd() throws Exception {
        File s1 = file("Musics/.s1.mp3", 10, 1_000_000L);
        File s2 = file("Musics/.s2.mp3", 10, 2_000_000L);
        // The shadow media player reports 3,725,000 ms for s1 and 65,000 ms for s2.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s1.getPath()), new ShadowMediaPlayer.MediaInfo(3_725_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s2.getPath()), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        TimerVaultFolderOpenActivity folder = open("Musics");
        // Row 0 is the newer song, s2, which starts playing when the player opens.
        row(folder, 0).performClick();
        ActivityController<TimerVaultSongPlayerActivity> screen = Robolectric.buildActivity(TimerVaultSongPlayerActivity.class,
                shadowOf(folder).getNextStartedActivity()).setup();
        TimerVaultSongPlayerActivity player = screen.get();

        assertEquals("s2.mp3", player.titleView.getText().toString());
        // 65,000 ms is 65 s, shown as minutes and seconds, "01:05".
        assertEquals("01:05", player.durationView.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        assertNotNull(player.albumArtView.getDrawable()); // no embedded art: the placeholder
        // The play button toggles between playing and paused.
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());

        // Next and previous step through the folder's order: s2, then s1; s1's 3,725 s is 1 h 2
        // min 5 s, "01:02:05".
        player.findViewById(R.id.ivNext).performClick();
        assertEquals("s1.mp3", player.titleView.getText().toString());
        assertEquals("01:02:05", player.durationView.getText().toString());
        player.findViewById(R.id.ivPrevious).performClick();
        assertEquals("s2.mp3", player.titleView.getText().toString());

        player.playButton.performClick(); // paused, so the position does not run on after the seek
        player.seekBar.setProgress(30_000);
        // A seek is applied when touch tracking stops, taking the bar's progress as the position
        // in ms.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle();
        assertEquals(30_000, player.mediaPlayer.getCurrentPosition());
        screen.pause(); // leaving the player leaves a paused song paused
        assertFalse(player.mediaPlayer.isPlaying());

        // Setting the position to s2's length makes the next progress tick see the song as ended
        // and move on to s1.
        shadowOf(player.mediaPlayer).setCurrentPosition(65_000);
        new ProgressTimerTask(player).run(); // a progress tick at the song's end
        assertEquals("s1.mp3", player.titleView.getText().toString());

        // The back arrow finishes the player.
        player.findViewById(R.id.ivSongBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void videosAndOtherFilesGoToAViewerThroughAnIntent() throws Exception {
        File video = file("Videos/.v.mp4", 10, 1_000_000L);
        file("Documents/.d.pdf", 10, 1_000_000L);
        TimerVaultFolderOpenActivity videos = open("Videos");
        row(videos, 0).performClick();
        Intent view = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals(video.getPath(), view.getData().toString());

        TimerVaultFolderOpenActivity documents = open("Documents");
        row(documents, 0).performClick();
        Intent chooser = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    // ---- rules

    @Test
    public void comparatorsSortByTheStoredTypeAscendingOrDescending() throws Exception {
        // Sizes and dates differ so name and size orders differ: by name a, b, c; by size b (10),
        // c (20), a (30).
        FileItem a = item(file("x/.a.jpg", 30, 2_000_000L));
        FileItem b = item(file("x/.b.jpg", 10, 3_000_000L));
        FileItem c = item(file("x/.c.jpg", 20, 1_000_000L));
        String[][] cases = {
                {AppConstants.sortName, "abc"}, {AppConstants.sortSize, "bca"}};
        for (String[] each : cases) {
            // The comparators read the sort type from preferences, so it is stored before each
            // sort.
            PreferenceHelper.putString(app, PreferenceHelper.SORT_TYPE_KEY, each[0]);
            List<FileItem> items = new ArrayList<>(Arrays.asList(b, c, a));
            Collections.sort(items, new AscendingItemComparator(null));
            assertEquals(each[0], each[1], letters(items));
            Collections.sort(items, new DescendingItemComparator(null));
            assertEquals(each[0], new StringBuilder(each[1]).reverse().toString(), letters(items));
        }
    }

    private static FileItem item(File f) {
        FileItem item = new FileItem();
        item.setFile(f);
        return item;
    }

    private static String letters(List<FileItem> items) {
        StringBuilder s = new StringBuilder();
        for (FileItem i : items) {
            // Index 1 skips the leading dot, giving the file's letter.
            s.append(i.getFile().getName().charAt(1));
        }
        return s.toString();
    }

    @Test
    public void formatDurationAndFileSize() throws Exception {
        // Below an hour the form is minutes and seconds; 3,599,999 ms is cut to 3,599 s, "59:59".
        assertEquals("00:00", FileUtils.formatDuration(0));
        assertEquals("01:05", FileUtils.formatDuration(65_000));
        assertEquals("59:59", FileUtils.formatDuration(3_599_999));
        // From an hour on, hours lead: 3,725,000 ms is 1 h 2 min 5 s; 43,209,000 ms is 12 h 0 min
        // 9 s.
        assertEquals("01:02:05", FileUtils.formatDuration(3_725_000));
        assertEquals("12:00:09", FileUtils.formatDuration(43_209_000));

        // 1024 bytes still shows as bytes, and 1,048,576 bytes as "1024KB"; 1,310,720 divided by
        // 1,048,576 is 1.25, "1.25MB".
        assertEquals("1024Bytes", FileUtils.formatFileSize(file("s/1", 1024, 1L)));
        assertEquals("1.5KB", FileUtils.formatFileSize(file("s/2", 1536, 1L)));
        assertEquals("1024KB", FileUtils.formatFileSize(file("s/3", 1_048_576, 1L)));
        assertEquals("1.25MB", FileUtils.formatFileSize(file("s/4", 1_310_720, 1L)));
        try {
            // A directory is refused with IllegalArgumentException.
            FileUtils.formatFileSize(new File(vault, "s"));
            throw new AssertionError("a directory has no file size");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void unhideStripsOneLeadingDot() {
        // Exactly one leading dot is removed, so "..a" keeps one dot and a name without a dot is
        // unchanged.
        assertEquals(new File("/d/a(1).jpg"), FileUtils.unhide(new File("/d/.a(1).jpg")));
        assertEquals(new File("/d/.a"), FileUtils.unhide(new File("/d/..a")));
        assertEquals(new File("/d/a.jpg"), FileUtils.unhide(new File("/d/a.jpg")));
    }

    @Test
    public void pickerBreadcrumbsAndUpGoBackAndCreateRefusesBadNames() {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "A/B/C").mkdirs();
        TimerVaultDirectoryPickerActivity picker = Robolectric.buildActivity(TimerVaultDirectoryPickerActivity.class).setup().get();
        openDirectory(picker, "A");
        openDirectory(picker, "B");
        openDirectory(picker, "C");
        // Three levels below the root give four breadcrumbs.
        assertEquals(4, picker.pathLayout.getChildCount());

        // Tapping a crumb goes to that level, drops the crumbs below it and lists that directory.
        picker.pathLayout.getChildAt(1).performClick(); // "A/"
        assertEquals(new File(root, "A").getPath(), picker.getCurrentPath());
        assertEquals(2, picker.pathLayout.getChildCount());
        assertEquals("B", picker.directoryEntries.get(0).getName());

        openDirectory(picker, "B");
        // The up arrow goes one level at a time and is disabled again at the root.
        picker.ivPrev.performClick();
        assertEquals(new File(root, "A").getPath(), picker.getCurrentPath());
        assertEquals(2, picker.pathLayout.getChildCount());
        picker.ivPrev.performClick();
        assertEquals(root.getPath(), picker.getCurrentPath());
        assertEquals(1, picker.pathLayout.getChildCount());
        assertFalse(picker.ivPrev.isEnabled());

        openDirectory(picker, "A");
        picker.pathLayout.getChildAt(0).performClick(); // the root crumb
        assertEquals(root.getPath(), picker.getCurrentPath());
        assertEquals(1, picker.pathLayout.getChildCount());
        assertFalse(picker.ivPrev.isEnabled());

        shadowOf(picker).clickMenuItem(R.id.action_create_folder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_folder);
        // A name of blanks and an existing name are both refused with an error on the field; the
        // dialog stays open with no toast and no new dialog.
        input.setText("  ");
        dialog.findViewById(R.id.tv_create_folder).performClick();
        assertEquals("Enter folder name", input.getError().toString());
        input.setText("A");
        dialog.findViewById(R.id.tv_create_folder).performClick();
        assertEquals("Folder already exists", input.getError().toString());
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
