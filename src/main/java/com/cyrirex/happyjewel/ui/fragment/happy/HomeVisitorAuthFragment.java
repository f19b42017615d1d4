/*
 * Collects a visitor authorization form and submits it to the door service: an address or door
 * chosen on another screen, the visitor's phone, a note, a usage count, and a start and end time.
 * It then shows the returned numeric password in a dialog that can copy it. Taps on the rows open
 * the address list, a choice dialog or date pickers, and tapping the password view runs getCreate.
 * The choices made in those flows are kept in roomId, devSn, isChooseRoom and identityType, and
 * getCreate reads them when it builds the request.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.HomeVisitorAuth;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.toast.DialogUtils;
import com.cyrirex.happyjewel.ui.activity.happy.HomeVisitorAddrListActivity;
import com.cyrirex.happyjewel.util.DataUtil;
import com.cyrirex.happyjewel.weight.DatePickView2;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeVisitorAuthFragment extends BaseFragment<String> {


    /**
     * The view fields below are assigned by HomeVisitorAuthFragment_ViewBinding and set back to
     * null by its unbind().
     */
    @BindView(R.id.rl_visitor_addr)
    RelativeLayout rl_visitor_addr;
    @BindView(R.id.tv_visitor_addr)
    TextView tv_visitor_addr;
    @BindView(R.id.et_visitor_phone)
    EditText et_visitor_phone;
    @BindView(R.id.et_visitor_relative)
    EditText et_visitor_relative;
    @BindView(R.id.rl_visitor_times)
    RelativeLayout rl_visitor_times;
    @BindView(R.id.tv_visitor_times)
    TextView tv_visitor_times;
    @BindView(R.id.rl_visitor_in)
    RelativeLayout rl_visitor_in;
    @BindView(R.id.tv_visitor_in)
    TextView tv_visitor_in;
    @BindView(R.id.rl_visitor_out)
    RelativeLayout rl_visitor_out;
    @BindView(R.id.tv_visitor_out)
    TextView tv_visitor_out;
    @BindView(R.id.tv_visitor_pwd)
    TextView tv_visitor_pwd;

    public static HomeVisitorAuthFragment newInstance() {
        return new HomeVisitorAuthFragment();
    }
    LayoutInflater layoutInflater;
    /**
     * Parses the start and end text in getCreate; its pattern needs the seconds part that the
     * date-picker callbacks append.
     */
    SimpleDateFormat sdf;//日期格式化
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        layoutInflater = LayoutInflater.from(getActivity());
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Choices for the usage-count dialog, shown in this order. The tapped position becomes
        // identityType, and the string at that index is sent as usableCount.
        typeListview.add("1");
        typeListview.add("2");
        typeListview.add("4");
        typeListview.add("8");
        typeListview.add("16");
        typeListview.add("32");
    }

    @Override
    public void initListener() {
        rl_visitor_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomeVisitorAddrListActivity.class);
                // Request code 1000 is the value onActivityResult checks before it reads the
                // chosen address.
                startActivityForResult(intent, 1000);
            }
        });

        rl_visitor_times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showChooseDialog(getActivity(), typeListview, new DialogUtils.DialogListItemClickListen() {
                    @Override
                    public void onDialogItem(int position) {
                        // Stores the index rather than the text, so getCreate can look the value
                        // up again in typeListview.
                        identityType = position;
                        tv_visitor_times.setText(typeListview.get(position));
                    }
                });
            }
        });


        rl_visitor_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickView2 builder = new DatePickView2();
                // The field's current text is passed to the picker as its starting value.
                builder.show(getActivity(), tv_visitor_in.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String time) {
                        // Appends the seconds field that sdf's pattern expects; for example, a
                        // pick ending in 09:30 becomes 09:30:00.
                        tv_visitor_in.setText(time + ":00");
                        return null;
                    }
                });
            }
        });

        rl_visitor_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickView2 builder = new DatePickView2();
                builder.show(getActivity(), tv_visitor_out.getText().toString(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String time) {
                        tv_visitor_out.setText(time + ":00");
                        return null;
                    }
                });
            }
        });

        tv_visitor_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCreate();
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first problem with a toast, so one
     * message shows per tap. The request is sent only when every check passes.
     */
    public void getCreate() {

        String addr = tv_visitor_addr.getText().toString();
        if (TextUtils.isEmpty(addr)) {
            Toast.makeText(getActivity(), "请选择房屋地址/门禁", Toast.LENGTH_SHORT).show();
            return;
        }

        String visitorPhone = et_visitor_phone.getText().toString();
        if (TextUtils.isEmpty(visitorPhone)) {
            Toast.makeText(getActivity(), "请输入访客手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (!TextUtils.isEmpty(visitorPhone)) {
            // Only a minimum of 11 characters is enforced; longer input passes.
            if (visitorPhone.length() < 11) {
                Toast.makeText(getActivity(), "输入的访客手机号有误", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String visitorRela = et_visitor_relative.getText().toString();
        if (TextUtils.isEmpty(visitorRela)) {
            Toast.makeText(getActivity(), "请对访客进行备注", Toast.LENGTH_SHORT).show();
            return;
        }

        String startDate = tv_visitor_in.getText().toString();
        if (TextUtils.isEmpty(startDate)) {
            Toast.makeText(getActivity(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String endDate = tv_visitor_out.getText().toString();
        if (TextUtils.isEmpty(endDate)) {
            Toast.makeText(getActivity(), "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                // A start equal to or later than the end is rejected. If either text fails to
                // parse, the stack trace is printed and the request is still sent.
                if (sdf.parse(startDate).getTime() >= sdf.parse(endDate).getTime()) {
                    Toast.makeText(getActivity(), "开始时间需小于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        // Sends either roomId or devSn, depending on the kind of choice the address list last
        // returned.
        if (isChooseRoom) {
            map.put("roomId", "" + roomId);
        } else
            map.put("devSn", "" + devSn);
        map.put("mobile", "" + visitorPhone);
        map.put("memo", "" + visitorRela);
        map.put("startDate", "" + startDate);
        map.put("endDate", "" + endDate);
        // If no choice was made, identityType stays 0 and the first entry, "1", is sent.
        map.put("usableCount", "" + typeListview.get(identityType));


        new RxHttp<BaseResult<HomeVisitorAuth>>().send(ApiManager1.getService().getHomesVisitorAuth(map), new Response<BaseResult<HomeVisitorAuth>>(getContext()) {
            @Override
            public void onSuccess(BaseResult<HomeVisitorAuth> result) {
                // A success with no data shows the error toast instead of the password dialog.
                if (result.data != null) {
                    DialogUtils.getInstance().showComfirmDialog(getActivity(), "密码：" + result.data.numPwd + "", "", "复制", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the dialog first, then copies numPwd as text and confirms
                            // with a toast.
                            DialogUtils.getInstance().dissComfirmDialog();
                            DataUtil.copyToClipboard(getActivity(), "" + result.data.numPwd);
                            tsg("已复制至剪切板");
                        }
                    });
                } else {
                    tsg("访客授权信息异常");
                }
            }

            // Failures are only printed here; onErrorShow is what shows the server's message to
            // the user.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onErrorShow(String errorMsg) {
                tsg("" + errorMsg);
            }
        });
    }

    /**
     * Filled once in initView; identityType indexes into it.
     */
    List<String> typeListview = new ArrayList<>();

    int roomId;

    String devSn;
    /**
     * Defaults to true, so before any address is picked the request carries roomId, which is 0 by
     * default.
     */
    private boolean isChooseRoom = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are ignored, and earlier choices stay in
        // place.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing roomId extra gives -1. Only the field that matches the choice type is
                // updated; the other keeps its old value but is not sent.
                isChooseRoom = data.getBooleanExtra("isChooseRoom", true);
                String addr = data.getStringExtra("addr");
                tv_visitor_addr.setText("" + addr);
                if (isChooseRoom) {
                    roomId = data.getIntExtra("roomId", -1);
                } else {
                    devSn = data.getStringExtra("devSn");
                }
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home_visitor_auth;

    }


    /**
     * Nothing is fetched up front; this screen sends a request only from getCreate.
     */
    @Override
    public void loadData() {

    }

    int identityType = 0;


}
