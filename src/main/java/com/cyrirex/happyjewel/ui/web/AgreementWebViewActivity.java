/*
 * The launcher packs the URL and title into the intent under the keys "url" and "title", and
 * initView reads them back to set the title bar and load the page.
 */
package com.cyrirex.happyjewel.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.cyrirex.happyjewel.R;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * An agreement or policy page, shown in a WebView under its title.
 */
public class AgreementWebViewActivity extends BaseActivity {

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, AgreementWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These keys must match the ones written in launch; a missing extra comes back as null.
        setBackTitle(getIntent().getStringExtra("title"));
        setLineVisibility();
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
