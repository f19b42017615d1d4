package com.cyrirex.happyjewel.ui.activity.happy;

import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeVisitorAddrListFragment;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 访客地址选择：started for a result by the visitor form; the fragment sets the result (isChooseRoom,
 * addr, roomId or devSn) and finishes.
 */
public class HomeVisitorAddrListActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("选择房屋/门禁");
        setLineVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, HomeVisitorAddrListFragment.newInstance()).commit();
    }
}
