/*
 * Screen for adding a member to a room. It passes the room id and identity type from the launching
 * intent to a form fragment and submits that form when the toolbar's right text is tapped.
 * loadData creates the fragment and keeps it, so rightTextClick can reach it.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeAddNewFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 房屋管理-添加成员
 */
public class HomeAddNewActivity extends BaseActivity {

    public static void launch(Context context, int roomId, int identityType) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeAddNewActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("identityType", identityType);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("添加成员");
        setRightText("提交");
        // Colours the right text set by setRightText on the line above.
        tv_right.setTextColor(getResources().getColor(R.color.yellowText1));
    }

    HomeAddNewFragment fragment;

    @Override
    public void loadData() {
        // A missing extra becomes -1, and the fragment receives that value unchanged.
        fragment = HomeAddNewFragment.newInstance(getIntent().getIntExtra("roomId", -1),getIntent().getIntExtra("identityType", -1));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment)
                .commit();
    }

    /**
     * Adds nothing to the base listener setup.
     */
    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Before loadData has stored the fragment, the field is null and a tap does nothing.
     */
    @Override
    public void rightTextClick() {
        //添加成员
        if (fragment!=null) {
            fragment.getAddNew();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }
}
