/*
 * Lists the rooms of one building together with their members. newInstance stores the community
 * and building ids in the fragment arguments, and initView reads them back and sets up a vertical
 * list. loadData calls getData, which requests the rooms for those ids with the door token and
 * passes the reply to setData, or the error to onErrorResult and showError. The list reloads on
 * swipe-down and on every resume after the first one.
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

/**
 * 查看楼栋内成员——楼栋房间
 *
 */
public class HomeMemberRoomsListFragment extends BaseListFragment<HomeMemberBuildItem> {
    /**
     * True until the first onResume, so that first resume skips the refresh and leaves the initial
     * fetch to loadData.
     */
    private boolean isFirst=true;
    int communityId;
    int buildingId;
    public static HomeMemberRoomsListFragment newInstance(int communityId, int buildingId) {
        HomeMemberRoomsListFragment fragment = new HomeMemberRoomsListFragment();
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        args.putInt("buildingId", buildingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if(getArguments()!=null){
            // Without arguments both ids stay 0, and getData sends "0" for each of them.
            communityId=getArguments().getInt("communityId");
            buildingId=getArguments().getInt("buildingId");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeMemberBuildAdapter(2);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");

    }


    @Override
    public void onResume() {
        super.onResume();
        if(isFirst) {
            isFirst = false;
        }else{
            // Later resumes, such as coming back from another screen, reload the list so that
            // changes made elsewhere appear.
            onRefresh();
        }
    }
    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        // The ids are sent as decimal strings, so community 12 and building 3 become "12" and "3".
        // A reply whose data field is null leaves the current list unchanged.
        new RxHttp<>().send(ApiManager1.getService().getHomeMemberInRooms(GlobalParam.getDoorToken(),communityId+"",buildingId+""),
                new Response<ListData<HomeMemberBuildItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<HomeMemberBuildItem> dataList) {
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

    @Override
    public void initListener() {
        //下拉刷新
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(()->{onRefresh();});
        }
        // The request carries no page parameter, so one reply holds the whole list and there is
        // nothing more to load.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }
}
