/*
 * Shows an HTML article in a WebView and runs a reading timer tied to a task request. launch
 * passes a relateId and the article HTML. initView stores both and configures the WebView.
 * loadData first reports the task through ApiManager.getService1().getCompleteTask, then wraps the
 * HTML in a viewport and style header and loads it. If the response code is 0, a Handler counts
 * down ten seconds in tv_buy; code 201 shows a fixed completion text instead. onDestroy detaches
 * and destroys the WebView and drops any pending countdown message.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.request.happy.RequestCompleteTask;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 文章详情
 */
public class LearnDetailActivity extends BaseActivity {

    /**
     * data must be non-null, because setData calls contains on it.
     */
    public static void launch(Context context, String relateId, String data) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, LearnDetailActivity.class);
        intent.putExtra("relateId", relateId);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    private String relateId, data;
    /**
     * Seconds left on the countdown. It starts at 10 to match the "00:10" shown when counting
     * begins, and handleMessage lowers it once per message.
     */
    private int time = 10;

    @Override
    public void initView(Bundle savedInstanceState) {
        setLineVisibility();
        relateId = getIntent().getStringExtra("relateId");
        data = getIntent().getStringExtra("data");

        setBackTitle("详情");

        initSetting();
    }

    private void initSetting() {
        try {
            // These interface names are removed before JavaScript is enabled below; a failure is
            // only printed, so setup continues.
            web_view.removeJavascriptInterface("searchBoxJavaBridge_");
            web_view.removeJavascriptInterface("accessibility");
            web_view.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        // Single-column layout and overview mode, together with the viewport and max-width rules
        // added in setData, keep the article within the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView instead of being passed to
                // another app; returning true marks the URL as handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_detail;
    }

    @Override
    public void loadData() {
        // The read is reported before the article is rendered; the countdown starts only from the
        // request's callback, not here.
        completeTask();
        setData(data);
    }

    public void setData(String content) {
        // Every occurrence of "text-indent: 2em;" is stripped. replaceAll takes a regex, but this
        // pattern has no special characters, so it matches literally.
        if (content.contains("text-indent: 2em;")) {
            content = content.replaceAll("text-indent: 2em;", "");
        }
        // The head forces device-width scaling with zoom disabled and caps images and all elements
        // at 100% width, so wide content does not overflow sideways.
        String html = "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0,user-scalable=no'> <style>img{max-width: 100% !important; width:auto; height:auto;} body{width: 100%;} *{margin: 0; padding: 0; max-width: 100% !important}</style></head>" + content;
        // The UTF-8 encoding is given explicitly, so non-ASCII text in the content is decoded
        // correctly.
        web_view.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    /**
     * 完成任务
     */
    private void completeTask() {
        RequestCompleteTask task = new RequestCompleteTask();
        // relateId was read from the Intent in initView, so initView must have run before this
        // request is built; score is sent empty.
        task.alias = "阅读文章";
        task.relateId = relateId;
        task.score = "";
        new RxHttp<Result>().send(ApiManager.getService1().getCompleteTask(task), new Response<Result>(isLoad, mActivity) {
            @Override
            public void onNext(Result result) {
                // Code 0 starts the countdown, code 201 shows one of two texts chosen by an exact
                // match on result.msg, and any other code leaves the views unchanged.
                if (result.code == 0) {
                    // 成功后开始十秒倒计时
                    tv_buy.setText("00:10");
                    tv_title_name.setText("剩余时间：");

                    // The first message is sent without delay, so handleMessage at once changes
                    // the display from 00:10 to 00:09.
                    mHandler.sendEmptyMessage(1);
                } else if (result.code == 201) {
                    if ("该任务每天只能获取6分".equals(result.msg)) {
                        tv_buy.setText("今日阅读已达上限");
                        tv_title_name.setText("");
                    } else {
                        tv_buy.setText("阅读完成");
                        tv_title_name.setText("");
                    }
                }
            }
        });
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message lowers time by one and reschedules itself a second later: from 10 it
            // shows 00:09, 00:08 and so on down to 00:00, and the next message takes the else
            // branch. The "00:0" prefix fits because only 0 to 9 are ever shown.
            if (time > 0) {
                time--;
                tv_buy.setText("00:0" + time);

                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // Sets time to 60 and shows the completion text; no further message is posted, so
                // the countdown stops.
                time = 60;
                tv_title_name.setText("");
                tv_buy.setText("阅读完成");
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy; the pending message is removed and the
        // handler field nulled afterwards.
        DestoryWebview();
        super.onDestroy();
        // Removing message 1 stops a scheduled tick from reaching the views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
    }

    private void DestoryWebview() {
        if (web_view != null) {

            // The WebView is detached from its parent before destroy is called on it.
            ViewGroup parent = (ViewGroup) web_view.getParent();
            if (parent != null) {
                parent.removeView(web_view);
            }

            web_view.removeAllViews();
            web_view.destroy();
        }
    }
}
