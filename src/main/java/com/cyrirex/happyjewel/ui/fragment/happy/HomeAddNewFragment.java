/*
 * Form for adding a member to a room: name, optional phone, ID card number, identity type and, for
 * tenants, a rent-in and a rent-out time. The room id and a starting identity type arrive as
 * arguments, and when that type is 3 the type is fixed to tenant and the date rows are shown.
 * initListener wires the type chooser and the two date pickers, which write into the fields and
 * labels that getAddNew later reads. getAddNew checks the inputs in order, stopping at the first
 * failure with a toast, then posts the data as a sorted map and closes the activity on success.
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
import com.cyrirex.happyjewel.toast.DialogUtils;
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

public class HomeAddNewFragment extends BaseFragment<String> {

    /**
     * These views are filled in by HomeAddNewFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tv_add_name)
    EditText tv_add_name;
    @BindView(R.id.tv_add_phone)
    EditText tv_add_phone;
    @BindView(R.id.rl_add_sex)
    RelativeLayout rl_add_sex;
    @BindView(R.id.tv_add_sex)
    TextView tv_add_sex;
    @BindView(R.id.rl_add_type)
    RelativeLayout rl_add_type;
    @BindView(R.id.tv_add_type)
    TextView tv_add_type;
    @BindView(R.id.tv_add_certno)
    EditText tv_add_certno;

    @BindView(R.id.ll_add_rent_in_out)
    LinearLayout ll_add_rent_in_out;
    @BindView(R.id.rl_member_rent_in)
    RelativeLayout rl_member_rent_in;
    @BindView(R.id.tv_member_rent_in)
    TextView tv_member_rent_in;
    @BindView(R.id.rl_member_rent_out)
    RelativeLayout rl_member_rent_out;
    @BindView(R.id.tv_member_rent_out)
    TextView tv_member_rent_out;

    int roomId;
    int gender = -1;
    /**
     * Type passed in the arguments; stays -1 when there are no arguments.
     */
    int identityTypeFrom = -1;
    /**
     * Type sent to the server: 1 owner, 2 family member, 3 tenant, equal to the chooser position
     * plus one; -1 until set, which getAddNew refuses.
     */
    int identityType = -1;

    List<String> sexListview = new ArrayList<>();
    List<String> typeListview = new ArrayList<>();

    LayoutInflater layoutInflater;

    /**
     * Parses the rent texts; the pickers append a time so each text carries both the date and the
     * time part of this pattern.
     */
    SimpleDateFormat sdf;

    public static HomeAddNewFragment newInstance(int roomId,int identityType) {
        HomeAddNewFragment fragment = new HomeAddNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putInt("identityType", identityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home_add_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId");
            identityTypeFrom = getArguments().getInt("identityType");
        }

        layoutInflater = LayoutInflater.from(getActivity());

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        sexListview.add("男");
        sexListview.add("女");

        // Order matters: position plus one gives the identity code, so tenant must stay third to
        // map to 3.
        typeListview.add("业主");
        typeListview.add("家属");
        typeListview.add("租客");

        // Arriving as a tenant locks the type, so the chooser is disabled and identityType is set
        // here rather than by a pick.
        if(identityTypeFrom == 3){
            identityType = 3;
            rl_add_type.setEnabled(false);
            tv_add_type.setText("租客");

            ll_add_rent_in_out.setVisibility(View.VISIBLE);
        }else{
            rl_add_type.setEnabled(true);
            ll_add_rent_in_out.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        rl_add_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示选择框
                DialogUtils.getInstance().showChooseDialog(getActivity(), typeListview, new DialogUtils.DialogListItemClickListen() {
                    @Override
                    public void onDialogItem(int position) {
                        // Position 2 (tenant) gives 3 and shows the rent rows; choosing owner or
                        // family member hides them again.
                        identityType = position+1;
                        tv_add_type.setText(typeListview.get(position));

                        if(identityType == 3){
                            ll_add_rent_in_out.setVisibility(View.VISIBLE);
                        }else{
                            ll_add_rent_in_out.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        // 入住时间
        rl_member_rent_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's current text is passed as the picker's starting value, empty on the
                // first open.
                new DatePickView().show(getActivity(), tv_member_rent_in.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        // Rent-in starts at the beginning of the chosen day and rent-out ends at
                        // its last second, so picking the same day for both gives 00:00:00 before
                        // 23:59:59 and passes the ordering check.
                        tv_member_rent_in.setText(s +" 00:00:00");
                        return null;
                    }
                });
            }
        });

        // 到期时间
        rl_member_rent_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickView().show(getActivity(), tv_member_rent_out.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        tv_member_rent_out.setText(s +" 23:59:59");
                        return null;
                    }
                });
            }
        });

    }

    public void getAddNew(){
        String realName = tv_add_name.getText().toString();
        if(TextUtils.isEmpty(realName)){
            Toast.makeText(getActivity(),"请输入姓名",Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = tv_add_phone.getText().toString();
        // Phone is optional; only a non-empty value shorter than 11 characters is refused, longer
        // ones pass.
        if(!TextUtils.isEmpty(phone)){
            if(phone.length() < 11){
                Toast.makeText(getActivity(),"输入的手机号有误",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String certNo = tv_add_certno.getText().toString();
        if(TextUtils.isEmpty(certNo)){
            Toast.makeText(getActivity(),"请输入身份证号",Toast.LENGTH_SHORT).show();
            return;
        }else if(certNo.length() != 15 && certNo.length() != 18){
            Toast.makeText(getActivity(),"输入的身份证号有误",Toast.LENGTH_SHORT).show();
            return;
        }

        if(identityType < 0){
            Toast.makeText(getActivity(),"请选择身份类型",Toast.LENGTH_SHORT).show();
            return;
        }

        String rentStartTime = "";
        String rentEndTime = "";
        // Rent times are required and compared only for tenants; for other types both stay empty.
        if(identityType == 3){
            rentStartTime = tv_member_rent_in.getText().toString();
            if(TextUtils.isEmpty(rentStartTime)){
                Toast.makeText(getActivity(),"请选择入住时间",Toast.LENGTH_SHORT).show();
                return;
            }
            rentEndTime = tv_member_rent_out.getText().toString();
            if(TextUtils.isEmpty(rentEndTime)){
                Toast.makeText(getActivity(),"请选择到期时间",Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                Date date1 = sdf.parse(rentStartTime);
                Date date2 = sdf.parse(rentEndTime);

                // Equal times are refused too, so rent-in must be strictly earlier than rent-out.
                if(date1.getTime() >= date2.getTime()){
                    Toast.makeText(getActivity(),"入住时间需小于到期时间",Toast.LENGTH_SHORT).show();
                    return;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // TreeMap keeps the keys sorted; every value is turned into a string, so an empty phone is
        // sent as an empty string.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("roomId",""+roomId);
        map.put("realName",""+realName);
        map.put("identityType",""+identityType);
        map.put("phone",""+phone);
        map.put("certType","0");       // 证件类型：0.身份证
        map.put("certNo",""+certNo);
        // For other types the rent fields are left out of the map entirely.
        if(identityType == 3) {
            map.put("rentStartTime",""+rentStartTime);
            map.put("rentEndTime",""+rentEndTime);
        }

        new RxHttp<Result>().send(ApiManager1.getService().getHomesAddNew(map), new Response<Result>(getContext()) {
            @Override
            public void onSuccess(Result result) {
                Toast.makeText(getActivity(),"添加成员成功",Toast.LENGTH_SHORT).show();
                // Success closes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onErrorShow(String error) {
                // Failures that come with a message are shown as a toast; onError above only
                // prints.
                Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
            }
        });
    }

}
