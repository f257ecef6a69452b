/*
 * Keeps the activity's selectedQuestion in step with the spinner. Each selection copies the
 * question text at the chosen position from the array given at construction.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSecurityQuestionActivity;

public class SecurityQuestionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TimerVaultSecurityQuestionActivity activity;
    public final String[] questions;

    public SecurityQuestionSpinnerListener(TimerVaultSecurityQuestionActivity timerVaultSecurityQuestionActivity, String[] questions) {
        this.activity = timerVaultSecurityQuestionActivity;
        this.questions = questions;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the array directly, so the array must list the questions in the
        // spinner's order. A shorter array throws ArrayIndexOutOfBoundsException.
        this.activity.selectedQuestion = this.questions[position];
    }

    /**
     * Losing the selection leaves the last stored question in place.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
