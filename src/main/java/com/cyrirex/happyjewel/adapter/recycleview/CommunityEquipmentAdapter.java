/*
 * Lists a community's door devices by fullName. A tap passes item.getLibDev() to the listener
 * given at construction.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.DoorCommunityEquipmentItem;
import com.cyrirex.happyjewel.listener.OnDoorClickListener;

/**
 * 小区门禁列表：点击开门
 */
public class CommunityEquipmentAdapter extends BaseQuickAdapter<DoorCommunityEquipmentItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * This must not be null, because convert calls it without a check.
     */
    private final OnDoorClickListener onDoorClickListener;

    public CommunityEquipmentAdapter(OnDoorClickListener onDoorClickListener) {
        super(R.layout.item_door_list, null);
        this.onDoorClickListener = onDoorClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorCommunityEquipmentItem item) {
        helper.setText(R.id.tv_name, item.fullName);
        // getLibDev() runs at tap time, not at bind time, so the device data comes from the item
        // as it is when tapped.
        helper.itemView.setOnClickListener(v -> onDoorClickListener.onClick(item.getLibDev()));
    }
}
