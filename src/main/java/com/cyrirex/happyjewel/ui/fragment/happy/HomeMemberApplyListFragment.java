/*
 * Shows the door-token holder's home member applications as one list that is never paged. Each
 * loadData call runs getData, which sends getHomeMemberApplys with the door token and passes the
 * list inside the result's data object to setData. Failures go to onErrorResult or showError.
 * initView creates the adapter that initListener later reads.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.recycleview.HomeMemberApplyListAdapter;
import com.cyrirex.happyjewel.bean.happy.HomeMemberParentItem;
import com.cyrirex.happyjewel.bean.happy.HomeMemberVerifyItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class HomeMemberApplyListFragment extends BaseListFragment<HomeMemberVerifyItem> {

    public static HomeMemberApplyListFragment newInstance() {
        return new HomeMemberApplyListFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter must exist before initListener runs, because that method reads mAdapter
        // without a null check.
        mAdapter = new HomeMemberApplyListAdapter();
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
        // Unlike the areas and builds lists, this response wraps its list one level deeper, so the
        // rows come from data.data.list.
        new RxHttp<BaseResult<HomeMemberParentItem>>().send(
                ApiManager1.getService().getHomeMemberApplys(GlobalParam.getDoorToken()),
                new Response<BaseResult<HomeMemberParentItem>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResult<HomeMemberParentItem> data) {
                        // If the response has no data object, setData is skipped and the rows
                        // already shown stay in place.
                        if (data.data != null) {
                            setData(data.data.list);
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
            // A pull goes through the inherited onRefresh. Load-more is switched off below, so a
            // refresh is the only way this list fetches again.
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);

    }
}
