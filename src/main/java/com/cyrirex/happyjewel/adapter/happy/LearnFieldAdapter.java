/*
 * Each row's Integer is used directly as a drawable resource id for iv_image. No text is bound and
 * no click is handled here.
 */
package com.cyrirex.happyjewel.adapter.happy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;

/**
 * 学习园地的图片格子：每行是一张图片的资源 id
 */
public class LearnFieldAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> implements LoadMoreModule {

    public LearnFieldAdapter() {
        super(R.layout.item_learn_field, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_image, item);
    }
}
