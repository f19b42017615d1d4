/*
 * Shows HomeVisitorAuthFragment in the shared layout_content container with only a back title;
 * launch passes no extras, and the fragment is created through newInstance without arguments.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeVisitorAuthFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeVisitorAuthActivity extends BaseActivity {

    public static void launch(Context context) {
        // Nothing is started when Utils.isFastClick() returns false.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeVisitorAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("访客授权");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    /**
     * Holds the fragment created in loadData and is null before that runs.
     */
    HomeVisitorAuthFragment fragment;

    @Override
    public void loadData() {
        fragment = HomeVisitorAuthFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
