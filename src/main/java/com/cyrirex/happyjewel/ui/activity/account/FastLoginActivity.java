/*
 * Reuses the phone-and-code form of SmsCodeActivity with the password field hidden. submit sends
 * the unionid from the launch extra, the phone and the code to bindPhone. On success it stores the
 * returned user, posts two events and opens either the main screen or verification, depending on
 * the user's isVerified flag. The form then closes.
 */
package com.cyrirex.happyjewel.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.bean.BindLogin;
import com.cyrirex.happyjewel.bean.eventbus.LoginFinishSuccess;
import com.cyrirex.happyjewel.bean.eventbus.UpdateMineInfo;
import com.cyrirex.happyjewel.bean.net.UserInfo;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.activity.happy.VerifiedActivity;
import com.tozzais.baselibrary.http.RxHttp;

import org.greenrobot.eventbus.EventBus;

import java.util.TreeMap;

/**
 * Binds a phone to a third-party account that has none, with phone and SMS code, and logs that
 * account in; the login page is told to close.
 */
public class FastLoginActivity extends SmsCodeActivity {

    /**
     * BindLogin travels as a Serializable extra under "bindLogin" and is read back on each submit.
     */
    public static void launch(Activity activity, BindLogin bindLogin) {
        Intent intent = new Intent(activity, FastLoginActivity.class);
        intent.putExtra("bindLogin", bindLogin);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBackTitle("绑定手机号");
        // Binding needs only phone and code, so the password field is hidden.
        etPass.setVisibility(View.GONE);
        tvSubmit.setText("绑定并登录");
    }

    @Override
    protected void submit(String phone, String code) {
        BindLogin bindLogin = (BindLogin) getIntent().getSerializableExtra("bindLogin");
        // TreeMap keeps the fields ordered by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("unionid", bindLogin.unionid);
        map.put("phoneNumber", phone);
        map.put("validCode", code);
        new RxHttp<>().send(ApiManager.getService().bindPhone(map), new Response<BaseResult<UserInfo>>(mActivity) {
            @Override
            public void onSuccess(BaseResult<UserInfo> result) {
                tsg("登录成功");
                // The user info is stored before the events are posted, so any subscriber already
                // sees the new user.
                GlobalParam.setUserInfo(result.data);
                GlobalParam.setLoginFinish(false);
                EventBus.getDefault().post(new UpdateMineInfo());
                EventBus.getDefault().post(new LoginFinishSuccess());
                // isVerified true goes straight to MainActivity; false opens VerifiedActivity in
                // its LOGIN mode.
                if (result.data.isVerified) {
                    MainActivity.launch(mActivity);
                } else {
                    VerifiedActivity.launch(mActivity, VerifiedActivity.LOGIN);
                }
                // Finishing after the launch keeps Back from returning to the bind form.
                finish();
            }
        });
    }
}
