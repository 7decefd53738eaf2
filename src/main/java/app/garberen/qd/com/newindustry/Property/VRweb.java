/*
 * Opens the address from the "vrLink" extra in a WebView with JavaScript and wide viewport
 * enabled, and keeps links the page follows inside the same view. The back button closes the
 * screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows the VR tour whose address arrives in the "vrLink" extra, inside this WebView.
 */
public class VRweb extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vrweb);
        ButterKnife.bind(this);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        web.loadUrl(getIntent().getStringExtra("vrLink"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
