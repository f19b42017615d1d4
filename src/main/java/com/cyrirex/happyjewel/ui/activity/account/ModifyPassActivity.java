/*
 * Adds a required password to the phone-and-code form of SmsCodeActivity. submit sends phone, code
 * and password to resetPassword. On success it returns the phone and password to the caller with
 * RESULT_OK and closes.
 */
package com.cyrirex.happyjewel.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.tozzais.baselibrary.http.RxHttp;

import java.util.TreeMap;

/**
 * Sets a new password with phone and SMS code, then returns "phone" and "pass" to the screen that
 * started it for result 100.
 */
public class ModifyPassActivity extends SmsCodeActivity {

    /** type 1: the password was forgotten; any other: it is changed. */
    public static void launch(Activity activity, int type) {
        // The request code is fixed at 100, so the caller's onActivityResult must check for 100.
        Intent intent = new Intent(activity, ModifyPassActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra defaults to 1 and shows the forgotten-password title.
        setBackTitle(getIntent().getIntExtra("type", 1) == 1 ? "忘记密码" : "修改密码");
        tvSubmit.setText("确定");
    }

    @Override
    protected void submit(String phone, String code) {
        // Trimmed, so spaces at either end are not part of the password.
        String pass = etPass.getText().toString().trim();
        // This check runs only after the base class has already accepted the phone and the code.
        if (TextUtils.isEmpty(pass)) {
            tsg("请输入新登录密码");
            return;
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phoneNumber", phone);
        map.put("validCode", code);
        map.put("password", pass);
        // Uses getService1, not the door service.
        new RxHttp<>().send(ApiManager.getService1().resetPassword(map), new Response<Result>(mActivity) {
            @Override
            public void onSuccess(Result result) {
                tsg("密码修改成功");
                // The caller receives exactly the phone and trimmed password that were sent.
                setResult(RESULT_OK, new Intent().putExtra("phone", phone).putExtra("pass", pass));
                finish();
            }
        });
    }
}
