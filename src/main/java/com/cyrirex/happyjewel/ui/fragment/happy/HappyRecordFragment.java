/*
 * Lists the user's happiness-score records by page, with an empty-state text when none come back.
 * loadData calls the base class first and then getData, which sends the current page number as a
 * string through RxHttp. On success the items are read from data.list inside the BaseResult
 * wrapper and handed to setData, while failures go to onErrorResult and showError. No listener
 * setup is overridden here, so refresh and load-more keep the base class behaviour.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.recycleview.HappyRecordAdapter;
import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;
import com.cyrirex.happyjewel.bean.request.happy.RequestList;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.ListResult;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class HappyRecordFragment extends BaseListFragment<HappyRecordItem> {

    public static HappyRecordFragment newInstance() {
        HappyRecordFragment fragment = new HappyRecordFragment();
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HappyRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无幸福记录~"); //设置空布局
    }

    @Override
    public void loadData() {
        // The base work runs before the request is built, so anything it changes is in place when
        // page and isLoad are read below.
        super.loadData();

        getData();
    }

    private void getData() {

        RequestList request=new RequestList();
        request.pageNum=""+ page;

        new RxHttp<BaseResult<ListResult<HappyRecordItem>>>()
                .send(ApiManager.getService1().getHappyScore(request),
                        new Response<BaseResult<ListResult<HappyRecordItem>>>(isLoad,getContext()) {
                            @Override
                            public void onSuccess(BaseResult<ListResult<HappyRecordItem>> listResult) {
                                // Two levels of wrapping: BaseResult.data holds a ListResult whose
                                // list field carries the items.
                                setData(listResult.data.list);
                            }

                            @Override
                            public void onError(Throwable e) {
                                onErrorResult(e);
                            }

                            @Override
                            public void onErrorShow(String errorMsg) {
                                showError(errorMsg);
                            }
                        });

    }
}
