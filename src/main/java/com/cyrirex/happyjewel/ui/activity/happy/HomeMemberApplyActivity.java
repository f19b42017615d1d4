/*
 * Residence application screen: the room id from the intent goes to a form fragment, and tapping
 * the toolbar's right text submits that form through the fragment's getAddNew.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberApplyFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 入住申请
 */
public class HomeMemberApplyActivity extends BaseActivity {

    public static void launch(Context context, int roomId) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberApplyActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("入住申请");
        setRightText("提交");
        // Colours the right text set by setRightText on the line above.
        tv_right.setTextColor(getResources().getColor(R.color.yellowText1));
    }

    HomeMemberApplyFragment fragment;

    @Override
    public void loadData() {
        // A missing roomId extra reaches the fragment as -1.
        fragment = HomeMemberApplyFragment.newInstance(getIntent().getIntExtra("roomId", -1));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment)
                .commit();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Does nothing until loadData has stored the fragment in the field.
     */
    @Override
    public void rightTextClick() {
        //提交入住申请
        if (fragment!=null) {
            fragment.getAddNew();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }
}
