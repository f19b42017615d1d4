/*
 * Hosts HomeMemberRentFragment with a submit action on the right side of the title bar: launch
 * passes roomId and empId, loadData builds the fragment from both, and rightTextClick forwards the
 * submit to the fragment's getRent.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberRentFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberRentctivity extends BaseActivity {

    /**
     * The parameters arrive as roomId then empId, but the extras are keyed by name, so the order
     * of the put calls does not matter.
     */
    public static void launch(Context context, int roomId, int empId) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberRentctivity.class);
        intent.putExtra("empId", empId);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("续租");
        setRightText("提交");
        tv_right.setTextColor(getResources().getColor(R.color.yellowText1));
    }

    /**
     * Kept so rightTextClick can reach the fragment; it stays null until loadData assigns it.
     */
    HomeMemberRentFragment fragment;

    @Override
    public void loadData() {
        int empId = getIntent().getIntExtra("empId", -1);
        // newInstance takes roomId first and then empId; either missing extra is passed as -1.
        fragment = HomeMemberRentFragment.newInstance(getIntent().getIntExtra("roomId", -1), empId);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void rightTextClick() {
        // Does nothing when the fragment has not been created yet.
        if (fragment != null)
            fragment.getRent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }
}
