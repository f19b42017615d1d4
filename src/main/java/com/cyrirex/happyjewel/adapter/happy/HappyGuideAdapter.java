/*
 * Binds each TaskItem to an item_happy_guide row. The status text and its colour both follow done:
 * grey "今日已完成" when done, yellow "未完成" otherwise.
 */
package com.cyrirex.happyjewel.adapter.happy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.TaskItem;

/**
 * 幸福任务: the task, its score, and whether it is done today.
 */
public class HappyGuideAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> implements LoadMoreModule {

    public HappyGuideAdapter() {
        super(R.layout.item_happy_guide, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        // The score gets a plus sign, so a score of 5 shows as "+5".
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_score, "+" + item.score)
                .setText(R.id.tv_status, item.done ? "今日已完成" : "未完成")
                .setTextColorRes(R.id.tv_status, item.done ? R.color.grayText : R.color.baseYellow);
    }
}
