/*
 * Lists member buildings for a fixed area value and adds a bottom button that opens the
 * application records screen. getData sends getHomeMemberInAreas with the door token and the
 * literal "3303", then passes the returned list straight to setData. Paging is off, so one
 * response fills the whole list.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.HomeMemberBuildAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.HomeMemberBuildItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberApplyListActivity;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class HomeMemberAreasListFragment extends BaseListFragment<HomeMemberBuildItem> {

    public static HomeMemberAreasListFragment newInstance() {
        return new HomeMemberAreasListFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Mode 0 shares HomeMemberBuildAdapter with the builds list, which uses mode 1. No
        // community id is set on the adapter here.
        mAdapter = new HomeMemberBuildAdapter(0);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");

        rvListBottom.setVisibility(View.VISIBLE);
        // The view is inflated with no parent, so its root layout params are not applied here. It
        // is attached only when addView below adds it to rvListBottom.
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.layout_manage_bottom, null);
        TextView tv_manage_bottom = bottomView.findViewById(R.id.tv_manage_bottom);
        tv_manage_bottom.setText("申请记录");
        tv_manage_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the application list activity with nothing but the context, so
                // that screen loads its own data.
                HomeMemberApplyListActivity.launch(getContext());
            }
        });

        rvListBottom.addView(bottomView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        new RxHttp<ListData<HomeMemberBuildItem>>().send(
                ApiManager1.getService().getHomeMemberInAreas(GlobalParam.getDoorToken(),
                        "3303"),
                new Response<ListData<HomeMemberBuildItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<HomeMemberBuildItem> data) {
                        // ListData holds the list directly in data. A null list leaves the current
                        // rows unchanged.
                        if (data.data != null) {
                            setData(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        showError(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        if (swipeLayout != null){
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }
        // mAdapter is assigned in initView, so this line depends on initView having run first.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);

    }
}
