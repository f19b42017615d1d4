/*
 * Lets the user type a rejection reason and submits it as a review decision for the record whose
 * id came in through launch. loadData stores the id, and the right-side title text acts as the
 * submit button. rightTextClick checks the EditText, builds a sorted parameter map and sends it
 * through RxHttp to ApiManager1's getHomeMemberVerifyGo. On success the screen closes; on failure
 * it stays open and shows the message.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;

import java.util.TreeMap;

public class HomeMemberVerifyFailActivity extends BaseActivity {

    public static void launch(Context context, int id) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HomeMemberVerifyFailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Filled by HomeMemberVerifyFailActivity_ViewBinding, which requires a view with id et_fail in
     * activity_home_member_verify_fail.
     */
    @BindView(R.id.et_fail)
    EditText et_fail;

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("驳回原因");
        setRightText("提交");
        tv_right.setTextColor(getResources().getColor(R.color.yellowText1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_member_verify_fail;
    }

    /**
     * The record id read from the Intent in loadData; it is -1 when the extra was not supplied,
     * and that value is still sent.
     */
    private int id;

    @Override
    public void loadData() {
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void rightTextClick() {
        String reason = et_fail.getText().toString();
        // An empty reason stops here with a toast and no request is made; whitespace-only text
        // passes, because TextUtils.isEmpty only tests for null or zero length.
        if (TextUtils.isEmpty(reason)) {
            tsg("请输入驳回原因");
            return;
        }
        // TreeMap keeps the keys in sorted order, the token comes from GlobalParam.getDoorToken(),
        // and every value is sent as a string, with the id turned into one by concatenation.
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("id", id + "");
        // reviewStatus is the fixed string "2", and the typed reason goes into reviewResult.
        map.put("reviewStatus", "2");
        map.put("reviewResult", reason);
        new RxHttp<Result>().send(ApiManager1.getService().getHomeMemberVerifyGo(map), new Response<Result>(this) {
            @Override
            public void onSuccess(Result response) {
                tsg("审核已驳回");
                // The activity closes only after success, so a failed request leaves the typed
                // reason on screen for another try.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Both error paths only show a toast and keep the activity open.
                tsg(e.getMessage());
            }

            @Override
            public void onErrorShow(String msg) {
                tsg(msg);
            }
        });
    }
}
