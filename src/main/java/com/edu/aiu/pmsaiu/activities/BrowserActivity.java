/*
 * Shows a web page inside the app. The URL and the toolbar title come from the "report_url" and
 * "report_title" extras, and the WebView loads the URL with JavaScript enabled. The progress bar
 * made visible at start is hidden once the WebViewClient reports that the page finished loading.
 */
package com.edu.aiu.pmsaiu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;

import org.greenrobot.eventbus.Subscribe;

public class BrowserActivity extends BaseActivity implements View.OnClickListener{

    WebView pak_wv;
    String url, title;
    ImageView topbackbtn;
    TextView toolbar_title;
    ProgressBar progressBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_browser;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        pak_wv = (WebView) findViewById(R.id.pak_wv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        user_image.setVisibility(View.INVISIBLE);

        // With no extras nothing is loaded, the title is left as it is, the back button gets no
        // listener and the progress bar stays visible.
        if(getIntent().getExtras() != null){
            url = getIntent().getExtras().getString("report_url");
            title = getIntent().getExtras().getString("report_title");
            titleToolBar.setText(title);
            back_btn.setOnClickListener(this);
            pak_wv.getSettings().setJavaScriptEnabled(true); //Enable javascript
            // Setting a WebViewClient also keeps link clicks loading inside this WebView instead
            // of passing them to a separate browser app.
            pak_wv.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // onPageFinished can fire more than once, for example on redirects; the bar is
                    // only ever hidden here and never made visible again.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

            pak_wv.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

    // Response
    @Subscribe
    public void response(String res){
    }
}
