/*
 * Shows the user's door-lock communities from a single request. When the adapter reports a chosen
 * item, the fragment returns it to the hosting activity as that activity's result. The isOpen and
 * isKeyOpen arguments are passed straight to CommunityAdapter, and their effect lies in the
 * adapter.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.recycleview.CommunityAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.DoorLockCommunityItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class CommunityFragment extends BaseListFragment<DoorLockCommunityItem> {

    public static CommunityFragment newInstance(boolean isOpen) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpen", isOpen);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Second factory that also sets isKeyOpen; the one-argument form leaves that key out of the
     * bundle, so initView reads it as false.
     */
    public static CommunityFragment newInstance(boolean isOpen, boolean isKeyOpen) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpen", isOpen);
        bundle.putBoolean("isKeyOpen", isKeyOpen);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These defaults hold only when there is no arguments bundle; with one, a missing isOpen reads
     * as true and a missing isKeyOpen as false, so newInstance(true) gives isOpen true and
     * isKeyOpen false.
     */
    boolean isOpen = true;
    boolean isKeyOpen = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            isOpen = getArguments().getBoolean("isOpen", true);
            isKeyOpen = getArguments().getBoolean("isKeyOpen", false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommunityAdapter(isOpen, isKeyOpen);
        ((CommunityAdapter)mAdapter).setOnSetResultBack(new CommunityAdapter.OnSetResultBack() {
            @Override
            public void onBack(DoorLockCommunityItem data) {
                // A non-null item is put under the extra key "item" with RESULT_OK and the
                // activity is finished, so the caller receives it in its result handler; a null
                // item leaves the screen open.
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("item", data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");
    }

    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        new RxHttp<>().
                send(ApiManager1.getService().getCommunityList(GlobalParam.getDoorToken()),
                new Response<ListData<DoorLockCommunityItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<DoorLockCommunityItem> result) {
                        setData(result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String s) {
                        showError(s);
                    }
                });
    }

    @Override
    public void initListener() {
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }
        // Load-more is off because getData fetches the list in one request with no page parameter.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

}
