/*
 * Shows the help page address from resources inside an in-app WebView with JavaScript on; Back
 * steps through the page history before leaving the screen.
 */
package com.telvovel.trioangle.profile;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;

/**
 * Help page: shows R.string.helplink in a web view.
 */
public class HelpActivity extends BaseActivity {
    public WebView webView;
    public ImageView help_title_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this, getWindow().getDecorView());
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.helplink));
    }

    @Override
    public void onBackPressed() {
        // Only when the page has no earlier entry does Back close the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
