package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.ComponentToggler;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the launcher entry between six aliases and remembers the chosen one by its index.
 */
public class TimerVaultIconChangeActivity extends BaseActivity implements View.OnClickListener {

    public List<String> aliasNames;

    public Activity activity;

    public ImageView ivCheck1;
    public ImageView ivCheck2;
    public ImageView ivCheck3;
    public ImageView ivCheck4;
    public ImageView ivCheck5;
    public ImageView ivCheck6;

    /**
     * Only an initial value; onCreate replaces it with the alias at the stored index.
     */
    public String currentAlias = "com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_clock";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_change);
        activity = TimerVaultIconChangeActivity.this;

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(this);

        // The list order sets the index saved under KEY_SELECTED_ICON and matches
        // checked1..checked6 and ivCheck1..ivCheck6. Reordering it changes which alias a saved
        // index means.
        aliasNames = new ArrayList<>();
        aliasNames.add("com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_clock");//clock
        aliasNames.add("com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_calc1");//1
        aliasNames.add("com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_calc2");//2
        aliasNames.add("com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_virus");//3
        aliasNames.add("com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_weather");//4 weather
        aliasNames.add("com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_music");

        ((FrameLayout) findViewById(R.id.checked1)).setOnClickListener(this);
        ((FrameLayout) findViewById(R.id.checked2)).setOnClickListener(this);
        ((FrameLayout) findViewById(R.id.checked3)).setOnClickListener(this);
        ((FrameLayout) findViewById(R.id.checked4)).setOnClickListener(this);
        ((FrameLayout) findViewById(R.id.checked5)).setOnClickListener(this);
        ((FrameLayout) findViewById(R.id.checked6)).setOnClickListener(this);

        ivCheck1 = findViewById(R.id.iv_check1);
        ivCheck1.setVisibility(View.GONE);
        ivCheck2 = findViewById(R.id.iv_check2);
        ivCheck2.setVisibility(View.GONE);
        ivCheck3 = findViewById(R.id.iv_check3);
        ivCheck3.setVisibility(View.GONE);
        ivCheck4 = findViewById(R.id.iv_check4);
        ivCheck4.setVisibility(View.GONE);
        ivCheck5 = findViewById(R.id.iv_check5);
        ivCheck5.setVisibility(View.GONE);
        ivCheck6 = findViewById(R.id.iv_check6);
        ivCheck6.setVisibility(View.GONE);


        // The stored index must be in 0..5; aliasNames.get throws for anything outside that range.
        int selectedicon = PreferenceHelper.getInt(activity, PreferenceHelper.KEY_SELECTED_ICON);
        currentAlias = aliasNames.get(selectedicon);

        if (selectedicon == 0) {
            ivCheck1.setVisibility(View.VISIBLE);
        }
        if (selectedicon == 1) {
            ivCheck2.setVisibility(View.VISIBLE);
        }
        if (selectedicon == 2) {
            ivCheck3.setVisibility(View.VISIBLE);
        }
        if (selectedicon == 3) {
            ivCheck4.setVisibility(View.VISIBLE);
        }
        if (selectedicon == 4) {
            ivCheck5.setVisibility(View.VISIBLE);
        }
        if (selectedicon == 5) {
            ivCheck6.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes the chosen alias as the launcher component and the rest as the other component names.
     * The index is saved only after apply() returns.
     */
    public void changeLauncherIcon(String newAlias, List<String> aliasesToRemove, int whichIcon) {

        new ComponentToggler
                .Builder(activity)
                .setLauncherComponent(newAlias)
                .setComponentNames(aliasesToRemove)
                .setPackageName("com.dratenex.photohide.videohide.photohideapp.locker")
                .build()
                .apply();

        Toast.makeText(activity, "App Icon Changed. Please read 'Note'", Toast.LENGTH_LONG).show();
        PreferenceHelper.putInt(activity, PreferenceHelper.KEY_SELECTED_ICON, whichIcon);

    }


    @Override
    public void onClick(View view) {
        // Only ivBack and the six frames use this listener, so the default 0 matters only for
        // checked1. ivBack returns before the alias lookup.
        int whichIcon = 0;

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.checked1:

                ivCheck1.setVisibility(View.VISIBLE);
                ivCheck2.setVisibility(View.GONE);
                ivCheck3.setVisibility(View.GONE);
                ivCheck4.setVisibility(View.GONE);
                ivCheck5.setVisibility(View.GONE);
                ivCheck6.setVisibility(View.GONE);


                whichIcon = 0;

                break;
            case R.id.checked2:

                ivCheck1.setVisibility(View.GONE);
                ivCheck2.setVisibility(View.VISIBLE);
                ivCheck3.setVisibility(View.GONE);
                ivCheck4.setVisibility(View.GONE);
                ivCheck5.setVisibility(View.GONE);
                ivCheck6.setVisibility(View.GONE);


                whichIcon = 1;
                break;
            case R.id.checked3:

                ivCheck1.setVisibility(View.GONE);
                ivCheck2.setVisibility(View.GONE);
                ivCheck3.setVisibility(View.VISIBLE);
                ivCheck4.setVisibility(View.GONE);
                ivCheck5.setVisibility(View.GONE);
                ivCheck6.setVisibility(View.GONE);


                whichIcon = 2;
                break;
            case R.id.checked4:

                ivCheck1.setVisibility(View.GONE);
                ivCheck2.setVisibility(View.GONE);
                ivCheck3.setVisibility(View.GONE);
                ivCheck4.setVisibility(View.VISIBLE);
                ivCheck5.setVisibility(View.GONE);
                ivCheck6.setVisibility(View.GONE);


                whichIcon = 3;
                break;
            case R.id.checked5:

                ivCheck1.setVisibility(View.GONE);
                ivCheck2.setVisibility(View.GONE);
                ivCheck3.setVisibility(View.GONE);
                ivCheck4.setVisibility(View.GONE);
                ivCheck5.setVisibility(View.VISIBLE);
                ivCheck6.setVisibility(View.GONE);


                whichIcon = 4;
                break;
            case R.id.checked6:

                ivCheck1.setVisibility(View.GONE);
                ivCheck2.setVisibility(View.GONE);
                ivCheck3.setVisibility(View.GONE);
                ivCheck4.setVisibility(View.GONE);
                ivCheck5.setVisibility(View.GONE);
                ivCheck6.setVisibility(View.VISIBLE);

                whichIcon = 5;
                break;
        }

        String newAlias = aliasNames.get(whichIcon);

        // Tapping the option already in use does nothing, so the toggle and the saved index are
        // not redone.
        if (!newAlias.equalsIgnoreCase("") && !newAlias
                .equalsIgnoreCase(currentAlias)) {

            // Works on a copy so aliasNames keeps all six entries; remove(Object) drops the chosen
            // alias and leaves the other five.
            List<String> aliasesToRemove = new ArrayList<>(aliasNames);
            aliasesToRemove.remove(newAlias);

            changeLauncherIcon(newAlias, aliasesToRemove, whichIcon);

            // Recorded so a second tap on the same option is skipped.
            currentAlias = newAlias;
        }

    }
}
