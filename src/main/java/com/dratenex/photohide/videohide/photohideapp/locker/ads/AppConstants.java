/*
 * Shared constants: the type names audio, application, image and video, sort keys, a grid column
 * count and a ClockVault folder at the external storage root. The two directory helpers resolve
 * hidden app-specific folders through the Context returned by App.getInstance().
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.os.Environment;

import com.dratenex.photohide.videohide.photohideapp.locker.util.App;

import java.io.File;

public class AppConstants {
  public static String audioType = "audio";
  public static String applicationType = "application";
  public static String imageType = "image";
  public static String videoType = "video";
  /**
   * Built once when the class loads, so it reflects the external storage path at that moment.
   */
  public static File appFolder = new File(Environment.getExternalStorageDirectory(), "ClockVault");

  public static boolean featureFlag = false;

  public static int columnCount = 3;

  //Sort File
  public static String sortName = "name";
  public static String sortAscending = "asc";
  public static String sortDescending = "desc";
  public static String sortSize = "size";
  public static String sortModified = "modified";

  public static String getCameraDir() {
    return App.getInstance().getExternalFilesDir("/.camera").toString();
  }

  public static File getHiddenCameraDir() {
    return new File(App.getInstance().getExternalFilesDir("/.HiddenCamera").toString());
  }
}
