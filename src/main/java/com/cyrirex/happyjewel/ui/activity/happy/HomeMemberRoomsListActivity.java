/*
 * Passes a community id and a building id to HomeMemberRoomsListFragment: launch stores both as
 * extras, and loadData reads them back under the same keys, creates the fragment and swaps it into
 * content_container of layout_content.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberRoomsListFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberRoomsListActivity extends BaseActivity {

    /**
     * The argument order matches newInstance: community first, then building.
     */
    public static void launch(Context context, int communityId, int buildingId) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberRoomsListActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("buildingId", buildingId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("房间");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        // A missing extra becomes 0 for either id, and nothing is validated before the fragment is
        // created.
        int communityId = getIntent().getIntExtra("communityId", 0);
        int buildingId = getIntent().getIntExtra("buildingId", 0);
        HomeMemberRoomsListFragment fragment = HomeMemberRoomsListFragment.newInstance(communityId,buildingId);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
