/*
 * Shows the folders under AppConstants.appFolder in a RecyclerView and lets the user switch
 * between grid and list layouts, create a folder, or add captured or picked media. Every load goes
 * through LoadFoldersTask, which rebuilds the list in the background and installs a new
 * FolderAdapter on the main thread. Swipe refresh, folder creation, onComplete and finished moves
 * all start a load. Adding media is a chain: onActivityResult collects URIs, setupFileHandler
 * wraps them in a FolderMessageCallback, and FolderPickerDialog gets that handler. The callback
 * then starts MoveFilesTask with mediaHandler, whose message reloads the list. The layout choice
 * lives in the VIEW_TYPE_KEY preference, where 1 means grid.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionMenu;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.FolderAdapter;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import androidx.core.content.ContextCompat;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.FolderPickerDialog;
import androidx.fragment.app.Fragment;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FolderListFragment extends Fragment implements View.OnClickListener,
        TimerVaultMainActivity.MainActionListener, TimerVaultFolderOpenActivity.LoadCallback {

    /**
     * Request codes for startActivityForResult. onActivityResult handles the camera code on its
     * own path and the four pick codes on one shared path.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 1201;
    public static final int REQUEST_PICK_IMAGE = 1202;
    public static final int REQUEST_PICK_VIDEO = 1203;
    public static final int REQUEST_PICK_AUDIO = 1204;
    public static final int REQUEST_PICK_FILE = 1205;
    public RecyclerView folderRecycler;
    public FloatingActionMenu addMenu;
    /**
     * Host activity used for dialogs, preferences and intents. The two-argument constructor sets
     * it; otherwise onCreateView takes it from getActivity().
     */
    public Activity activity;
    public String logTag = "TimerVaultFragment ";
    /**
     * Both managers are built once in onCreateView so performAction can switch between them; the
     * grid has two columns.
     */
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Each load replaces this list rather than changing it: first with an empty list in
     * onPreExecute, then with the task's own sorted list in onPostExecute, which the adapter also
     * receives.
     */
    public List<FolderInfo> folders;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Toggle image supplied by the two-argument constructor; updateLayoutIcon sets it to the list
     * icon in grid mode.
     */
    public ImageView imageView;
    /**
     * Set just before the camera intent and read on its result. It is saved with the fragment's
     * state, so it survives the fragment being recreated in between.
     */
    public File captureFile;
    /**
     * setupMediaHandler rebuilds mediaHandler before each move, and a message on it reloads the
     * folders. fileHandler is rebuilt for each activity result and carries that result's URI list.
     */
    public Handler mediaHandler;
    public Handler fileHandler;

    /**
     * No-argument constructor used when the framework recreates the fragment. onCreateView fills
     * in activity; imageView stays unset.
     */
    public FolderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public FolderListFragment(Activity tmpActivity, ImageView imageView) {
        activity = tmpActivity;
        this.imageView = imageView;
    }

    /**
     * Each time the visibility hint is read, the add menu is closed with animation before the
     * normal hint is returned.
     */
    @Override
    public boolean getUserVisibleHint() {
        addMenu.close(true);
        return super.getUserVisibleHint();
    }

    /**
     * Builds the titleless, full-width "New Folder" dialog with the keyboard shown. Cancel only
     * dismisses it, while Create passes the name field to CreateFolderClickListener, which checks
     * the name, creates the folder and reloads.
     */
    private void showCreateFolderDialog(File file) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input);
        // The window size is set after setContentView so the dialog spans the screen width and
        // wraps its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView etNote = (TextView) dialog.findViewById(R.id.etNote);
        etNote.setText("New Folder");

        EditText nameInput = (EditText) dialog.findViewById(R.id.note);
        nameInput.setHint("enter folder name");

        View btn_cancel = dialog.findViewById(R.id.closeDialog);
        btn_cancel.setOnClickListener(new DialogDismissListener(this, dialog));

        TextView btn_ok = (TextView) dialog.findViewById(R.id.btOk);
        btn_ok.setText("Create");
        btn_ok.setOnClickListener(new CreateFolderClickListener(this, nameInput, dialog));

        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_folder_list, container, false);

        // Falls back to the attached activity when the no-argument constructor was used.
        if (activity == null)
            activity = getActivity();
        // Restores the capture path under the same "captureFile" key that onSaveInstanceState
        // writes.
        if (savedInstanceState != null)
            captureFile = (File) savedInstanceState.getSerializable("captureFile");

        // These registrations are static, so the activities call back into whichever fragment
        // registered last, reaching onComplete and performAction.
        TimerVaultFolderOpenActivity.setCallback(this);
        TimerVaultMainActivity.setMenuListener(this);

        folderRecycler = (RecyclerView) rootView.findViewById(R.id.folderRecycler);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        linearLayoutManager = new LinearLayoutManager(activity);

        // A stored VIEW_TYPE_KEY of 1 selects the two-column grid; any other value selects the
        // list.
        folderRecycler.setLayoutManager(PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY) == 1 ? gridLayoutManager : linearLayoutManager);

        // Must run after folderRecycler and gridLayoutManager exist, since it decorates the
        // recycler and reads the grid's orientation.
        updateLayoutIcon();

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        // A swipe down starts a fresh LoadFoldersTask through FolderRefreshListener.
        refreshLayout.setOnRefreshListener(new FolderRefreshListener(this));

        // execute() runs onPreExecute at once on this thread, and that uses refreshLayout, so this
        // load must come after refreshLayout is assigned.
        new LoadFoldersTask().execute();

        addMenu = (FloatingActionMenu) rootView.findViewById(R.id.add_menu);
        addMenu.setClosedOnTouchOutside(true);

        // All six menu buttons share this fragment's onClick, which tells them apart by view id.
        View fabAddTextNote = rootView.findViewById(R.id.fabAddTextNote);
        fabAddTextNote.setOnClickListener(this);

        View fabCamera = rootView.findViewById(R.id.fabCamera);
        fabCamera.setOnClickListener(this);

        View fabImage = rootView.findViewById(R.id.fabImage);
        fabImage.setOnClickListener(this);

        View fabVideo = rootView.findViewById(R.id.fabVideo);
        fabVideo.setOnClickListener(this);

        View fabAudio = rootView.findViewById(R.id.fabAudio);
        fabAudio.setOnClickListener(this);

        View fabFile = rootView.findViewById(R.id.fabFile);
        fabFile.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target across recreation; File is Serializable, and a null value is
        // stored as null.
        outState.putSerializable("captureFile", captureFile);
    }

    /**
     * The Handler is created on the calling main thread, so its callback runs there.
     * FolderMessageCallback holds uriList and moves those items once the picker dialog sends it
     * the chosen folder name.
     */
    private void setupFileHandler(List<Uri> uriList) {
        fileHandler = new Handler(new FolderMessageCallback(this, uriList));
    }

    private void updateLayoutIcon() {
        try {
            // Grid mode adds a divider decoration and shows the list icon. Any other mode shows
            // the grid icon. The divider of an earlier switch is removed first.
            while (folderRecycler.getItemDecorationCount() > 0)
                folderRecycler.removeItemDecorationAt(0);
            // 1 means grid mode. When performAction calls this, the preference read here has
            // already been updated.
            if (PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY) == 1) {
                DividerItemDecoration itemDecore = new DividerItemDecoration(activity, gridLayoutManager.getOrientation());
                itemDecore.setDrawable(getResources().getDrawable(R.drawable.list_divider));
                folderRecycler.addItemDecoration(itemDecore);
                // In grid mode the toggle shows the list icon, the layout that a tap would switch
                // to.
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_list));
                // menuItem is a static field on the main activity and may still be null, so the
                // toolbar icon is set only when it exists. Both branches tint the icon white with
                // SRC_IN.
                if (TimerVaultMainActivity.menuItem != null) {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_list);
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                    TimerVaultMainActivity.menuItem.setIcon(drawable);
                }
            } else if (TimerVaultMainActivity.menuItem != null) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_grid);
                drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                TimerVaultMainActivity.menuItem.setIcon(drawable);
            }
        } catch (Exception e) {
            // Any failure while updating decorations or icons is printed and ignored, so the
            // layout switch itself still stands.
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Callback from TimerVaultFolderOpenActivity that rereads the folder list from disk.
        new LoadFoldersTask().execute();
    }

    @Override
    public void performAction() {

        // Toggles the stored layout: 0 becomes 1 (grid) and any other value becomes 0 (list). For
        // example, a stored 1 is written as 0, and the reread below then picks the linear manager.
        if (PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY) == 0) {
            PreferenceHelper.putInt(activity, PreferenceHelper.VIEW_TYPE_KEY, 1);
        } else {
            PreferenceHelper.putInt(activity, PreferenceHelper.VIEW_TYPE_KEY, 0);
        }
        // Rereads the value just written, so the manager always matches the stored preference.
        folderRecycler.setLayoutManager(PreferenceHelper.getInt(activity, PreferenceHelper.VIEW_TYPE_KEY) == 1 ? gridLayoutManager : linearLayoutManager);
        updateLayoutIcon();
    }

    public void setupMediaHandler() {
        // Creates a fresh main-thread handler whose ReloadMessageCallback starts LoadFoldersTask
        // on any message. FolderMessageCallback calls this right before it starts MoveFilesTask.
        mediaHandler = new Handler(new ReloadMessageCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            // The photo was written to captureFile, which onClick set or saved state restored, so
            // this path reads no URIs from the result intent.
            case REQUEST_CAPTURE_IMAGE:
                switch (resultCode) {
                    // RESULT_OK falls through to the default break, so any other result code does
                    // nothing.
                    case Activity.RESULT_OK: {
                        ArrayList<Uri> captureUri = new ArrayList<Uri>();
                        // The list holds exactly one item, a file URI for captureFile.
                        captureUri.add(Uri.fromFile(captureFile));
                        setupFileHandler(captureUri);
                        // Shows the folder chooser with the handler that will perform the move.
                        FolderPickerDialog.show(activity, captureUri, fileHandler, new File(""), "", true, true);
                    }
                    default:
                        break;
                }
                break;
            // All four pick requests return their items the same way and share this path.
            case REQUEST_PICK_IMAGE:
            case REQUEST_PICK_VIDEO:
            case REQUEST_PICK_AUDIO:
            case REQUEST_PICK_FILE:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // A null result intent only shows the retry toast.
                        if (imageReturnedIntent != null) {
                            ArrayList<Uri> captureUri = new ArrayList<Uri>();
                            // Several items come back as clip data, a single one as data
                            if (imageReturnedIntent.getClipData() != null) {
                                ClipData cd = imageReturnedIntent.getClipData();
                                for (int index = 0; index < cd.getItemCount(); index++) {
                                    captureUri.add(cd.getItemAt(index).getUri());
                                }
                            } else {
                                if (imageReturnedIntent.getData() != null) {
                                    captureUri.add(imageReturnedIntent.getData());
                                } else {
                                    // Neither clip data nor data means nothing came back, so the
                                    // user is asked again and no handler is built.
                                    FileUtils.showToast("Please select again !!!");
                                    return;
                                }
                            }
                            // Same hand-off as the camera path, with the picked URIs.
                            setupFileHandler(captureUri);
                            FolderPickerDialog.show(activity, captureUri, fileHandler, new File(""), "", false, true);
                        } else
                            FileUtils.showToast("Please select again !!!");
                    }
                    default:
                        break;
                }
        }
    }

    @Override
    public void onClick(View v) {
        Intent picker;
        // Every branch closes the add menu before acting.
        switch (v.getId()) {
            case R.id.fabAddTextNote:
                addMenu.close(true);
                // The fabAddTextNote button opens the folder-creation dialog.
                showCreateFolderDialog(null);
                break;
            case R.id.fabCamera:
                addMenu.close(true);
                // captureFile is assigned before the camera starts, so onActivityResult, or the
                // saved state after recreation, can find the photo.
                captureFile = FileUtils.createCaptureFile(activity);
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with this authority (package name plus the authority string) is declared and
                // covers the file's directory.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + activity.getResources().getString(R.string.authority), captureFile);
                picker = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                picker.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With EXTRA_OUTPUT the camera writes the full image to that URI, which is why the
                // result path reads captureFile rather than the returned intent.
                picker.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(picker, REQUEST_CAPTURE_IMAGE);
                break;
            case R.id.fabImage:
                addMenu.close(true);
                // EXTRA_ALLOW_MULTIPLE lets the picker return several items as ClipData, which
                // onActivityResult handles.
                picker = new Intent(Intent.ACTION_PICK);
                picker.setType("image/*");
                picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                picker.putExtra(Intent.CATEGORY_OPENABLE, true);
                // The chooser wrapper still delivers the result to this fragment under
                // REQUEST_PICK_IMAGE.
                picker = Intent.createChooser(picker, "Select Image");
                startActivityForResult(picker, REQUEST_PICK_IMAGE);
                break;
            case R.id.fabVideo:
                addMenu.close(true);
                picker = new Intent(Intent.ACTION_PICK);
                picker.setType("video/*");
                picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                picker.putExtra(Intent.CATEGORY_OPENABLE, true);
                picker = Intent.createChooser(picker, "Select Video");
                startActivityForResult(picker, REQUEST_PICK_VIDEO);
                break;
            case R.id.fabAudio:
                addMenu.close(true);
                picker = new Intent(Intent.ACTION_PICK);
                picker.setType("audio/*");
                picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                picker.putExtra(Intent.CATEGORY_OPENABLE, true);
                picker = Intent.createChooser(picker, "Select Audio");
                startActivityForResult(picker, REQUEST_PICK_AUDIO);
                break;
            case R.id.fabFile:
                addMenu.close(true);
                picker = new Intent(Intent.ACTION_GET_CONTENT);
                picker.setType("*/*");
                picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                picker = Intent.createChooser(picker, "Select File");
                startActivityForResult(picker, REQUEST_PICK_FILE);
                break;
        }
    }

    /**
     * An inner class, so it can read and replace the fragment's fields. Each load creates a new
     * instance because an AsyncTask instance can run only once.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        // Each load fills its own list, so a load still running cannot add to a newer one.
        final List<FolderInfo> loaded = new ArrayList<FolderInfo>();

        /**
         * Runs on the main thread before the background work: it shows the spinner and empties the
         * list.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            refreshLayout.setRefreshing(true);
            folders = new ArrayList<FolderInfo>();
        }

        /**
         * Scans appFolder and fills loaded without touching any view.
         */
        @Override
        public Void doInBackground(Void[] params) {

            // roots pairs with the default names by index: "Pictures" gets imageType, "Videos"
            // videoType, "Musics" audioType and "Documents" applicationType.
            String[] roots = new String[]{AppConstants.imageType, AppConstants.videoType, AppConstants.audioType, AppConstants.applicationType};
            ArrayList<String> folder = new ArrayList<String>();
            folder.add("Pictures");
            folder.add("Videos");
            folder.add("Musics");
            folder.add("Documents");

            try {
                if (!AppConstants.appFolder.exists()) {
                    // First run: create the default folders
                    AppConstants.appFolder.mkdirs();

                    // Each default folder is created if missing and listed with its matching type
                    // from roots.
                    for (int i = 0; i < folder.size(); i++) {
                        FolderInfo file = new FolderInfo(new File(AppConstants.appFolder, folder.get(i)), roots[i]);
                        if (!file.getFolder().exists())
                            file.getFolder().mkdirs();
                        loaded.add(file);
                    }
                } else {
                    ArrayList<String> folderName = new ArrayList<String>();
                    // Only directories directly under appFolder become entries; plain files there
                    // are skipped.
                    for (File file : AppConstants.appFolder.listFiles()) {
                        if (file.isDirectory())
                            folderName.add(file.getName());
                    }
                    // The type comes from the first file, or from the default folder name when empty
                    for (String name : folderName) {
                        String path = "";
                        File file = new File(AppConstants.appFolder, name);
                        // listFiles returns null for a folder it cannot read. The exception that
                        // follows ends the whole scan at the catch below, leaving loaded with the
                        // entries added so far, unsorted.
                        List children = Arrays.asList(file.listFiles());
                        FolderInfo fileObject = null;
                        if (children.size() > 0) {
                            // Example: a first child with MIME type "image/jpeg" splits to the
                            // type "image". Which child comes first depends on the order listFiles
                            // returns.
                            path = FileUtils.getMimeType((File) children.get(0));
                            fileObject = new FolderInfo(file, path.split("/")[0]);
                        } else {
                            // Example: an empty "Musics" folder is at index 2 and gets audioType,
                            // while an empty "Trips" folder gets -1 and an empty type.
                            int index = folder.indexOf(name);
                            if (index == -1) {
                                fileObject = new FolderInfo(file, "");
                            } else {
                                fileObject = new FolderInfo(file, roots[index]);
                            }
                        }
                        loaded.add(fileObject);
                    }
                }

                // Sorts by folder name, ignoring case.
                Collections.sort(loaded, new FolderNameComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result reaches the folders field in onPostExecute, not through the task result.
            return null;
        }

        /**
         * Runs on the main thread: it publishes loaded as folders, installs a new FolderAdapter on
         * every load and stops the spinner.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            folders = loaded;
            System.out.println("arrayList=========" + folders.size());
            folderRecycler.setAdapter(new FolderAdapter(activity, folders));
            refreshLayout.setRefreshing(false);
        }
    }
}
