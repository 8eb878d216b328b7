/*
 * Shows one bundled asset page in a full-screen WebView under a caller-given title; start() packs
 * the title and asset file name into Intent extras, and onCreate reads them back.
 */
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.nil.sdk.ui.BaseAppCompatActivity;

public class WebHtmlActivity extends BaseAppCompatActivity {
    public static void start(Activity activity, String title, String assetFileName) {
        activity.startActivity(new Intent(activity, WebHtmlActivity.class).putExtra("title", title).putExtra("file", assetFileName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        // The android_asset URL prefix maps to the app's assets folder, so the file extra is a
        // path relative to it.
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("file"));
    }
}
