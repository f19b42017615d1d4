/*
 * Gives list fragments one layout and a page counter, while the subclass supplies mAdapter and a
 * loadData that fetches the current page. Pull-to-refresh resets the page to 1, and load-more,
 * when the adapter has the load-more module, raises it by one; both then call loadData. Results
 * return through setData, which replaces or appends depending on the page. Failures return through
 * onErrorResult or showError; both stop the spinner and mark load-more as failed. mAdapter has to
 * be set before initListener runs, for example in a subclass initView after super.
 */
package com.tozzais.baselibrary.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;

import java.util.List;

/**
 * A pull-to-refresh list that pages: the first page replaces the rows, later pages append, and a
 * page shorter than PageSize ends load-more. Refresh and load-more both call loadData().
 */
public abstract class BaseListFragment<T> extends BaseFragment<T> {

    public static final int DEFAULT_PAGE = 1;
    /**
     * Rows in a full page; a page with fewer rows means there is no more to load.
     */
    public static final int PageSize = 10;

    /**
     * The page last asked for, starting at 1. Load-more raises it before loadData, and
     * onErrorResult lowers it again.
     */
    protected int page = DEFAULT_PAGE;
    protected SwipeRefreshLayout swipeLayout;
    protected RecyclerView mRecyclerView;
    protected LinearLayout rvListTop;
    protected LinearLayout rvListBottom;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    public int setLayout() {
        return R.layout.layout_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getView() is already set here because initView runs from onViewCreated.
        View root = getView();
        swipeLayout = root.findViewById(R.id.swipeLayout);
        mRecyclerView = root.findViewById(R.id.mRecyclerView);
        rvListTop = root.findViewById(R.id.rvListTop);
        rvListBottom = root.findViewById(R.id.rvListBottom);
    }

    @Override
    public void initListener() {
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(this::onRefresh);
        }
        // If mAdapter is still null at this point, the instanceof test fails and load-more is
        // never wired.
        if (mAdapter instanceof LoadMoreModule) {
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                // Raised before the request so loadData reads the page it must fetch, e.g. 1 -> 2
                // on the first scroll to the end.
                page++;
                loadData();
            });
        }
    }

    protected void onRefresh() {
        page = DEFAULT_PAGE;
        loadData();
    }

    public void setData(List<T> list) {
        // Page 1 means a refresh that replaces the rows; any higher page appends.
        setData(page == DEFAULT_PAGE, list);
    }

    public void setData(boolean isRefresh, List<T> list) {
        showContent();
        if (isRefresh) {
            // setList turns load-more back on: a screen that turned it off keeps it off
            boolean loadMore = !(mAdapter instanceof LoadMoreModule) || mAdapter.getLoadMoreModule().isEnableLoadMore();
            mAdapter.setList(list);
            if (!loadMore) mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        if (mAdapter instanceof LoadMoreModule) {
            // With 10 rows load-more stays on for the next page; with 7 rows or null it ends.
            // Passing isRefresh to loadMoreEnd hides the end footer when even the first page was
            // short.
            if (list == null || list.size() < PageSize) {
                mAdapter.getLoadMoreModule().loadMoreEnd(isRefresh);
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    public void setEmptyView(String text) {
        // Inflated against mRecyclerView without attaching, so it gets list layout params; it
        // needs mActivity, so call it after onViewCreated.
        View empty = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty, mRecyclerView, false);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(text);
        mAdapter.setEmptyView(empty);
    }

    public void showContent() {
        // Clearing isLoad makes later loads of this page skip the first-load dialog.
        isLoad = false;
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
    }

    public void onErrorResult(Throwable e) {
        showContent();
        // Undoes the page++ of a failed load-more, so a retry asks for the same page (3 -> 2);
        // page 1 is never lowered.
        if (page > DEFAULT_PAGE) page--;
        if (mAdapter instanceof LoadMoreModule) mAdapter.getLoadMoreModule().loadMoreFail();
        // Shows a fixed network-error toast.
        tsg("网络错误，请稍后重试");
    }

    @Override
    public void showError(String msg) {
        showContent();
        // Unlike onErrorResult, this leaves page as it is.
        if (mAdapter instanceof LoadMoreModule) mAdapter.getLoadMoreModule().loadMoreFail();
        super.showError(msg);
    }
}
