/*
 * Base for keyword-filtered server lists. Subclasses supply the row adapter and the request. This
 * class builds the list view, sends the keyword in a map and passes the rows or the error on to
 * BaseListFragment. A search subclass sets search in its constructor, which makes loadData skip
 * any request until setKeyword brings a non-empty keyword.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.http.ListDataResult;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

/**
 * A list from the server that a keyword narrows: every row on the list screens; on the search
 * screen only the rows that match, none before the first keyword.
 */
public abstract class KeywordListFragment<T> extends BaseListFragment<T> {
    /**
     * Starts empty, so plain list screens send an empty keyword with each request.
     */
    protected String keyword = "";
    /**
     * Must be set before initView runs, because it picks the empty-view text there as well as
     * gating loadData.
     */
    protected boolean search;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> newAdapter();

    protected abstract Observable<ListDataResult<T>> getList(Map<String, String> map);

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = newAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        setEmptyView(search ? "暂无搜索内容~" : "暂无数据~");
    }

    @Override
    public void loadData() {
        // On a search screen an empty keyword returns before any request, so nothing is fetched
        // before the first keyword.
        if (search && TextUtils.isEmpty(keyword)) return;
        super.loadData();
        Map<String, String> map = new TreeMap<>();
        map.put("keyword", keyword);
        new RxHttp<ListDataResult<T>>().send(getList(map), new Response<ListDataResult<T>>(isLoad, getContext()) {
            @Override
            public void onSuccess(ListDataResult<T> result) {
                setData(result.data);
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The keyword is stored before onRefresh, so any reload that it starts sends the new
        // value.
        onRefresh();
    }
}
