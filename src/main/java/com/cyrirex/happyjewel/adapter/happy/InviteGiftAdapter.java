package com.cyrirex.happyjewel.adapter.happy;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.InviteListItem;
import com.tozzais.baselibrary.util.DpUtil;

/**
 * 邀请排行: one row per inviter, and my own rank in the header row.
 */
public class InviteGiftAdapter extends BaseQuickAdapter<InviteListItem, BaseViewHolder> implements LoadMoreModule {

    public InviteGiftAdapter() {
        super(R.layout.item_invite_gift, null);
    }

    /** Shows my rank above the rows (the server sends "未上榜" for one who has invited nobody). */
    public void setCurrentRank(String rank) {
        TextView header = new TextView(getContext());
        header.setText("我的排名：" + rank);
        header.setTextColor(ContextCompat.getColor(getContext(), R.color.yellowText1));
        int padding = DpUtil.dip2px(getContext(), 12);
        header.setPadding(padding, padding, padding, padding);
        setHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListItem item) {
        helper.setText(R.id.tv_rank, String.valueOf(getItemPosition(item) + 1))
                .setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_count, "邀请" + item.count + "人");
    }
}
