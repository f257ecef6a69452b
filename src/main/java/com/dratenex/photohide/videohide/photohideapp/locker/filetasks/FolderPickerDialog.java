/*
 * Builds and shows a dialog listing the subfolders of AppConstants.appFolder that can take the
 * files, preceded by a fixed create-new-folder entry at index 0. A folder's type comes from the
 * top-level MIME segment of its first listed file and is compared with the type of what is being
 * moved. The filled list feeds both FolderListAdapter, for display, and FolderItemClickListener,
 * which maps a tap back to the same index and sends the chosen or newly created name to the
 * handler.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderPickerDialog {


    /**
     * If getSelectedFiles is true, folders are filtered by the type of the selection. Otherwise
     * they are filtered by mimeType, and clickFile's folder is excluded unless it is empty.
     */
    public static void show(Activity activity, List<Uri> uris, Handler handler, File clickFile, String mimeType, boolean appDir, boolean getSelectedFiles) {

        final  Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_folder_list);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 must stay the create entry, because both the adapter's icon choice and the click
        // listener's branch test position 0.
        final ArrayList<String> list = new ArrayList();
        list.add("Create New Folder");
        String current;

        // Only offer folders whose first file has the same top-level type as the selection
        for (File f : AppConstants.appFolder.listFiles()) {
            // Only the first entry is sampled, so a folder is classified by whichever file
            // listFiles returns first, and listFiles gives no order guarantee.
            File[] currentContents = f.listFiles();

            if (getSelectedFiles) {
                // With appDir set, current takes AppConstants.imageType whatever uris holds.
                if (appDir) {
                    current = AppConstants.imageType;
                } else {
                    // Only the first uri decides the type, so a mixed selection is matched by its
                    // first item; if it does not resolve to a File, AppConstants.applicationType
                    // is used.
                    File selected = FileUtils.getFileFromUri(activity, uris.get(0));
                    // The type is the MIME type's first segment. For example, "image/jpeg"
                    // yields "image".
                    current = selected != null ? FileUtils.getMimeType(selected).split("/")[0] : AppConstants.applicationType;
                }

                // An empty folder is offered in this path, since it has no file to compare
                // against.
                if (currentContents.length == 0) {
                    list.add(f.getName());
                    continue;
                }
                // A failure while reading the first file's MIME type is logged and that folder is
                // left out.
                try {
                    if (current.equalsIgnoreCase(FileUtils.getMimeType(currentContents[0]).split("/")[0]))
                        list.add(f.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                // For example, with clickFile named "Trips" an empty folder "Trips" is listed
                // here, while an empty "Work" falls through and is skipped by the catch.
                if (currentContents.length == 0 && clickFile.getName().equalsIgnoreCase(f.getName())) {
                    list.add(f.getName());
                    continue;
                }
                try {
                    // An empty folder other than clickFile throws on currentContents[0], and the
                    // catch skips it. A non-empty folder must match mimeType and must not be
                    // clickFile's folder.
                    if (mimeType.equalsIgnoreCase(FileUtils.getMimeType(currentContents[0]).split("/")[0])
                            && !clickFile.getName().equalsIgnoreCase(f.getName()))
                        list.add(f.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        final ListView view = (ListView)dialog.findViewById(R.id.folderList);
        view.setAdapter(new FolderPickerDialog.FolderListAdapter(activity, list));
        // The same list instance goes to the adapter and the listener, so view positions match the
        // listener's indexes.
        view.setOnItemClickListener(new FolderItemClickListener(activity, handler, list, dialog));
        dialog.show();
    }

    /**
     * Renders each name with a create-folder icon in blue for row 0 and a folder icon in black for
     * every other row.
     */
    private static class FolderListAdapter extends BaseAdapter {
        public Activity activity;
        public ArrayList<String> items;

        public FolderListAdapter(Activity activity, ArrayList<String> items)
        {
            this.activity = activity;
            this.items=items;
        }

        public int getCount()
        {
            return this.items.size();
        }

        public String getItem(int index)
        {
            return this.items.get(index);
        }

        public long getItemId(int index)
        {
            // The position doubles as the id, as the rows have no other key.
            return index;
        }

        public View getView(int pos, View view, ViewGroup parent)
        {
            // Reuses a recycled row when the ListView offers one; both branches below set the icon
            // and color, so nothing from the previous row carries over.
            if (view == null) {
                view = LayoutInflater.from(this.activity).inflate(R.layout.folder_list_item, parent, false);
            }
            String folder = this.getItem(pos);
            ImageView imgview = (ImageView)view.findViewById(R.id.list_icon);
            TextView txtview = (TextView)view.findViewById(R.id.node_text);
            int color;
            if (pos == 0)
            {
                color = Color.BLUE;
                imgview.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_create_new_folder_white_24dp));
            } else {

                color = Color.BLACK;
                imgview.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_folder_white_24dp));
            }

            txtview.setTextColor(color);
            txtview.setText(folder);
            return view;
        }
    }
}
