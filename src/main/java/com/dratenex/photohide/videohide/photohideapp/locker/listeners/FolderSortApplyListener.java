/*
 * Applies the choices from the sort dialog. The checked buttons of the two radio groups are read,
 * sort order and sort type are written to preferences, a file reload is started, and then the
 * dialog is dismissed. Both preference writes happen before the load task is created, so the
 * reload starts after the new choice is stored.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

public class FolderSortApplyListener implements View.OnClickListener {
    public final TimerVaultFolderOpenActivity activity;
    /**
     * Read only for order; its checked id is compared against asc_order_radio alone.
     */
    public final RadioGroup orderGroup;
    /**
     * Read only for type; its checked id is compared against sort_name_radio and sort_size_radio.
     */
    public final RadioGroup typeGroup;
    public final Dialog dialog;

    /**
     * The first radio group becomes the order group and the second the type group. If a caller
     * swaps them, both settings fall through to descending and last-modified.
     */
    public FolderSortApplyListener(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity, RadioGroup radioGroup, RadioGroup radioGroup2, Dialog dialog) {
        this.activity = timerVaultFolderOpenActivity;
        this.orderGroup = radioGroup;
        this.typeGroup = radioGroup2;
        this.dialog = dialog;
    }

    // Saves the chosen sort order and sort type, then reloads the folder.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int checkedRadioButtonId = this.orderGroup.getCheckedRadioButtonId();
        int checkedRadioButtonId2 = this.typeGroup.getCheckedRadioButtonId();
        // Any order button other than asc_order_radio is saved as descending, including none checked
        // (id -1).
        if (checkedRadioButtonId == R.id.asc_order_radio) {
            PreferenceHelper.putString(this.activity.activity, PreferenceHelper.SORT_ORDER_KEY, AppConstants.sortAscending);
        } else {
            PreferenceHelper.putString(this.activity.activity, PreferenceHelper.SORT_ORDER_KEY, AppConstants.sortDescending);
        }
        // sort_name_radio maps to name and sort_size_radio maps to size. Every other id, including -1 for
        // no selection, maps to last-modified.
        if (checkedRadioButtonId2 == R.id.sort_name_radio) {
            PreferenceHelper.putString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY, AppConstants.sortName);
        } else if (checkedRadioButtonId2 == R.id.sort_size_radio) {
            PreferenceHelper.putString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY, AppConstants.sortSize);
        } else {
            PreferenceHelper.putString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY, AppConstants.sortModified);
        }
        // This reload passes false, while the swipe-refresh and message-driven reloads pass true.
        this.activity.new LoadFilesTask(false).execute();
        this.dialog.dismiss();
    }
}
