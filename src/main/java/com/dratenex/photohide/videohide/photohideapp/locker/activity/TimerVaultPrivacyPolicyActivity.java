/*
 * Shows the privacy policy page in a WebView with JavaScript turned on, loading a fixed address in
 * onCreate. A close icon gets a PrivacyPolicyCloseListener, and back runs the base handling and
 * then finishes the screen.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.base.BaseActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.PrivacyPolicyCloseListener;

public class TimerVaultPrivacyPolicyActivity extends BaseActivity {
    public ImageView close;
    public WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_privacy_policy);
        this.close = (ImageView) findViewById(R.id.iv_close);
        this.close.setOnClickListener(new PrivacyPolicyCloseListener(this));
        this.webView = (WebView) findViewById(R.id.webView);
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("https://privacy.example/clock-vault.html");
    }
}
