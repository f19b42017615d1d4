/*
 * Drives a drill-down picker where every level uses the same name row. The type given at
 * construction decides what a tap does: open the building list, open the room list for the
 * community set through setCommunityId, or show an apply button that opens the application screen
 * for that item.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeMemberBuildItem;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberApplyActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberBuildsListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberRoomsListActivity;

/**
 * 就是一个简单的TextView适配器
 * */
public class HomeMemberBuildAdapter extends BaseQuickAdapter<HomeMemberBuildItem, BaseViewHolder> implements LoadMoreModule {
    int type;//0 点击进入楼栋列表，1 点击进入房间列表，2 显示申请
    int communityId;

    public HomeMemberBuildAdapter(int type) {
        super(R.layout.item_home_member_build, null);
        this.type = type;
    }

    /**
     * Needed before rows are tapped in type 1. The room list launch reads this field when the tap
     * happens, and it stays 0 if never set.
     */
    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMemberBuildItem item) {
        int postion = helper.getAdapterPosition();

        if (item==null) return;

        helper.setText(R.id.tv_build_name,item.name);
        // Both views are reset on every bind because a row may be reused. Type 2 then swaps them.
        helper.getView(R.id.tv_build_right).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_build_item).setVisibility(View.GONE);

        // A type other than 0, 1 or 2 only shows the name with the right-hand view, and no click
        // handler is set.
        switch (type){
            case  0:
                helper.getView(R.id.ll_root).setOnClickListener(v -> HomeMemberBuildsListActivity.launch(getContext(),item.id));
                break;

            case  1://叶子结点，显示房间
                // Passes the stored community id together with this building's id to the room
                // list.
                helper.getView(R.id.ll_root).setOnClickListener(v -> HomeMemberRoomsListActivity.launch(getContext(),communityId,item.id));
                break;

            case  2://如果是二级选择楼栋的叶子结点，显示申请
                helper.getView(R.id.tv_build_right).setVisibility(View.GONE);
                helper.getView(R.id.tv_build_item).setVisibility(View.VISIBLE);
                // In type 2 only the apply view gets a listener. The root row itself is not
                // clickable in this mode.
                helper.getView(R.id.tv_build_item).setOnClickListener(v -> HomeMemberApplyActivity.launch(getContext(),item.id));

                break;


        }




    }

}
