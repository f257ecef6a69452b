/*
 * Lets the user pick a security question from a spinner and type an answer. onCreate fills the
 * spinner from the security_questions string array and sets the first question as the default. It
 * then hands the spinner, the question label and the back icon to listener classes that are given
 * this activity. Pressing back opens the password input screen before this one closes.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.ViewUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SecurityAnswerSaveListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SecurityQuestionBackListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SecurityQuestionSpinnerListener;

public class TimerVaultSecurityQuestionActivity extends Activity {
    public Activity activity;
    public EditText answerInput;
    public ImageView backButton;
    public Context context;
    public TextView questionLabel;
    public LinearLayout formLayout;
    public String selectedQuestion;
    public Spinner questionSpinner;

    @Override
    public void onBackPressed() {
        // The password screen is started first, then the base handling closes this one, so back
        // from here leads to PIN entry.
        startActivity(new Intent(this.activity, TimerVaultPasswordInputActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_security_question);
        this.context = this;
        this.activity = this;
        this.questionLabel = (TextView) findViewById(R.id.tvQuestion);
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.answerInput = (EditText) findViewById(R.id.etAnswer);
        this.formLayout = (LinearLayout) findViewById(R.id.linearLayoutScroll);
        ViewUtils.setupUi(this, this.formLayout);
        this.answerInput.requestFocus();
        this.questionSpinner = (Spinner) findViewById(R.id.spinnerSafetyQuestion);
        this.questionSpinner.getBackground().setColorFilter(getResources().getColor(R.color.tint), PorterDuff.Mode.SRC_ATOP);
        // Both arrays come from the same resource: the first feeds the adapter, the second is read
        // for selectedQuestion and by the spinner listener, so their positions match one for one.
        String[] questionList = getResources().getStringArray(R.array.security_questions);
        String[] questionValues = getResources().getStringArray(R.array.security_questions);
        ArrayAdapter<String> questionAdapter = new ArrayAdapter<>(this.context, R.layout.spinner_item, questionList);
        questionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Set to the first question before any selection event arrives.
        this.selectedQuestion = questionValues[0];
        this.questionSpinner.setAdapter(questionAdapter);
        this.questionSpinner.setOnItemSelectedListener(new SecurityQuestionSpinnerListener(this, questionValues));
        // The question label carries the save listener, so tapping it is what submits the answer.
        this.questionLabel.setOnClickListener(new SecurityAnswerSaveListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new SecurityQuestionBackListener(this));
    }
}
