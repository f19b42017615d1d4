/*
 * Hosts CommunityEquipmentFragment in a plain content container and passes it the community id
 * taken from the launch intent.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.CommunityEquipmentFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 小区门禁：the doors of one community, opened by phone.
 */
public class CommunityEquipmentActivity extends BaseActivity {

    public static void launch(Context context, int communityId) {
        // Launches only when Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, CommunityEquipmentActivity.class);
        // The id travels as an int extra.
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("手机开门");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        // A missing extra gives community id 0.
        CommunityEquipmentFragment fragment = CommunityEquipmentFragment.newInstance(getIntent().getIntExtra("communityId", 0));
        // replace leaves exactly one fragment in content_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }
}
