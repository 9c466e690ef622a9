/*
 * Activity that loads the site address held in a string resource into a WebView as soon as the
 * screen is created.
 */
package com.example.myapplication.bonyadealmahdi.WordPressBonyad;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.bonyadealmahdi.R;

/** Shows the foundation's site in a WebView. */
public class MainActivityWordPressBonyad extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_word_press_bonyad);
        WebView webView = findViewById(R.id.webview_bonyad);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing each
        // link to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.url_site_bonyad));
    }
}
