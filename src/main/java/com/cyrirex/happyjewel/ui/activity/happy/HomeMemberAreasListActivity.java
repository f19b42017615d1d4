/*
 * Shows HomeMemberAreasListFragment in the shared layout_content container. No extras are passed,
 * so the fragment is created without parameters, and this screen only adds a back title and a
 * divider line around it.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberAreasListFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberAreasListActivity extends BaseActivity {

    public static void launch(Context context) {
        // Returns early when Utils.isFastClick() is false, so no activity is started.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberAreasListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("小区");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        HomeMemberAreasListFragment fragment = HomeMemberAreasListFragment.newInstance();
        // replace rather than add, so running loadData again swaps in a new fragment instead of
        // stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
