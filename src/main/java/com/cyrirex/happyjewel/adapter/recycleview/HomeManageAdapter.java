/*
 * Lists the houses linked to the user, one row per HomeManageItem. convert maps the numeric
 * identity type to a label and shows the check-in and expiry rows only for tenants. It wires three
 * taps: adding a new member, issuing a card through the OnSyncMemberCard callback set by the host,
 * and opening the member list, which only owners may do.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeManageItem;
import com.cyrirex.happyjewel.ui.activity.happy.HomeAddNewActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberListActivity;

/**
 * 首页的房子列表
 * */
public class HomeManageAdapter extends BaseQuickAdapter<HomeManageItem, BaseViewHolder> implements LoadMoreModule {

    private int communityId;
    /**
     * This may stay null, in which case tapping the card-issuing button does nothing.
     */
    private OnSyncMemberCard onSyncMemberCard;

    /**
     * Implemented by the hosting screen, which receives the tapped house's item to perform the
     * card issue.
     */
    public interface OnSyncMemberCard{
        void onSync(HomeManageItem item);
    }

    public void setOnSyncMemberCard(OnSyncMemberCard onSyncMemberCard) {
        this.onSyncMemberCard = onSyncMemberCard;
    }

    public HomeManageAdapter(int communityId) {
        super(R.layout.item_home_manage, null);
        this.communityId = communityId;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeManageItem item) {
        int postion = helper.getAdapterPosition();
        // A null item returns before any binding, so the recycled row keeps whatever it last
        // showed.
        if (item==null) return;
        int identityType = item.identityType;

        helper.getView(R.id.ll_add_new).setVisibility(View.VISIBLE);

        helper.getView(R.id.tv_add_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the house id and this row's identity type to the add-member screen.
                HomeAddNewActivity.launch(getContext(), item.id, identityType);
            }
        });

        //发卡
        helper.getView(R.id.tv_sync_card_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still takes effect.
                if (onSyncMemberCard!=null)
                    onSyncMemberCard.onSync(item);
            }
        });

        //只有租客显示入住时间和离店时间
        if (identityType != 3) {
            // Both branches set visibility explicitly because rows are recycled. Setting only one
            // state would leave a reused row showing the other row's date fields.
            helper.getView(R.id.rl_home_in_date).setVisibility(View.GONE);
            helper.getView(R.id.rl_home_out_date).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.rl_home_in_date).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_home_out_date).setVisibility(View.VISIBLE);
        }

        // Codes 0 to 3 map to resident, owner, family member and tenant. Any other value leaves
        // the label empty.
        String identityTypeName="";
       switch (identityType){
           case  0:
               identityTypeName="住户";
               break;

           case  1:
               identityTypeName="业主";
               break;

           case  2:
               identityTypeName="家属";
               break;
           case  3:
               identityTypeName="租客";
               break;

       }

        // The room line joins community, building and room name with dashes. For example, "A", "3"
        // and "201" give "A-3-201".
        helper.setText(R.id.tv_home_city, item.cityName)//城市
                .setText(R.id.tv_home_dist, item.communityName)//区
                .setText(R.id.tv_home_room, item.communityName+ "-" +item.buildingName+ "-" +item.name)//房间
                .setText(R.id.tv_home_in, item.hasInCount+"")// 可开锁人数
                .setText(R.id.tv_home_in_type, identityTypeName)// 类型
                .setText(R.id.tv_home_in_date, item.chenkInTime)// 入住时间
                .setText(R.id.tv_home_out_date, item.expireEndTime);//离店时间
        helper.getView(R.id.ll_home_root).setOnClickListener(v -> {

            // Only identity type 1, the owner, opens the member list, passing the house id and its
            // device fields. Every other type gets a short toast saying non-owners cannot view
            // member information.
            if (identityType==1){
                HomeMemberListActivity.launch(getContext(),item.id,
                        item.devSn,
                        item.devMac,
                        item.appEkey,item.deviceModelValue);
            }else{
                Toast.makeText(getContext(),"您不是业主，无法查看成员信息",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
