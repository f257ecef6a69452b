/*
 * Lists the subfolder names under a given path, or under the external storage root, as FolderItem
 * objects that each start out selected. Names beginning with a dot or with com. are left out.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class FileLister {

  public Context context;

  public FileLister(Context c) {
    context = c;
  }

  public ArrayList<FolderItem> listRootDirectories() {
    return listDirectories(Environment.getExternalStorageDirectory().getPath());
  }

  public ArrayList<FileLister.FolderItem> listDirectories(String parent) {

    ArrayList<FolderItem> items = new ArrayList<FolderItem>();

    String[] list = new File(parent).list(new DirectoryFilter(this));
    // Missing or unreadable directory
    if (list == null) {
      return items;
    }

    for (int i = 0; i < list.length; i++) {

      FolderItem item = new FolderItem();
      item.selected = true;

      item.name = list[i];
      // Example: the entries DCIM, .thumbnails and com.example yield one item, DCIM.
      if (!list[i].startsWith(".") && !list[i].startsWith("com.")) {
        items.add(item);
      }
    }
    return items;
  }

  /**
   * Inner rather than static, so each item keeps a reference to the FileLister that made it.
   */
  public class FolderItem {
    public String getName() {
      return name;
    }

    public String name;

    public boolean selected;

    public boolean getSelected() {
      return selected;
    }
  }
}
