package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.CommunityFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 小区列表: isOpen opens a community's doors, otherwise its homes; isKeyOpen (started for a
 * result) hands the community picked back as "item".
 */
public class CommunityListActivity extends BaseActivity {

    /** Phone open: a community opens its doors. */
    public static void launch(Context context) {
        launch(context, true);
    }

    public static void launch(Context context, boolean isOpen) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, CommunityListActivity.class);
        intent.putExtra("isOpen", isOpen);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("选择小区");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        CommunityFragment fragment = CommunityFragment.newInstance(getIntent().getBooleanExtra("isOpen", true),
                getIntent().getBooleanExtra("isKeyOpen", false));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }
}
