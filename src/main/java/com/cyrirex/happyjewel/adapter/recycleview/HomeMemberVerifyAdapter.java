/*
 * Shows residence applications: room, applicant, identity, status and dates. The numeric
 * identityType and reviewStatus are turned into labels. Only pending rows show the pass and reject
 * bar. Pass hands the item id to the HomeMemberVerifyGo callback. Reject opens
 * HomeMemberVerifyFailActivity with that id.
 */
package com.cyrirex.happyjewel.adapter.recycleview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeMemberVerifyItem;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberVerifyFailActivity;

/**
 * 入住审批列表：待审核的申请可通过或驳回
 */
public class HomeMemberVerifyAdapter extends BaseQuickAdapter<HomeMemberVerifyItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * This may be null; then the pass button does nothing.
     */
    private HomeMemberVerifyGo homeMemberVerifyGo;

    /** Approves the application with this id. */
    public interface HomeMemberVerifyGo {
        void getHomeMemberVerifyGo(int id);
    }

    public void setHomeMemberVerifyGo(HomeMemberVerifyGo homeMemberVerifyGo) {
        this.homeMemberVerifyGo = homeMemberVerifyGo;
    }

    public HomeMemberVerifyAdapter() {
        super(R.layout.item_home_member_apply, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMemberVerifyItem item) {
        // The arrays are indexed by code. identityType 0 to 3 gives 住户, 业主, 家属, 租客, and
        // reviewStatus 0 to 2 gives 待审核, 审核通过, 驳回.
        String[] types = {"住户", "业主", "家属", "租客"};
        String[] status = {"待审核", "审核通过", "驳回"};
        // Only identity 3, the tenant, shows the rent date range. Only reviewStatus 0 keeps the
        // pass and reject bar visible.
        boolean tenant = item.identityType == 3;
        boolean pending = item.reviewStatus == 0;
        // The room line joins three names with "-". A code outside its array shows empty text
        // instead of throwing; for example, identityType 5 gives "".
        helper.setText(R.id.tv_member_verify_room, item.communityName + "-" + item.buildingName + "-" + item.roomName)
                .setText(R.id.tv_member_verify_name, item.realName)
                .setText(R.id.tv_member_verify_phone, item.phone)
                .setText(R.id.tv_member_verify_type, item.identityType >= 0 && item.identityType < 4 ? types[item.identityType] : "")
                .setText(R.id.tv_member_verify_status, item.reviewStatus >= 0 && item.reviewStatus < 3 ? status[item.reviewStatus] : "")
                .setText(R.id.tv_member_verify_date, item.rentStartTime + " 至 " + item.rentEndTime)
                .setText(R.id.tv_member_verify_time, item.createTime)
                .setGone(R.id.tv_member_verify_date, !tenant)
                .setGone(R.id.ll_member_verify_opera, !pending);
        // Both buttons are rebound on every bind, so a recycled row acts on the id it shows now.
        helper.getView(R.id.tv_member_verify_pass).setOnClickListener(v -> {
            if (homeMemberVerifyGo != null) homeMemberVerifyGo.getHomeMemberVerifyGo(item.id);
        });
        helper.getView(R.id.tv_member_verify_reject).setOnClickListener(v -> HomeMemberVerifyFailActivity.launch(getContext(), item.id));
    }
}
