/*
 * Switches which of an app's components are enabled through PackageManager: apply enables one
 * chosen component, then disables every name in a list, without killing the app. The Builder
 * gathers the activity, package name, chosen component and list before build. None of these is
 * checked, so each must be set before apply runs.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.List;

public class ComponentToggler {

  public String launcherComponent;
  public String packageName;
  public List<String> componentNames;
  public Activity activity;

  public ComponentToggler(Builder componentTogglerBuilder) {
    componentNames = componentTogglerBuilder.componentNames;
    activity = componentTogglerBuilder.activity;
    launcherComponent = componentTogglerBuilder.launcherComponent;
    packageName = componentTogglerBuilder.packageName;
  }

  public void apply() {
    // Enabling runs first and outside any try, so its failure stops apply before anything is
    // disabled; if the chosen name also appears in the list, the later loop disables it.
    activity.getPackageManager()
        .setComponentEnabledSetting(
            new ComponentName(packageName, launcherComponent),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    for (int i = 0; i < componentNames.size(); i++) {
      // Each disable has its own try, so one bad name does not stop the rest.
      try {
        activity.getPackageManager()
            .setComponentEnabledSetting(
                new ComponentName(packageName, componentNames.get(i)),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static class Builder {
    public List<String> componentNames;
    public Activity activity;
    public String launcherComponent;
    public String packageName;

    /**
     * Only the activity is required here; the other fields stay null until their setters run.
     */
    public Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setLauncherComponent(String launcherComponent) {
      this.launcherComponent = launcherComponent;
      return this;
    }

    public Builder setComponentNames(List<String> componentNames) {
      this.componentNames = componentNames;
      return this;
    }

    public ComponentToggler build() {
      return new ComponentToggler(this);
    }

    public Builder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
  }
}
