/*
 * Feeds a list view with one row per folder item, each showing the item's name in bold beside a
 * folder icon.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileLister;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {

    /**
     * Static, so every ItemAdapter shares this one list, and building a new adapter replaces it
     * for all instances.
     */
    public static ArrayList<FileLister.FolderItem> items;
    public Context context;

    public ItemAdapter(Context context, ArrayList<FileLister.FolderItem> demoList) {
        this.context = context;
        items = demoList;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public FileLister.FolderItem getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports the same id, 0.
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {

            // A new row is inflated on every call and convertView is ignored, so rows are never
            // reused.
            View view = LayoutInflater.from(context).inflate(R.layout.row_naigation_item, null);

            FileLister.FolderItem folderItem = getItem(position);
            TextView itemName = (TextView) view.findViewById(R.id.itemName);
            itemName.setTypeface(null, Typeface.BOLD);
            itemName.setText(folderItem.getName());

            ImageView iconView = (ImageView) view.findViewById(R.id.thumbnail);
            iconView.setBackgroundResource(R.drawable.ic_folder);

            return view;
        } catch (Exception e) {
            Log.e("GetView", e.toString());
            return null;
        }
    }
}
