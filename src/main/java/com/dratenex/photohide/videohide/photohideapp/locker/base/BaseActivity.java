package com.dratenex.photohide.videohide.photohideapp.locker.base;

import androidx.appcompat.app.AppCompatActivity;

/** The common base of the app's plain screens. */
public class BaseActivity extends AppCompatActivity {
}
