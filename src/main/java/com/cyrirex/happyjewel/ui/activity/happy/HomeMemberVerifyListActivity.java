/*
 * Passes a community id to HomeMemberVerifyListFragment: launch stores it under "communityId", and
 * loadData reads it back, creates the fragment and shows it in content_container with a back title
 * and a divider line.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberVerifyListFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberVerifyListActivity extends BaseActivity {

    public static void launch(Context context, int communityId) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberVerifyListActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("入住审批");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        // The local is named id but reads the "communityId" key written by launch; a missing extra
        // yields 0.
        int id = getIntent().getIntExtra("communityId", 0);
        HomeMemberVerifyListFragment fragment = HomeMemberVerifyListFragment.newInstance(id);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
