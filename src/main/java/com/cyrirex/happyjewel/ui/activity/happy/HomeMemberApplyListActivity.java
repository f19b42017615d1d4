/*
 * Hosts a single list screen: launch starts the activity with no extras, initView sets the back
 * title and shows the divider line, and loadData places a new HomeMemberApplyListFragment into
 * content_container of the shared layout_content layout.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberApplyListFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberApplyListActivity extends BaseActivity {

    public static void launch(Context context) {
        // Whenever Utils.isFastClick() returns false, the method returns before any Intent is
        // built, so nothing is started.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberApplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("申请记录");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        HomeMemberApplyListFragment fragment = HomeMemberApplyListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
