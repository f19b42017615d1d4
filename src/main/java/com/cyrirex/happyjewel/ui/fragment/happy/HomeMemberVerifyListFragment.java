/*
 * Shows the family-member requests in one community that wait for review, and lets the user
 * approve them. newInstance stores the community id, and initView reads it, sets up the list and
 * connects the adapter's approve callback to getHomeMemberVerify. getData fetches the pending list
 * with the door token. An approval is posted to the server, and on success a toast is shown and
 * the list is refreshed. Swipe-down and every resume after the first also refresh the list, and
 * load-more is switched off.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.recycleview.HomeMemberVerifyAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.HomeMemberVerifyItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

import java.util.TreeMap;

/**
 * 家庭成员审核列表
 *
 */
public class HomeMemberVerifyListFragment extends BaseListFragment<HomeMemberVerifyItem> {

    /**
     * Cleared by the first onResume, so only later resumes trigger a refresh.
     */
    private boolean isFirst=true;
    private int communityId;

    public static HomeMemberVerifyListFragment newInstance(int communityId) {
        HomeMemberVerifyListFragment fragment = new HomeMemberVerifyListFragment();
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if(getArguments()!=null){
            // If there are no arguments the id stays 0 and is sent as "0".
            communityId=getArguments().getInt("communityId");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeMemberVerifyAdapter();
        ((HomeMemberVerifyAdapter)mAdapter).setHomeMemberVerifyGo(new HomeMemberVerifyAdapter.HomeMemberVerifyGo() {
            @Override
            public void getHomeMemberVerifyGo(int id) {
                getHomeMemberVerify(id);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");

    }


    @Override
    public void onResume() {
        super.onResume();
        if(isFirst) {
            isFirst = false;
        }else{
            onRefresh();
        }
    }
    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        new RxHttp<>().send(ApiManager1.getService().getHomeMemberVerify(GlobalParam.getDoorToken(),communityId+""),
                new Response<ListData<HomeMemberVerifyItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<HomeMemberVerifyItem> dataList) {
                        // A null data field leaves the list as it is.
                        if (dataList.data != null) {
                            setData(dataList.data);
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

    private void getHomeMemberVerify(int id) {
        // TreeMap keeps the fields in key order: accessToken, id, reviewResult, reviewStatus.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("id",id+"");
        // This method always sends status "1" with an empty result text. It is the only review
        // call this screen makes, which matches the "approved" toast shown on success.
        map.put("reviewStatus","1");
        map.put("reviewResult","");

        new RxHttp<>().send(ApiManager1.getService().getHomeMemberVerifyGo(map),
                new Response<Result>(getContext()) {
                    @Override
                    public void onSuccess(Result baseResult) {
                        tsg("审核已通过");
                        // Reloads the list after the server accepts the approval, so the reviewed
                        // entry's new state is shown.
                        onRefresh();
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
        //下拉刷新
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(()->{onRefresh();});
        }
        // The pending list comes back whole in one reply, so paging is switched off.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }
}
