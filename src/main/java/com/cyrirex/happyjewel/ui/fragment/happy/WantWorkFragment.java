/*
 * Job listings. Supplies the job row adapter and the work list request to KeywordListFragment,
 * which builds the list, sends the keyword map through getList and shows the rows. As a plain list
 * screen it always sends an empty keyword.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.adapter.happy.WantWorkAdapter;
import com.cyrirex.happyjewel.bean.happy.WorkerItem;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.ListDataResult;

import java.util.Map;

import rx.Observable;

/**
 * 我要工作：招聘列表
 */
public class WantWorkFragment extends KeywordListFragment<WorkerItem> {

    @Override
    protected BaseQuickAdapter<WorkerItem, BaseViewHolder> newAdapter() {
        return new WantWorkAdapter();
    }

    @Override
    protected Observable<ListDataResult<WorkerItem>> getList(Map<String, String> map) {
        return ApiManager.getService1().getWorkList(map);
    }
}
