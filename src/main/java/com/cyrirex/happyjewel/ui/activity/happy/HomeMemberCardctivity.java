/*
 * Hosts HomeMemberCardFragment and turns the right-side title text into a submit button: launch
 * passes empId, loadData builds the fragment from it and keeps it in a field, and rightTextClick
 * delegates the submit to that fragment's getAddCard.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.HomeMemberCardFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HomeMemberCardctivity extends BaseActivity {

    public static void launch(Context context, int empId) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberCardctivity.class);
        intent.putExtra("empId", empId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("开卡");
        setRightText("提交");
        // Colors the right-hand text set just above; tv_right is inherited from BaseActivity.
        tv_right.setTextColor(getResources().getColor(R.color.yellowText1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    /**
     * Assigned only in loadData and null before that, which is why rightTextClick checks it.
     */
    HomeMemberCardFragment fragment;

    @Override
    public void loadData() {
        // A missing extra yields -1, which is passed on to the fragment unchanged.
        int empId = getIntent().getIntExtra("empId", -1);
        fragment = HomeMemberCardFragment.newInstance(empId);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void rightTextClick() {
        // A tap that arrives before loadData has created the fragment is ignored instead of
        // throwing.
        if (fragment != null)
            fragment.getAddCard();
    }
}
