/*
 * Saves the security answer and question when the user confirms, then moves on to the main screen.
 * An empty answer shows a toast and returns with nothing stored. Otherwise the keyboard is hidden
 * and three values are written: the answer, the question last chosen through
 * SecurityQuestionSpinnerListener, and the intro-shown flag. The main activity is then started,
 * this one is finished, and an interstitial may be shown.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSecurityQuestionActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

public class SecurityAnswerSaveListener implements View.OnClickListener {
    public final TimerVaultSecurityQuestionActivity activity;

    public SecurityAnswerSaveListener(TimerVaultSecurityQuestionActivity timerVaultSecurityQuestionActivity) {
        this.activity = timerVaultSecurityQuestionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only an empty string is rejected; an answer made of spaces passes and is stored as
        // typed.
        if (this.activity.answerInput.getText().toString().isEmpty()) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.empty_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.answerInput.getWindowToken(), 0);
        PreferenceHelper.putString(this.activity.activity, PreferenceHelper.KEY_SECURITY_ANSWER, this.activity.answerInput.getText().toString());
        // The question stored is whatever selectedQuestion holds at the moment of the click.
        PreferenceHelper.putString(this.activity.activity, PreferenceHelper.KEY_SECURITY_QUESTION, this.activity.selectedQuestion);
        PreferenceHelper.putBoolean(this.activity.activity, PreferenceHelper.KEY_INTRO_SHOWN, true);
        this.activity.startActivity(new Intent(this.activity.activity, TimerVaultMainActivity.class));
        this.activity.finish();
        AdManager.showInterstitialRandomly(1);
    }
}
