/*
 * Robolectric tests that drive the folder list on the main screen and check the files on disk
 * alongside the rows, dialogs and intents the screen produces. Each test writes dot-prefixed files
 * under the vault folder, starts the activity, and calls settle after every action so queued
 * AsyncTask jobs and their main-thread callbacks finish before it asserts. setUp must run first:
 * it routes AsyncTask onto the paused executor, moves the storage root and resets
 * AppConstants.appFolder, and vault paths depend on that. Files written before start are seen by
 * the first scan; files written afterwards only appear after a refresh or a move.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.FolderAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The folder list jobs, driven through the main screen as it hosts FolderListFragment. */
@RunWith(RobolectricTestRunner.class)
public class FolderListJobsTest {
    /**
     * Suffix of the summary alert shown after a move; tests put the moved count in front, so two
     * files give "2" + MOVED.
     */
    static final String MOVED = " File(s) successfully photohideapp";

    /**
     * One queue per test instance; AsyncTask work waits here until settle runs it.
     */
    final PausedExecutorService background = new PausedExecutorService();
    TimerVaultMainActivity activity;

    @Before
    public void setUp() {
        // Without this override AsyncTask work would not sit in the paused queue, and settle would
        // have nothing to drain.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // On a phone the app's external files lie under the external storage root (the FileProvider's
        // external-path "."); Robolectric keeps them apart, so the root is put above them.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        while (!dir.getName().equals("Android")) dir = dir.getParentFile();
        // The loop climbs until it reaches the "Android" directory, and the root becomes that
        // directory's parent; for a files dir of root/Android/data/pkg/files the root is root.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().toPath());
        // AppConstants is loaded once per sandbox, so its folder would still point into the first
        // test's (deleted) temp dir.
        AppConstants.appFolder = new File(Environment.getExternalStorageDirectory(), "ClockVault");
        // Grants both storage permissions up front so that code checking them at runtime finds
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Idles the main looper first so click handlers can queue their jobs; after that, each batch
     * of background work posts results back to the main looper, and those can queue more work, so
     * the two alternate until runAll finds nothing left.
     */
    static void settle(PausedExecutorService background) {
        ShadowLooper.idleMainLooper();
        while (background.runAll() > 0) ShadowLooper.idleMainLooper();
    }

    void settle() {
        settle(background);
    }

    /**
     * Creates missing parent directories, so writing a vault path also creates the folder; the
     * file gets four bytes and is returned so a call can be chained.
     */
    static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("data".getBytes());
        }
        return file;
    }

    /**
     * Resolves against AppConstants.appFolder as it stands when called, which means after setUp
     * has reassigned it.
     */
    static File vault(String path) {
        return new File(AppConstants.appFolder, path);
    }

    /**
     * setup() takes the activity through create, start and resume; settle then lets the first
     * folder scan finish before any row is read.
     */
    void start() {
        activity = Robolectric.buildActivity(TimerVaultMainActivity.class).setup().get();
        settle();
    }

    RecyclerView recycler() {
        RecyclerView recycler = activity.findViewById(R.id.folderRecycler);
        recycler.measure(0, 0);
        // A fixed 1000x3000 layout binds view holders for the rows; an unmeasured RecyclerView
        // would have none to find.
        recycler.layout(0, 0, 1000, 3000);
        return recycler;
    }

    /** Each row as "name|count" (list) or "name (count)" (grid), in list order. */
    List<String> rows() {
        // Picks the format by the row's layout: list rows have folderTV and subFolderTV, grid rows
        // only txtFolderName.
        RecyclerView recycler = recycler();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Relies on every row fitting inside the 3000 px layout; a row outside it has no bound
            // holder to read.
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.folderTV);
            rows.add(name != null ? name.getText() + "|" + ((TextView) row.findViewById(R.id.subFolderTV)).getText()
                    : ((TextView) row.findViewById(R.id.txtFolderName)).getText().toString());
        }
        return rows;
    }

    View row(int position) {
        // Returns the LL_Folder container, the view whose click and long-click the tests trigger.
        return recycler().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.LL_Folder);
    }

    int icon(int position) {
        // The shadow reports the drawable resource the image came from, so it can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) row(position).findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId();
    }

    static List<String> pickerEntries() {
        // Reads the most recent dialog, so it must be called while the folder picker is still the
        // latest one shown.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.folderList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    void pick(String folder) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.folderList);
        int position = pickerEntries().indexOf(folder);
        // The entry's position is also passed as its id; settle then lets the move job and the
        // rescan finish.
        list.performItemClick(null, position, position);
        settle();
    }

    static int menuIcon() {
        // Reads the activity's static menuItem, the layout toggle, whose icon names the mode a tap
        // switches to.
        return shadowOf(TimerVaultMainActivity.menuItem.getIcon()).getCreatedFromResId();
    }

    static String summary() {
        // The move summary is the latest AlertDialog, so this must be read before any other alert
        // opens.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void firstOpenCreatesDefaultFoldersAndPullToRefreshRescans() throws Exception {
        start();
        // With an empty vault the first open creates four default folders; names are sorted
        // because File.list gives no fixed order.
        assertEquals(Arrays.asList("Documents", "Musics", "Pictures", "Videos"), sorted(AppConstants.appFolder.list()));
        assertEquals(Arrays.asList("Documents|0 items", "Musics|0 items", "Pictures|0 items", "Videos|0 items"), rows());

        write(vault("beach/.p.jpg"));
        write(vault("Videos/.v.mp4"));
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly instead of simulating a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefresh))).onRefresh();
        settle();

        // Rows are ordered case-insensitively, so "beach" comes before "Documents"; the counts
        // include the dot-prefixed hidden files.
        assertEquals(Arrays.asList("beach|1 items", "Documents|0 items", "Musics|0 items", "Pictures|0 items", "Videos|1 items"), rows());
        FolderAdapter adapter = (FolderAdapter) recycler().getAdapter();
        // Each folder's type follows its contents: .p.jpg makes beach "image" at index 0, and
        // .v.mp4 makes Videos "video" at index 4.
        assertEquals("image", adapter.folders.get(0).getMimeType());
        assertEquals("video", adapter.folders.get(4).getMimeType());
        assertNotNull(((ImageView) row(0).findViewById(R.id.thumbnail)).getDrawable());
        // The spinner must be turned off once the rescan job has delivered its result.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void storedLayoutModeAndToolbarToggleSwitchBetweenGridAndList() {
        // A stored view type of 1 starts the screen in a two-column grid, and 0 gives the list;
        // the toolbar icon shows the mode a tap would switch to.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), PreferenceHelper.VIEW_TYPE_KEY, 1);
        start();
        assertEquals(2, ((GridLayoutManager) recycler().getLayoutManager()).getSpanCount());
        assertEquals("Documents (0)", rows().get(0));
        assertEquals(R.drawable.ic_list, menuIcon());

        shadowOf(activity).clickMenuItem(R.id.action_layout);
        settle();
        assertFalse(recycler().getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Documents|0 items", rows().get(0));
        // Each toggle writes the new mode back to the preference, so the choice survives a
        // restart.
        assertEquals(0, PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY));
        assertEquals(R.drawable.ic_grid, menuIcon());

        shadowOf(activity).clickMenuItem(R.id.action_layout);
        settle();
        assertTrue(recycler().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY));
        assertEquals(R.drawable.ic_list, menuIcon());
    }

    @Test
    public void rowsKeepTheirTypeIconAndAFolderGoneFromDiskShowsEmpty() throws Exception {
        write(vault("Documents/.d.pdf"));
        start();
        // A folder holding a .pdf gets the generic file icon, and that icon must match in both
        // list and grid rows.
        assertEquals(R.drawable.ic_file_common, icon(0));
        shadowOf(activity).clickMenuItem(R.id.action_layout);
        settle();
        assertEquals(R.drawable.ic_file_common, icon(0));

        // After the toggle the screen is in grid mode, which explains the "(0)" form; rebinding a
        // row whose folder is gone must show a zero count.
        org.apache.commons.io.FileUtils.deleteDirectory(vault("Documents"));
        recycler().getAdapter().notifyItemChanged(0);
        assertEquals("Documents (0)", rows().get(0));
    }

    @Test
    public void createFolderRefusesEmptyAndExistingNames() {
        start();
        activity.findViewById(R.id.fabAddTextNote).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.note);
        // A name of only spaces is rejected the same way as an empty name.
        name.setText("  ");
        dialog.findViewById(R.id.btOk).performClick();
        assertEquals("Enter folder name", name.getError().toString());
        name.setText("Videos");
        dialog.findViewById(R.id.btOk).performClick();
        assertEquals("Folder already exists", name.getError().toString());
        // Validation errors keep the dialog open so the name can be corrected.
        assertTrue(dialog.isShowing());

        name.setText("Trip");
        dialog.findViewById(R.id.btOk).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(vault("Trip").isDirectory());
        assertTrue(rows().contains("Trip|0 items"));
    }

    @Test
    public void longPressRenamesFolderOnDiskAndInList() throws Exception {
        write(vault("Pictures/.p.jpg"));
        write(vault("Trip/.t.jpg"));
        start();
        // The vault already holds folders, so no defaults are created and the rows are Pictures
        // then Trip.
        assertEquals("Trip|1 items", rows().get(1));
        row(1).performLongClick();
        // A long press opens an options dialog; choosing rename opens a second dialog, so the
        // latest dialog is fetched again.
        ShadowDialog.getLatestDialog().findViewById(R.id.renameTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.folderNameET);
        // The rename field starts with the current folder name.
        assertEquals("Trip", name.getText().toString());
        name.setText("");
        dialog.findViewById(R.id.okTV).performClick();
        assertEquals("Enter folder name", name.getError().toString());
        name.setText("Pictures");
        dialog.findViewById(R.id.okTV).performClick();
        assertEquals("Folder already exists", name.getError().toString());

        name.setText("Holiday");
        dialog.findViewById(R.id.okTV).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(vault("Trip").exists());
        // Renaming moves the whole directory, so its hidden file comes along under the new name.
        assertTrue(vault("Holiday/.t.jpg").exists());
        assertEquals("Holiday|1 items", rows().get(1));
    }

    @Test
    public void longPressDeletesFolderAndItsFilesAfterConfirmation() throws Exception {
        write(vault("Pictures/.p.jpg"));
        write(vault("Trip/.t.jpg"));
        start();
        row(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTV).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirm_to_delete_folder), shadowOf(confirm).getMessage().toString());
        // Cancelling the confirmation must leave the folder and its files untouched.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(vault("Trip/.t.jpg").exists());

        row(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTV).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(vault("Trip").exists());
        // Only Pictures is left, because no defaults exist in this vault.
        assertEquals(Arrays.asList("Pictures|1 items"), rows());
    }

    @Test
    public void cameraCaptureIsHiddenAndMovedIntoANewFolder() throws Exception {
        write(vault("Videos/.v.mp4"));
        write(vault("Pictures/.p.jpg"));
        ActivityController<TimerVaultMainActivity> screen = Robolectric.buildActivity(TimerVaultMainActivity.class).setup();
        activity = screen.get();
        settle();
        // The camera button launches ACTION_IMAGE_CAPTURE with an output Uri from the app's
        // FileProvider.
        activity.findViewById(R.id.fabCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // The camera app writes the photo where the FileProvider's external-path root points.
        File shot = write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external_files/".length())));
        assertEquals(AppConstants.getCameraDir(), shot.getParent());
        // The capture target is dot-prefixed, so it is hidden from the moment the camera writes
        // it.
        assertTrue(shot.getName().startsWith("."));

        // The screen is recreated while the camera app is open.
        activity = screen.recreate().get();
        settle();
        shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        // For a photo the picker lists the create option and the image folder only; Videos is left
        // out because it holds video.
        assertEquals(Arrays.asList("Create New Folder", "Pictures"), pickerEntries());
        pick("Create New Folder");
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.editText)).setText("Shots");
        create.findViewById(R.id.okButton).performClick();
        settle();

        // The new folder holds exactly the captured file under its original name, and the source
        // is gone.
        assertEquals(Arrays.asList(shot.getName()), Arrays.asList(vault("Shots").list()));
        assertFalse(shot.exists());
        assertEquals("1" + MOVED, summary());
        assertTrue(rows().contains("Shots|1 items"));
    }

    @Test
    public void pickedFilesAreMovedHiddenIntoTheChosenFolder() throws Exception {
        start();
        write(vault("Videos/.v.mp4"));
        // Robolectric hands a result to the latest chooser started (it compares intents without their
        // extras), so a chooser is answered right after it opens.
        assertPicker(R.id.fabAudio, "audio/*");
        assertPicker(R.id.fabFile, "*/*");
        File first = write(new File(activity.getCacheDir(), "a.jpg"));
        File second = write(new File(activity.getCacheDir(), "b.jpg"));
        // A multi-select result carries one Uri per item in ClipData.
        ClipData several = ClipData.newRawUri("", Uri.fromFile(first));
        several.addItem(new ClipData.Item(Uri.fromFile(second)));
        shadowOf(activity).receiveResult(assertPicker(R.id.fabImage, "image/*"), Activity.RESULT_OK, withClip(several));
        // Folders holding another media type are not offered as targets.
        assertFalse(pickerEntries().contains("Videos"));
        pick("Pictures");
        // Moved files get a dot prefix, so a.jpg arrives as .a.jpg.
        assertEquals(Arrays.asList(".a.jpg", ".b.jpg"), sorted(vault("Pictures").list()));
        assertFalse(first.exists() || second.exists());
        assertEquals("2" + MOVED, summary());
        // With the defaults present Pictures sits at index 2, after Documents and Musics.
        assertEquals("Pictures|2 items", rows().get(2));

        File clip = write(new File(activity.getCacheDir(), "c.mp4"));
        // A single pick comes back through setData instead of ClipData.
        shadowOf(activity).receiveResult(assertPicker(R.id.fabVideo, "video/*"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Empty folders are offered for video, while Pictures, which now holds images, is not.
        assertEquals(Arrays.asList("Create New Folder", "Documents", "Musics", "Videos"), sorted(pickerEntries().toArray(new String[0])));
        pick("Videos");
        assertTrue(vault("Videos/.c.mp4").exists());
        assertEquals("Videos|2 items", rows().get(3));
    }

    Intent assertPicker(int button, String type) {
        activity.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returns the chooser so receiveResult can answer exactly this request.
        assertEquals(type, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        return chooser;
    }

    @Test
    public void tappingAFolderOpensItWithItsPathAndType() throws Exception {
        write(vault("Videos/.v.mp4"));
        start();
        // Videos is the only folder here, so it is row 0.
        row(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerVaultFolderOpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(vault("Videos").toString(), open.getStringExtra("FolderPath"));
        // The open intent passes the folder's absolute path and the type taken from its contents.
        assertEquals("video", open.getStringExtra("MimeType"));
    }

    static Intent withClip(ClipData clip) {
        // Wraps a ClipData in a result intent, the shape a multi-select picker returns.
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    static List<String> sorted(String[] names) {
        List<String> list = new ArrayList<>(Arrays.asList(names));
        // Case-insensitive order matches the list's own ordering of mixed-case names such as
        // "beach" and "Documents".
        list.sort(String.CASE_INSENSITIVE_ORDER);
        return list;
    }
}
