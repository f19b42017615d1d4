/*
 * Fills the home page course list. Each row gets a cover image, a title and the author text.
 * Tapping the row opens the learning detail screen for that topic. The library calls convert for
 * each row as it is bound, and the adapter starts empty until data is supplied.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeTopicItem;
import com.cyrirex.happyjewel.global.ImageLoad;
import com.cyrirex.happyjewel.ui.activity.happy.LearnDetailActivity;

/**
 * 首页的课程列表
 * */
public class HomeAdapter extends BaseQuickAdapter<HomeTopicItem, BaseViewHolder> implements LoadMoreModule {

    public HomeAdapter() {
        super(R.layout.item_home, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTopicItem item) {
        int postion = helper.getLayoutPosition();

        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvName = helper.getView(R.id.tv_name);
        // Despite the view id, this text view receives the item's author, not a price.
        TextView tvFormPrice = helper.getView(R.id.tv_former_price);

        tvName.setText(item.noticeTitle);
        tvFormPrice.setText(item.author);
        // The cover image is loaded through the shared ImageLoad helper, using the adapter's
        // context.
        ImageLoad.load(getContext(), ivImage, item.coverUrl);


        // The notice id is turned into a string by concatenating it with an empty string, so id 42
        // is passed as "42", together with the notice content.
        helper.getView(R.id.ll_root).setOnClickListener(v -> LearnDetailActivity.launch(getContext(),item.noticeId+"",item.noticeContent));
    }

}
