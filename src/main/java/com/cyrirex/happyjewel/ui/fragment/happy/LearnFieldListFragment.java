/*
 * Lists topics from the server, filtered by either a category type or a search keyword. Each
 * factory sets both arguments, one of them empty; initView copies them into fields and picks the
 * empty-list text. loadData does nothing while both are empty; otherwise getData requests the
 * current page and hands the list to the base class. setKeyword lets a caller change the keyword
 * and reload in place.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.happy.LearnFieldListAdapter;
import com.cyrirex.happyjewel.bean.happy.HomeTopicItem;
import com.cyrirex.happyjewel.bean.request.happy.RequestTopicList;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.ListResult;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class LearnFieldListFragment extends BaseListFragment<HomeTopicItem> {
    public static LearnFieldListFragment newInstance(String type) {
        LearnFieldListFragment fragment = new LearnFieldListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Setting both keys lets initView read each one without handling a missing key.
        bundle.putString("keyword", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LearnFieldListFragment newKeyWord(String keyword) {
        LearnFieldListFragment fragment = new LearnFieldListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "");
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    String type = "";
    String keyword = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        type = getArguments().getString("type");
        keyword = getArguments().getString("keyword");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LearnFieldListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));

        // An empty type is treated as a keyword search.
        if(TextUtils.isEmpty(type)){
            //关键词搜索
            setEmptyView("暂无搜索内容~");
        }else{
            //分类数据
            setEmptyView("暂无学习内容~");

        }



    }


    @Override
    public void loadData() {
        // For example, newKeyWord("") loads nothing here until setKeyword supplies a term.
        if ("".equals(type) && "".equals(keyword)) {
            return;
        }

        super.loadData();

        getData();
    }

    private void getData() {
        RequestTopicList request = new RequestTopicList();
        // page comes from the base list class and is sent as a string.
        request.pageNum = page + "";
        request.type = type;
        request.keyword = keyword;

        new RxHttp<BaseResult<ListResult<HomeTopicItem>>>().send(ApiManager.getService1().getTopic(request),
                new Response<BaseResult<ListResult<HomeTopicItem>>>(isLoad, getContext()) {
                    @Override
                    public void onSuccess(BaseResult<ListResult<HomeTopicItem>> result) {

                        setData(result.data.list);
                    }

                    // Errors are passed to the base class's onErrorResult and showError handlers.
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
        super.initListener();

        // With load-more off, only the page requested by loadData or setKeyword is shown.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * Calls getData directly, skipping loadData's empty check and super.loadData(), so even an
     * empty keyword sends a request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;

        getData();

    }
}
