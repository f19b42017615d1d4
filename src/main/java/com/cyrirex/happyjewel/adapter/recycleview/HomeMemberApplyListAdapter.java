/*
 * Renders the results of member applications. Each HomeMemberVerifyItem becomes a row with room,
 * applicant name, gender, phone, identity, review status and creation time. convert turns the
 * numeric identity and review codes into labels before setting all texts in one chained call.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeMemberVerifyItem;

/**
 * 成员申请审核结果列表
 * */
public class HomeMemberApplyListAdapter extends BaseQuickAdapter<HomeMemberVerifyItem, BaseViewHolder> implements LoadMoreModule {

    public HomeMemberApplyListAdapter() {
        super(R.layout.item_home_member_apply, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeMemberVerifyItem item) {
        int postion = helper.getAdapterPosition();
        if (item==null) return;

        //得到身份
        String identityTypeName="住户";
        // The label defaults to resident, so an identity code outside 0 to 3 displays as resident
        // rather than blank.
        int identityType = item.identityType;
        switch (identityType){
            case 0:
                identityTypeName="住户";
                break;

            case 1:
                identityTypeName="业主";
                break;

            case 2:
                identityTypeName="家属";
                break;
            case 3:
                identityTypeName="租客";
                break;
        }

        // Review status 0 means pending, 1 approved and 2 rejected. An unknown code falls back to
        // pending through the default value.
        String status="待审核";
        switch (item.reviewStatus){
            case 0:
                status="待审核";
                break;

            case 1:
                status="审核通过";
                break;

            case 2:
                status="驳回";
                break;
        }

        //得到性别
        String gender="";
        // Unlike the two labels above, an unknown gender code leaves the field empty.
        if (item.gender == 0) {
            gender = "男";
        }else if (item.gender == 1) {
            gender = "女";
        }

        // The room text joins community and room name with a single dash. For example, "A" and
        // "201" give "A-201".
        helper
                .setText(R.id.tv_member_verify_room, item.communityName + "-" + item.roomName)// 房号
                .setText(R.id.tv_member_verify_name, item.realName)//姓名
                .setText(R.id.tv_member_verify_sex, gender)//性别
                .setText(R.id.tv_member_verify_phone, item.phone)//手机号
                .setText(R.id.tv_member_verify_type, identityTypeName)//身份
                .setText(R.id.tv_member_verify_status, status)//审核状态
                .setText(R.id.tv_member_verify_time, item.createTime);//时间
    }

}
