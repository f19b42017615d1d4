/*
 * Shows a fixed two-column grid of twelve bundled images with 10dp spacing on a white background.
 * loadData builds the list of drawable ids locally and passes it to the base list's setData. No
 * request is made and load-more is disabled, so the same twelve items appear after every load.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.happy.LearnFieldAdapter;
import com.cyrirex.happyjewel.weight.GirdSpace;
import com.tozzais.baselibrary.ui.BaseListFragment;
import com.tozzais.baselibrary.util.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class LearnFieldFragment extends BaseListFragment<Integer> {
    public static LearnFieldFragment newInstance() {
        return new LearnFieldFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Converts the spacing from dp to pixels for the current screen.
        GirdSpace space = new GirdSpace(DpUtil.dip2px(mActivity, 10));
        mRecyclerView.addItemDecoration(space);
        mAdapter = new LearnFieldAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        setEmptyView("暂无数据~");

    }


    @Override
    public void loadData() {
        super.loadData();


        // The order of these ids is the order shown in the grid.
        List<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.demo_learn_field1);
        icons.add(R.mipmap.demo_learn_field2);
        icons.add(R.mipmap.demo_learn_field3);
        icons.add(R.mipmap.demo_learn_field4);
        icons.add(R.mipmap.demo_learn_field5);
        icons.add(R.mipmap.demo_learn_field6);
        icons.add(R.mipmap.demo_learn_field7);
        icons.add(R.mipmap.demo_learn_field8);
        icons.add(R.mipmap.demo_learn_field9);
        icons.add(R.mipmap.demo_learn_field10);
        icons.add(R.mipmap.demo_learn_field11);
        icons.add(R.mipmap.demo_learn_field12);

        setData(true, icons);


    }

    @Override
    public void initListener() {
        super.initListener();

        // Turns off load-more, since the full list is supplied in a single setData call.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    private void getData() {
    }
}
