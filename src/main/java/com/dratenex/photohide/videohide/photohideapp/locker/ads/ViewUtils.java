/*
 * Walks a view tree once and gives every view except text fields a touch listener that hides the
 * soft keyboard.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtils {

    /** Touching anywhere outside a text field hides the keyboard. */
    public static void setupUi(final Activity activity, View view) {
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view's own clicks and scrolling
            // still work; any touch listener set earlier is replaced.
            view.setOnTouchListener((v, event) -> {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = activity.getCurrentFocus();
                if (focus != null) {
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                return false;
            });
        }
        // Recursion reaches every descendant present now, but views added after this call get no
        // listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUi(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
