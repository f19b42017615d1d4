/*
 * Subclasses shape the screen through hooks. Returning another layout from getBaseLayout skips
 * both inflations, and returning -1 from getToolbarLayout or getLayoutId skips that part. The
 * title-bar helpers depend on the title bar's views, so they work only when it was inflated.
 * EventBus registration in onCreate is matched by unregistration in onDestroy.
 */
package com.tozzais.baselibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrirex.happyjewel.R;
import com.tozzais.baselibrary.util.toast.ToastCommom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: a title bar (back arrow, title, right text, divider line) over a content frame
 * into which getLayoutId() is inflated, then ButterKnife, EventBus, initView, initListener and
 * loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;
    /** True while the first load of the screen may show its loading dialog. */
    protected boolean isLoad = true;
    /** The title bar's right text (null without a title bar). */
    protected TextView tv_right;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getBaseLayout());
        // Inflation happens only into the default base layout, because its fl_toolbar and
        // fl_content frames receive the title bar and the content.
        if (getBaseLayout() == R.layout.activity_base) {
            LayoutInflater inflater = LayoutInflater.from(this);
            if (getToolbarLayout() != -1) {
                inflater.inflate(getToolbarLayout(), (ViewGroup) findViewById(R.id.fl_toolbar), true);
                findViewById(R.id.iv_back).setOnClickListener(v -> back());
                tv_right = findViewById(R.id.tv_right);
                tv_right.setOnClickListener(v -> rightTextClick());
            }
            if (getLayoutId() != -1) {
                inflater.inflate(getLayoutId(), (ViewGroup) findViewById(R.id.fl_content), true);
            }
        }
        setStatusBar();
        // Binding comes after all inflation so the bound views exist; the unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // onEvent(Object) gives EventBus the @Subscribe method it needs in order to register, and
        // as declared it receives every posted event.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initListener();
        loadData();
    }

    protected int getBaseLayout() {
        return R.layout.activity_base;
    }

    protected int getToolbarLayout() {
        return R.layout.layout_title_bar;
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initListener() {
    }

    public void loadData() {
    }

    @Subscribe
    public void onEvent(Object event) {
    }

    protected void setStatusBar() {
    }

    public void setBackTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(View.VISIBLE);
    }

    public void rightTextClick() {
    }

    public void setLineVisibility() {
        findViewById(R.id.view_line).setVisibility(View.VISIBLE);
    }

    /**
     * The title bar's back arrow calls this, so a subclass can override it to change what the
     * arrow does.
     */
    public void back() {
        finish();
    }

    public void tsg(String msg) {
        ToastCommom.createToastConfig().ToastShow(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The guard skips unbinding when unbinder was never set; a bound screen clears its views
        // here.
        if (unbinder != null) unbinder.unbind();
    }
}
