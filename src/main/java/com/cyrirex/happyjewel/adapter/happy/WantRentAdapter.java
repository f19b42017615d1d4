/*
 * Fills an item_want_rent row from a RentItem. The rent is shown exactly as sent, and only the
 * phone gets a label. Rows take no taps here.
 */
package com.cyrirex.happyjewel.adapter.happy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.RentItem;

/**
 * 租房列表
 */
public class WantRentAdapter extends BaseQuickAdapter<RentItem, BaseViewHolder> {

    public WantRentAdapter() {
        super(R.layout.item_want_rent, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentItem item) {
        helper.setText(R.id.tv_rent_title, item.title)
                .setText(R.id.tv_rent_price, item.rent)
                .setText(R.id.tv_rent_community, item.community)
                .setText(R.id.tv_rent_phone, "联系电话：" + item.contactPhone);
    }
}
