/*
 * Opens a job-search screen that hosts a WantWorkFragment inside the shared content layout. launch
 * returns without starting anything when Utils.isFastClick() is false. loadData puts a new
 * fragment into content_container with replace, so calling it again swaps the fragment rather than
 * stacking another.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.WantWorkFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * @Description: 我要工作
 */
public class WantWorkActivity extends BaseActivity {
    public static void launch(Context context) {
        // A false result ends the call silently, and no activity is started.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, WantWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("我要工作");
    }

    @Override
    public void loadData() {
        WantWorkFragment fragment = new WantWorkFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

}
