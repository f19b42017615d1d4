/*
 * Lists the members of one house. Each row shows name, gender and identity label, shows stay dates
 * only for tenants, and gives re-rent and delete actions to anyone but the owner. Delete first
 * asks for confirmation. Card opening and deletion go to the MemberOperListen set by the host,
 * while the card list and re-rent screens are launched directly with the member's ids.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeMemberItem;
import com.cyrirex.happyjewel.toast.DialogUtils;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberCardctivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberRentctivity;

/**
 * 成员列表
 * */
public class HomeMemberAdapter extends BaseQuickAdapter<HomeMemberItem, BaseViewHolder> implements LoadMoreModule {

    public HomeMemberAdapter() {
        super(R.layout.item_home_member, null);
    }

    /**
     * If left null, the open-card and delete taps do nothing beyond closing the dialog.
     */
    MemberOperListen memberOperListen;

    /**
     * Both callbacks receive the member's empId, not the row position.
     */
    public interface MemberOperListen{
        void onMemberOpenCard(int empId);
        void onMemberDel(int empId);
    }

    public void setMemberOperListen(MemberOperListen memberOperListen) {
        this.memberOperListen = memberOperListen;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMemberItem item) {
        int postion = helper.getAdapterPosition();

        if (item==null) return;

        // Gender 0 shows male and 1 shows female. Any other value shows an empty string.
        String gender="";
        if (item.gender==0){
            gender="男";
        }else if (item.gender==1){
            gender="女";

        }
        // The identity label comes ready-made from the item rather than being derived from
        // identityType as in the other adapters.
        helper.setText(R.id.tv_member_name,item.name)
                .setText(R.id.tv_member_sex,gender)
                .setText(R.id.tv_member_type,item.identityTypeName)
                .setText(R.id.tv_member_in_time,item.chenkInTime)
                .setText(R.id.tv_member_out_time,item.expireEndTime);

        helper.getView(R.id.tv_member_card).setOnClickListener(v -> HomeMemberCardctivity.launch(getContext(), item.empId));
        helper.getView(R.id.tv_member_open).setOnClickListener(v -> {
            if (memberOperListen!=null){
                memberOperListen.onMemberOpenCard(item.empId);
            }
        });

        // Visibility is set in both branches because rows are reused. Identity type 3, the tenant,
        // is the only case that shows stay times.
        if (item.identityType != 3) {
            helper.getView(R.id.ll_home_member_time).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_home_member_time).setVisibility(View.VISIBLE);
        }

        /**
         * 非业主，显示操作
         * */

        if(item.identityType!=1){
            // Any identity other than 1, the owner, gets the re-rent and delete action blocks, and
            // their click listeners are attached only in this branch.
            helper.getView(R.id.ll_member_opera_rent).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_member_opera_del).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_member_rerent).setOnClickListener(v->{
                // The re-rent screen needs both the room id and the member's empId.
                HomeMemberRentctivity.launch(getContext(),item.roomId,item.empId);
            });

            helper.getView(R.id.tv_member_del).setOnClickListener(v->{

                DialogUtils.getInstance().showComfirmDialog(getContext(), "确认删除成员？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the listener is notified, so it closes
                        // even when no listener is set.
                        DialogUtils.getInstance().dissComfirmDialog();
                        if (memberOperListen!=null){
                            memberOperListen.onMemberDel(item.empId);
                        }
                    }
                });
            });

        }else{
            // Owner rows hide both action blocks, so the owner cannot be re-rented or deleted from
            // this list.
            helper.getView(R.id.ll_member_opera_rent).setVisibility(View.GONE);
            helper.getView(R.id.ll_member_opera_del).setVisibility(View.GONE);

        }

    }

}
