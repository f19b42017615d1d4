/*
 * Carries a room id and the device fields (serial, MAC, key string and model value) from the
 * caller to HomeMemberListFragment. launch packs them into Intent extras, and loadData unpacks the
 * same keys and passes them in the same order to newInstance before showing the fragment in
 * content_container.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberListFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberListActivity extends BaseActivity {

    /**
     * The three string values may be null; they are stored as given and read back as null in
     * loadData.
     */
    public static void launch(Context context, int roomId, String devSn, String devMac, String eKey, int deviceModelValue) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberListActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("devSn", devSn);
        intent.putExtra("devMac", devMac);
        intent.putExtra("eKey", eKey);
        intent.putExtra("deviceModelValue", deviceModelValue);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("房屋成员");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        // Missing int extras default to 0 and missing string extras come back null; the fragment
        // receives these defaults without any check here.
        int roomId = getIntent().getIntExtra("roomId", 0);
        String devSn = getIntent().getStringExtra("devSn");
        String devMac = getIntent().getStringExtra("devMac");
        String eKey = getIntent().getStringExtra("eKey");
        int deviceModelValue = getIntent().getIntExtra("deviceModelValue", 0);
        // The argument order must match newInstance; the three strings share a type, so swapping
        // any two of them would still compile.
        HomeMemberListFragment fragment = HomeMemberListFragment.newInstance(roomId,devSn,devMac,eKey,deviceModelValue);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
