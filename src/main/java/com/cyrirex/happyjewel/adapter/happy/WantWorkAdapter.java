/*
 * Binds a WorkerItem's post, salary and company into an item_want_work row. Tapping the row opens
 * WorkDetailActivity with that item.
 */
package com.cyrirex.happyjewel.adapter.happy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.WorkerItem;
import com.cyrirex.happyjewel.ui.activity.happy.WorkDetailActivity;

/**
 * 招聘列表，点开进入招聘详情
 */
public class WantWorkAdapter extends BaseQuickAdapter<WorkerItem, BaseViewHolder> {

    public WantWorkAdapter() {
        super(R.layout.item_want_work, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerItem item) {
        helper.setText(R.id.tv_post_name, item.postName)
                .setText(R.id.tv_salary, item.salary)
                .setText(R.id.tv_company_name, item.companyName);
        // The listener is set again on every bind, so a recycled row opens the item it shows now,
        // not the one it showed before.
        helper.itemView.setOnClickListener(v -> WorkDetailActivity.launch(getContext(), item));
    }
}
