/*
 * Shows one job posting, passed in as a Parcelable WorkerItem under the "item" extra. launch puts
 * the item into the intent, unless Utils.isFastClick() is false, in which case nothing starts.
 * initView reads the item back into the item field, and loadData copies its fields into the bound
 * text views. It adds fixed labels to the company, contact person and phone lines.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.WorkerItem;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * @Description: 找工作详情
 */
public class WorkDetailActivity extends BaseActivity {
    @BindView(R.id.tv_work_title)
    TextView tv_work_title;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_number)
    TextView tv_service_number;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.tv_service_person)
    TextView tvServicePerson;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Set in initView from the intent; loadData reads it without a null check.
     */
    WorkerItem item;

    public static void launch(Context context, WorkerItem item) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, WorkDetailActivity.class);
        // Stored under the key "item", which initView reads back.
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("招聘详情");
        // The activity must be started with an "item" extra, as launch does; without one, item is
        // null and loadData fails on its first access.
        item = getIntent().getParcelableExtra("item");
    }

    @Override
    public void loadData() {
        tv_work_title.setText(item.postName);
        tvStatus.setText(item.salary);
        // The company line gets a fixed suffix: companyName "X" shows as "X | 在招职位".
        tvServiceType.setText(item.companyName + " | 在招职位");
        tv_service_number.setText(item.headcount);
        tvServiceAddress.setText(item.companyAddress);
        // The contact and phone lines get fixed label prefixes; a null value would show as the
        // text "null".
        tvServicePerson.setText("联系人：" + item.contactPerson);
        tvServicePhone.setText("联系电话：" + item.contactPhone);
        tvTip.setText(item.jobDescription);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_work_detail;
    }
}
