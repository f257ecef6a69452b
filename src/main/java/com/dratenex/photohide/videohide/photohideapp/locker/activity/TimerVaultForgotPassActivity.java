package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

/**
 * Resets the password when the answer to the stored security question is correct.
 */
public class TimerVaultForgotPassActivity extends Activity implements View.OnClickListener {

    public Activity cxt;
    public EditText answerInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        cxt = TimerVaultForgotPassActivity.this;

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(this);
        ((TextView) findViewById(R.id.button)).setOnClickListener(this);

        answerInput = (EditText) findViewById(R.id.etAnswer);

        TextView textViewQuestion = (TextView) findViewById(R.id.tvQuestion);
        textViewQuestion.setText(PreferenceHelper.getString(cxt,
                PreferenceHelper.KEY_SECURITY_QUESTION));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // action on click of back button
            case R.id.ivBack:
                finish();
                break;
            case R.id.button:
                // An empty answer is rejected before any comparison.
                if (answerInput.getText().toString().isEmpty()) {
                    answerInput.setError(getResources().getString(R.string.validation));
                } else {
                    String answer = answerInput.getText().toString();
                    String storedAnswer = PreferenceHelper.getString(cxt, PreferenceHelper.KEY_SECURITY_ANSWER);

                    // Case is ignored ("Paris" matches "paris"), but spaces are not trimmed, so a
                    // trailing space fails.
                    if (storedAnswer.equalsIgnoreCase(answer)) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard before leaving this screen.
                        inputManager.hideSoftInputFromWindow(answerInput.getWindowToken(), 0);
                        // Clears the password flag and value and sets both stored times to 0, so
                        // no earlier state carries into the new password setup.
                        PreferenceHelper.putBoolean(cxt, PreferenceHelper.KEY_PASSWORD_SET, false);
                        PreferenceHelper.putString(cxt, PreferenceHelper.KEY_PASSWORD, "");
                        PreferenceHelper.putLong(cxt, PreferenceHelper.KEY_LOCK_START_TIME, 0L);
                        PreferenceHelper.putLong(cxt, PreferenceHelper.KEY_LOCK_END_TIME, 0L);

                        startActivity(new Intent(
                                getApplicationContext(),
                                TimerVaultPasswordInputActivity.class));
                        // Finishing removes this screen from the back stack after the password
                        // input opens.
                        finish();
                    } else
                        answerInput.setError(getResources().getString(
                                R.string.validation1));
                }
                break;
        }
    }

}
