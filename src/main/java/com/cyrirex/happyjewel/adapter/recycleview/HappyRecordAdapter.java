/*
 * Binds each score record to a row of item_happy_record, showing its type, creation time and
 * score, and starts with no data until the host supplies a list.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;

/**
 * 积分记录
 * */
public class HappyRecordAdapter extends BaseQuickAdapter<HappyRecordItem, BaseViewHolder> implements LoadMoreModule {

    public HappyRecordAdapter() {
        super(R.layout.item_happy_record, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, HappyRecordItem item) {
        int postion = helper.getAdapterPosition();

        // The score is prefixed with a plus sign by string concatenation, so a record with score 5
        // shows "+5" in the status text.
        helper.setText(R.id.tv_title,item.type)
                .setText(R.id.tv_time,item.createTime)
                .setText(R.id.tv_status,"+"+item.score);
    }

}
