/*
 * Form with which a tenant applies to move into a room. initView reads the room ID, fills name,
 * phone and ID number from the stored user profile, sets the type to tenant and shows the move-in
 * and end date rows. initListener opens date pickers that write a full timestamp into those rows.
 * getAddNew checks the fields in order, sends the application and closes the host activity when it
 * succeeds.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.weight.DatePickView;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 描述：我的住户-业主成员-添加
 */
public class HomeMemberApplyFragment extends BaseFragment<String> {

    @BindView(R.id.tv_add_name)
    EditText tv_add_name;   //姓名
    @BindView(R.id.tv_add_phone)
    EditText tv_add_phone;  //手机号
    @BindView(R.id.rl_add_sex)
    RelativeLayout rl_add_sex;
    @BindView(R.id.tv_add_sex)
    TextView tv_add_sex;    //性别
    @BindView(R.id.rl_add_type)
    RelativeLayout rl_add_type;
    @BindView(R.id.tv_add_type)
    TextView tv_add_type;   //成员类型：为租客
    @BindView(R.id.tv_add_certno)
    EditText tv_add_certno;   //证件号码

    LayoutInflater layoutInflater;
    /**
     * Its pattern has to match the text the date pickers write, a date followed by a time, or
     * getAddNew cannot parse the two dates to compare them.
     */
    SimpleDateFormat sdf;   //时间格式

    @BindView(R.id.ll_add_rent_in_out)
    LinearLayout ll_add_rent_in_out;    //入住、到期时间
    @BindView(R.id.rl_member_rent_in)
    RelativeLayout rl_member_rent_in;
    @BindView(R.id.tv_member_rent_in)
    TextView tv_member_rent_in; //入住时间
    @BindView(R.id.rl_member_rent_out)
    RelativeLayout rl_member_rent_out;
    @BindView(R.id.tv_member_rent_out)
    TextView tv_member_rent_out;//到期时间

    int gender = -1;       //性别（0 女 1 男）
    /**
     * Room ID from the arguments; without arguments it stays 0 and is still sent.
     */
    int roomId;             //房产ID
    int identityType = 3;   //成员类型（1 业主，2 家人，3 租客）
    List<String> sexListview = new ArrayList<>();//0 女 1 男

    List<String> typeListview = new ArrayList<>();//成员类型（1 业主，2 家人，3 租客）

    /**
     * The room ID goes in the arguments so that initView can read it back.
     */
    public static HomeMemberApplyFragment newInstance(int roomId) {
        HomeMemberApplyFragment fragment = new HomeMemberApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) roomId = getArguments().getInt("roomId");
        layoutInflater = LayoutInflater.from(getActivity());
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Fields start with the stored profile values, and the user can still edit them.
        tv_add_name.setText(GlobalParam.getUserRealName());
        tv_add_phone.setText(GlobalParam.getUserPhone());
        tv_add_certno.setText(GlobalParam.getUserIdCard());

        //租户，默认身份
        tv_add_type.setText("租客");
        ll_add_rent_in_out.setVisibility(View.VISIBLE);//租客，入住、到期时间
    }

    @Override
    public void initListener() {
        //入住时间
        rl_member_rent_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the text the row holds now. The chosen day gets 00:00:00, so
                // a stay begins at the start of that day.
                new DatePickView().show(getActivity(), tv_member_rent_in.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        tv_member_rent_in.setText(s + " 00:00:00");
                        return null;
                    }
                });
            }
        });

        //到期时间
        rl_member_rent_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickView().show(getActivity(), tv_member_rent_out.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        // The end day gets 23:59:59. Picking the same day for both rows gives
                        // 00:00:00 to 23:59:59, which passes the order check in getAddNew.
                        tv_member_rent_out.setText(s + " 23:59:59");
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Nothing is fetched from the server; the form is filled in initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home_add_new;
    }

    //租客申请入住
    public void getAddNew() {
        // Each check shows a toast and returns at the first failure, so no request is sent until
        // all checks pass.
        String edittext_name = tv_add_name.getText().toString();//姓名
        if (TextUtils.isEmpty(edittext_name)) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        String edittext_mobile = tv_add_phone.getText().toString();//手机号码
        // Phone is optional: empty text passes, a 10-character number fails, and a number of 11 or
        // more characters is not rejected here.
        if (!TextUtils.isEmpty(edittext_mobile) && edittext_mobile.length() < 11) {
            Toast.makeText(getActivity(), "输入的手机号有误", Toast.LENGTH_SHORT).show();
            return;
        }

        String edittext_certNo = tv_add_certno.getText().toString();//证件号码
        if (TextUtils.isEmpty(edittext_certNo)) {
            Toast.makeText(getActivity(), "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        } else if (edittext_certNo.length() != 15 && edittext_certNo.length() != 18) {
            Toast.makeText(getActivity(), "输入的身份证号有误", Toast.LENGTH_SHORT).show();
            return;
        }

        String rentStartTime = tv_member_rent_in.getText().toString();//入住时间
        if (TextUtils.isEmpty(rentStartTime)) {
            Toast.makeText(getActivity(), "请选择入住时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String rentEndTime = tv_member_rent_out.getText().toString();//到期时间
        if (TextUtils.isEmpty(rentEndTime)) {
            Toast.makeText(getActivity(), "请选择到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Date startTime = sdf.parse(rentStartTime);
            Date endTime = sdf.parse(rentEndTime);
            long startTimeMilliseconds = startTime.getTime();
            long endtTimeMilliseconds = endTime.getTime();
            // Equal times are rejected as well, because the check uses >=.
            if (startTimeMilliseconds >= endtTimeMilliseconds) {//入住时间需小于到期时间
                Toast.makeText(getActivity(), "入住时间需小于到期时间", Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("roomId", roomId + "");
        map.put("realName", edittext_name + "");
        // The type always goes out as 3, tenant, and certType is always 0, an ID card.
        map.put("identityType", "3");
        map.put("phone", edittext_mobile + "");
        map.put("certType", "0");//身份证
        map.put("certNo", edittext_certNo + "");

        map.put("rentStartTime", rentStartTime + "");
        map.put("rentEndTime", rentEndTime + "");

        new RxHttp<Result>().send(ApiManager1.getService().getHomeMemberApply(map), new Response<Result>(getContext()) {
            @Override
            public void onSuccess(Result baseResult) {
                Toast.makeText(getActivity(), "入住申请成功", Toast.LENGTH_SHORT).show();
                // On success the host activity closes and the user returns to the previous screen.
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error is only printed, while onErrorShow puts the error text in a
                // toast.
                e.printStackTrace();
            }

            @Override
            public void onErrorShow(String error) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
