/*
 * Lists member buildings under one community whose id arrives through the fragment arguments.
 * initView reads that id and gives it to a mode-1 HomeMemberBuildAdapter. getData later sends the
 * same id as text to getHomeMemberInBuilds along with the door token, and the result goes to
 * setData with paging disabled.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.recycleview.HomeMemberBuildAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.HomeMemberBuildItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class HomeMemberBuildsListFragment extends BaseListFragment<HomeMemberBuildItem> {

    /**
     * Stays 0 when the fragment has no arguments. That 0 is then given to the adapter and also
     * sent in the request.
     */
    int id;

    public static HomeMemberBuildsListFragment newInstance(int id) {
        HomeMemberBuildsListFragment fragment = new HomeMemberBuildsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // The id must be read here, before setCommunityId below and before getData, because
            // both use it.
            id = getArguments().getInt("id");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The community id is set before setAdapter, so the adapter has it when it first binds
        // rows.
        mAdapter = new HomeMemberBuildAdapter(1);
        ((HomeMemberBuildAdapter) mAdapter).setCommunityId(id);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");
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
        // The int id is turned into text by concatenation, so id 12 is sent as "12".
        new RxHttp<ListData<HomeMemberBuildItem>>().send(
                ApiManager1.getService().getHomeMemberInBuilds(GlobalParam.getDoorToken(),
                        "" + id),
                new Response<ListData<HomeMemberBuildItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<HomeMemberBuildItem> data) {
                        if (data.data != null) {
                            // If the response has no list, setData is skipped and the rows already
                            // shown stay in place.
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
        // Paging is disabled, so the single response from getData is the whole list.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);

    }
}
