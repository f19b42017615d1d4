/*
 * Lists visitor addresses in one of two label forms, chosen by isChooseRoom. Every tap passes the
 * row's item to the VisitorAddesItemOnClick callback.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeVisitorAddrsItem;

/**
 * 访客地址：房间或门禁
 */
public class HomeVisitorAddesAdapter extends BaseQuickAdapter<HomeVisitorAddrsItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * This flag is not final, because setChooseRoom can switch it. Rows already bound keep their
     * old text until they are bound again.
     */
    private boolean isChooseRoom;
    private VisitorAddesItemOnClick itemOnClick;

    /** A row tapped: the room or door it shows. */
    public interface VisitorAddesItemOnClick {
        void itemOnClick(HomeVisitorAddrsItem item);
    }

    public HomeVisitorAddesAdapter(boolean isChooseRoom) {
        super(R.layout.item_door_list, null);
        this.isChooseRoom = isChooseRoom;
    }

    public void setChooseRoom(boolean isChooseRoom) {
        this.isChooseRoom = isChooseRoom;
    }

    public void setItemOnClick(VisitorAddesItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVisitorAddrsItem item) {
        // Room mode reads "community-building/name"; door mode reads "community-fullName".
        helper.setText(R.id.tv_name, isChooseRoom ? item.communityName + "-" + item.buildingName + "/" + item.name
                : item.communityName + "-" + item.fullName);
        helper.itemView.setOnClickListener(v -> {
            // With no callback set, taps are ignored.
            if (itemOnClick != null) itemOnClick.itemOnClick(item);
        });
    }
}
