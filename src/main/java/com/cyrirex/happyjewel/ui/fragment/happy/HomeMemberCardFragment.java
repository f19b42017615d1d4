/*
 * Collects a card number and card type for one employee id and submits them as an open-card
 * request. The type comes from a three-entry choice dialog, and the tapped position becomes type.
 * getAddCard checks both inputs, builds a sorted parameter map and sends getHomeMemberCard. On
 * success it shows a toast and closes the host activity. On a failure that carries a message, that
 * message is toasted.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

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
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.toast.DialogUtils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class HomeMemberCardFragment extends BaseFragment<String> {


    LayoutInflater layoutInflater;

    @BindView(R.id.et_member_card)
    EditText et_member_card;
    //会员卡类型
    @BindView(R.id.rl_member_card_type)
    RelativeLayout rl_member_card_type;
    @BindView(R.id.tv_member_card_type)
    TextView tv_member_card_type;


    /**
     * -1 means nothing has been chosen yet. After a pick it holds the dialog position 0, 1 or 2,
     * in the same order as cardListview.
     */
    int type = -1;
    /**
     * Stays 0 when the fragment was created without arguments, and that 0 is then sent as empId.
     */
    int empId;
    List<String> cardListview = new ArrayList<>();

    public static HomeMemberCardFragment newInstance(int empId) {
        HomeMemberCardFragment fragment = new HomeMemberCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("empId", empId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            empId = getArguments().getInt("empId");
        }
        layoutInflater = LayoutInflater.from(getActivity());

        // The list order is the type code that gets sent: the first entry sends "0", the second
        // "1" and the third "2".
        cardListview.add("无");
        cardListview.add("IC 卡");
        cardListview.add("身份卡");

    }

    @Override
    public void initListener() {

        rl_member_card_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showChooseDialog(getActivity(), cardListview, new DialogUtils.DialogListItemClickListen() {
                    @Override
                    public void onDialogItem(int position) {
                        // The position indexes cardListview directly, so the label shown always
                        // matches the code that is sent.
                        type = position;
                        tv_member_card_type.setText(cardListview.get(type));
                    }
                });
            }
        });
    }

    public void getAddCard() {

        String cardno = et_member_card.getText().toString();

        // The card number is checked before the type, so when both are missing only the card
        // number prompt appears.
        if (TextUtils.isEmpty(cardno)) {
            Toast.makeText(getActivity(), "请输入卡号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (type < 0) {
            Toast.makeText(getActivity(), "请选择卡类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // A TreeMap keeps its keys sorted, so the parameters iterate as accessToken, cardNo,
        // empId, type whatever order they were put in.
        TreeMap resultMap = new TreeMap<String, Object>();
        resultMap.put("accessToken", GlobalParam.getDoorToken());
        resultMap.put("empId", empId + "");
        resultMap.put("cardNo", cardno + "");
        resultMap.put("type", type + "");

        new RxHttp<Result>().send(ApiManager1.getService().getHomeMemberCard(resultMap), new Response<Result>(getContext()) {


            @Override
            public void onSuccess(Result data) {
                Toast.makeText(getActivity(), "开卡成功", Toast.LENGTH_SHORT).show();
                // finish closes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                // An error without a message is only logged, so the user sees no feedback.
                e.printStackTrace();
            }

            @Override
            public void onErrorShow(String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home_member_card;
    }

}
