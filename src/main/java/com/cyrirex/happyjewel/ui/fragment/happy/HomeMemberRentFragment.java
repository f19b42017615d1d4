/*
 * Lets the user pick a check-in and an expiry time for one member of a room and sends them to the
 * server as a renewal. Each of two rows opens a date picker, and the chosen date is shown with a
 * fixed time appended. getRent, which is public, reads those two texts back, checks that both are
 * set and in order, posts the request and finishes the host activity on success.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.weight.DatePickView;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeMemberRentFragment extends BaseFragment<String> {

    LayoutInflater layoutInflater;
    @BindView(R.id.rl_member_rent_in)
    RelativeLayout rl_member_rent_in;
    @BindView(R.id.tv_member_rent_in)
    TextView tv_member_rent_in;
    @BindView(R.id.rl_member_rent_out)
    RelativeLayout rl_member_rent_out;
    @BindView(R.id.tv_member_rent_out)
    TextView tv_member_rent_out;

    /**
     * Parses the two shown times for the ordering check in getRent; its pattern matches the text
     * the picker callbacks write.
     */
    SimpleDateFormat sdf;
    /**
     * Taken from the arguments in initView and sent with the renewal request.
     */
    int roomId;
    int empId;
    private String chenkInTime;
    private String expireEndTime;
    int type = -1;
    List<String> cardListview = new ArrayList<>();

    /**
     * Stores roomId and empId under the keys initView reads back.
     */
    public static HomeMemberRentFragment newInstance(int roomId, int empId) {
        HomeMemberRentFragment fragment = new HomeMemberRentFragment();
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putInt("empId", empId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home_member_rent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getArguments() != null) {
            empId = getArguments().getInt("empId");
            roomId = getArguments().getInt("roomId");
        }

        //设置日期格式
        layoutInflater = LayoutInflater.from(getActivity());
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        cardListview.add("无");
        cardListview.add("IC 卡");
        cardListview.add("身份卡");
    }

    @Override
    public void initListener() {
        rl_member_rent_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the row's current text, and the callback replaces it with
                // the chosen date plus midnight.
                new DatePickView().show(getActivity(), tv_member_rent_in.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        tv_member_rent_in.setText(s + " 00:00:00");
                        return null;
                    }
                });
            }
        });

        rl_member_rent_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickView().show(getActivity(), tv_member_rent_out.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        // The expiry day gets 24:00:00. With SimpleDateFormat's default lenient
                        // parsing, getRent reads this as 00:00:00 of the next day, so choosing the
                        // same day for both times still passes the ordering check.
                        tv_member_rent_out.setText(s + " 24:00:00");
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Nothing is fetched when this page loads.
     */
    @Override
    public void loadData() {

    }

    /**
     * Both texts must be non-empty, and check-in must parse to an earlier instant than expiry;
     * each failed check toasts and returns without a request.
     */
    public void getRent() {
        String inTime = tv_member_rent_in.getText().toString();
        if (TextUtils.isEmpty(inTime)) {
            Toast.makeText(getActivity(), "请选择入住时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String outTime = tv_member_rent_out.getText().toString();
        if (TextUtils.isEmpty(outTime)) {
            Toast.makeText(getActivity(), "请选择到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        //比较时间
        try {
            // Uses >=, so equal times are rejected as well.
            if (sdf.parse(inTime).getTime() >= sdf.parse(outTime).getTime()) {
                Toast.makeText(getActivity(), "入住时间需小于到期时间", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Keys follow the server's form fields, including the spelling "chenkInTime"; the times
        // are sent exactly as shown on screen.
        Map<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("empId", empId + "");
        map.put("roomId", roomId + "");
        map.put("chenkInTime", inTime + "");
        map.put("expireEndTime", outTime + "");
        //发接口
        new RxHttp<BaseResult<Result>>().send(ApiManager1.getService().getHomeMemberRerent(map), new Response<Result>(getContext()) {
            @Override
            public void onSuccess(Result result) {
                Toast.makeText(getActivity(), "续租成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }

            // onError only prints the trace; onErrorShow toasts the server's message.
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onErrorShow(String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

}
