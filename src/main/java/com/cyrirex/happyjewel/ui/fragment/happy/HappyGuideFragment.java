/*
 * Shows task items in a vertical list fetched from the server by page. loadData runs the base
 * loading first and then getData, which sends a list request through RxHttp and passes the
 * returned items to setData, or the failure to the base error handlers. initListener dereferences
 * mAdapter, so initView must already have created it; there the adapter's load-more is switched
 * off and pull-to-refresh, when a swipe layout exists, calls onRefresh.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.happy.HappyGuideAdapter;
import com.cyrirex.happyjewel.bean.happy.TaskItem;
import com.cyrirex.happyjewel.bean.request.happy.RequestList;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.ListDataResult;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class HappyGuideFragment extends BaseListFragment<TaskItem> {

    public static HappyGuideFragment newInstance() {
        HappyGuideFragment fragment = new HappyGuideFragment();
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HappyGuideAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~"); //设置空布局
    }

    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        RequestList request=new RequestList();
        // pageNum is text, so the int page is joined onto an empty string, e.g. page 2 becomes
        // "2".
        request.pageNum=""+ page;
        new RxHttp<ListDataResult<TaskItem>>()
                .send(ApiManager.getService1().getTaskList(request),
                        new Response<ListDataResult<TaskItem>>(isLoad,getContext()) {
                            @Override
                            public void onSuccess(ListDataResult<TaskItem> listResult) {
                                // Here the items sit directly in the result's data field, whereas
                                // the record list reads them one level deeper.
                                setData(listResult.data);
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

    @Override
    public void initListener() {
        // The swipe layout may be absent, so the refresh listener is attached only when it exists.
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }
}
