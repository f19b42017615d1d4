/*
 * Rental listings. Supplies the rental row adapter and the rental list request to
 * KeywordListFragment, which builds the list, sends the keyword map through getList and shows the
 * rows. As a plain list screen it always sends an empty keyword.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.adapter.happy.WantRentAdapter;
import com.cyrirex.happyjewel.bean.happy.RentItem;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.ListDataResult;

import java.util.Map;

import rx.Observable;

/**
 * 我要租房：租房列表
 */
public class WantRentFragment extends KeywordListFragment<RentItem> {

    @Override
    protected BaseQuickAdapter<RentItem, BaseViewHolder> newAdapter() {
        return new WantRentAdapter();
    }

    @Override
    protected Observable<ListDataResult<RentItem>> getList(Map<String, String> map) {
        return ApiManager.getService1().getRentList(map);
    }
}
