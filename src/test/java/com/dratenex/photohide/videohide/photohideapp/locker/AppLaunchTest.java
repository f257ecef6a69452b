/*
 * Checks that the launcher entry in the manifest resolves to TimerVaultPasswordInputActivity, and
 * that starting it as a launcher would shows the confirm button. It queries the package manager
 * for MAIN/LAUNCHER activities in this package, follows an alias to its target class and builds
 * that activity with the same intent. It then walks the view tree to print every visible,
 * non-empty text.
 */
package com.dratenex.photohide.videohide.photohideapp.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the app the way a phone's launcher does and prints the texts its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherOpensTheLockScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first matching entry is checked. If there is none, get(0) throws and the test
        // fails.
        ResolveInfo entry = entries.get(0);
        // An activity-alias entry carries the real class in targetActivity. A plain activity entry
        // leaves that null and uses name.
        Class<?> target = Class.forName(entry.activityInfo.targetActivity != null ? entry.activityInfo.targetActivity : entry.activityInfo.name);
        assertEquals(TimerVaultPasswordInputActivity.class, target);

        // The intent keeps the launcher action and category, with the component set to the entry's
        // own name, which may be the alias.
        Activity activity = Robolectric.buildActivity(target.asSubclass(Activity.class),
                new Intent(launch).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Launcher entry: " + entry.activityInfo.name);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + ") shows: " + texts);
        // isShown is true only if the button and every ancestor are visible and attached to a
        // window.
        assertTrue(activity.findViewById(R.id.btn_confirm).isShown());
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE stops the walk for its whole
     * subtree, so texts inside hidden or gone containers are left out. Buttons extend TextView, so
     * their labels are collected too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
