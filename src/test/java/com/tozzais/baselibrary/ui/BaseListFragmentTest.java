package com.tozzais.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    public static class Rows extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        public Rows() {
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
        }
    }

    /** Serves pages of ten rows, and a short third page. */
    public static class Paged extends BaseListFragment<String> {
        @Override
        public void initView(android.os.Bundle savedInstanceState) {
            super.initView(savedInstanceState);
            mAdapter = new Rows();
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        public void loadData() {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < (page == 3 ? 4 : PageSize); i++) rows.add(page + "-" + i);
            setData(rows);
        }
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndAShortPageEndsLoadMore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Paged fragment = new Paged();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, fragment.mAdapter.getData().size());

        fragment.mAdapter.getLoadMoreModule().loadMoreToLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, fragment.mAdapter.getData().size());
        assertEquals("2-0", fragment.mAdapter.getData().get(10));
        assertEquals(LoadMoreStatus.Complete, fragment.mAdapter.getLoadMoreModule().getLoadMoreStatus());

        fragment.mAdapter.getLoadMoreModule().loadMoreToLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, fragment.mAdapter.getData().size());
        assertEquals(LoadMoreStatus.End, fragment.mAdapter.getLoadMoreModule().getLoadMoreStatus());

        fragment.onRefresh();
        assertEquals(10, fragment.mAdapter.getData().size());
        assertEquals("1-0", fragment.mAdapter.getData().get(0));
    }
}
