/*
 * Loads the "weburl" extra into a WebView and ties a non-cancellable loading dialog to the page
 * callbacks: it is shown when a page starts and dismissed when one finishes. The back arrow and
 * system back both go through onBackPressed. That method leaves the activity only once the WebView
 * has no page left to return to.
 */
package com.telvovel.trioangle.travelling;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.util.CommonMethods;

/**
 * Pays a reservation on the server's payment page. The caller builds the page address from the
 * baseurl string ("pay_now?reservation_id=...&token=..." or "multiple_pay_now?...") and passes it
 * as the "weburl" extra; the page itself takes the payment and tells the guest how it went. Back
 * steps back through the page's history before it leaves the screen.
 */
public class PaymentWebView extends BaseActivity {

    public WebView webView;
    public ImageView backButton;
    public Dialog_loading loadingDialog;
    public CommonMethods commonMethods;
    public String webUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web_view);
        commonMethods = new CommonMethods();
        loadingDialog = new Dialog_loading(this);
        loadingDialog.setCancelable(false);

        backButton = findViewById(R.id.payment_web_back);
        webView = findViewById(R.id.payment_webview);
        commonMethods.setupBackArrow(backButton, this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings settings = webView.getSettings();
        // The page is loaded with scripting and DOM storage switched on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isFinishing guard keeps the dialog from being shown on an activity that is
                // closing. The isShowing check stops it being shown again when a new page starts
                // before the last one finished, as on redirects.
                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

        webUrl = getIntent().getStringExtra("weburl");
        // A missing extra leaves the WebView blank; no page starts, so the dialog never appears.
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page of history; only with nothing left does the dialog close
        // and the screen finish.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // The dialog is dismissed before finish so it isn't left attached to a finished activity.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
