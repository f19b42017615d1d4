/*
 * Forwards a single int id from the caller to HomeMemberBuildsListFragment: launch stores it under
 * the extra key "id", and loadData reads it back, passes it to newInstance and places the fragment
 * in content_container.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberBuildsListFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberBuildsListActivity extends BaseActivity {

    public static void launch(Context context, int id) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberBuildsListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("楼栋");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        // The key must match the one written in launch; if the extra is absent, the fragment is
        // built with id 0.
        int id = getIntent().getIntExtra("id", 0);
        HomeMemberBuildsListFragment fragment = HomeMemberBuildsListFragment.newInstance(id);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
