/*
 * Shows the user's houses in one community by installing a list fragment built from the
 * communityId extra.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeManageFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 我的房屋，本人房屋列表
 */
public class HomeManageListActivity extends BaseActivity {

    public static void launch(Context context, int communityId) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeManageListActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("我的房屋");
        setLineVisibility();
    }

    /**
     * Set as a side effect inside the newInstance call in loadData, so it holds 0 until then, and
     * also when the extra is missing.
     */
    int communityId;

    @Override
    public void loadData() {
        // The value of the assignment, the extra or 0, is what newInstance receives.
        HomeManageFragment fragment = HomeManageFragment.newInstance(communityId=getIntent().getIntExtra("communityId", 0));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment)
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }
}
