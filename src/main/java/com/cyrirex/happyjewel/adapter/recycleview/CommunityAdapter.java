/*
 * Lists communities by name. What a tap does depends on the two constructor flags, and isKeyOpen
 * wins over isOpen. With isKeyOpen the item goes back through OnSetResultBack. With only isOpen,
 * CommunityEquipmentActivity opens. With both false, HomeManageListActivity opens. The two screens
 * get the community id.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.DoorLockCommunityItem;
import com.cyrirex.happyjewel.ui.activity.happy.CommunityEquipmentActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeManageListActivity;

/**
 * 小区列表：选择小区时交回所选小区，手机开门时打开小区门禁，否则打开我的房屋
 */
public class CommunityAdapter extends BaseQuickAdapter<DoorLockCommunityItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Both flags are final, so one adapter keeps one tap mode. For example, (true, true) always
     * takes the callback path.
     */
    private final boolean isOpen;
    private final boolean isKeyOpen;
    /**
     * This may stay unset; then a tap in key-open mode does nothing.
     */
    private OnSetResultBack onSetResultBack;

    /** The community picked, when the list is opened to choose one. */
    public interface OnSetResultBack {
        void onBack(DoorLockCommunityItem data);
    }

    public CommunityAdapter(boolean isOpen, boolean isKeyOpen) {
        super(R.layout.item_door_list, null);
        this.isOpen = isOpen;
        this.isKeyOpen = isKeyOpen;
    }

    public void setOnSetResultBack(OnSetResultBack onSetResultBack) {
        this.onSetResultBack = onSetResultBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorLockCommunityItem item) {
        helper.setText(R.id.tv_name, item.name);
        helper.itemView.setOnClickListener(v -> {
            // The flags are read when the tap happens, but they never change after construction.
            if (isKeyOpen) {
                if (onSetResultBack != null) onSetResultBack.onBack(item);
            } else if (isOpen) {
                CommunityEquipmentActivity.launch(getContext(), item.id);
            } else {
                HomeManageListActivity.launch(getContext(), item.id);
            }
        });
    }
}
