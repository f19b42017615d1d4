/*
 * Subclasses supply the title, the button text and submit(). Phone validation is shared by both
 * buttons and stops at the first problem with a toast. A code request that the server accepts
 * disables the code button and starts a 60-second timer that shows the seconds left. The timer is
 * cancelled when the activity is destroyed.
 */
package com.cyrirex.happyjewel.ui.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.request.happy.MsgCode;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;
import com.tozzais.baselibrary.util.CommonUtils;

/**
 * A form of phone, SMS code and, where the screen shows it, password: the code button asks the
 * server for a code and then counts down 60 s; the submit button hands a valid phone and a code
 * to submit().
 */
public abstract class SmsCodeActivity extends BaseActivity {

    /**
     * Subclasses read or hide these views; all of them come from activity_sms_code.
     */
    protected EditText etPhone;
    protected EditText etCode;
    protected EditText etPass;
    protected TextView tvSubmit;
    private TextView tvGetCode;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up here, so subclasses must call super.initView before touching them.
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPass = findViewById(R.id.et_pass);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvSubmit = findViewById(R.id.tv_submit);
        tvGetCode.setOnClickListener(v -> getCode());
        // The phone is checked before the code; the first failure shows its toast and nothing is
        // submitted.
        tvSubmit.setOnClickListener(v -> {
            String phone = phone();
            if (phone == null) return;
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                tsg("请输入短信验证码");
                return;
            }
            submit(phone, code);
        });
    }

    /**
     * Receives a trimmed, validated phone and a trimmed, non-empty code; any further checks are
     * the subclass's job.
     */
    protected abstract void submit(String phone, String code);

    /** The phone typed, or null after telling what is wrong with it. */
    private String phone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            tsg("请输入手机号");
            return null;
        }
        // A non-empty phone that fails CommonUtils.isMobileNO gets a separate message.
        if (!CommonUtils.isMobileNO(phone)) {
            tsg("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void getCode() {
        MsgCode msgCode = new MsgCode();
        // phone() already showed a toast when it returns null, so the early return needs no
        // message of its own.
        msgCode.phoneNumber = phone();
        if (msgCode.phoneNumber == null) return;
        new RxHttp<>().send(ApiManager.getService1().getMsgCode(msgCode), new Response<BaseResult>(mActivity) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                tsg("验证码发送成功");
                // The button is disabled only once the server accepts, so a failed request leaves
                // it usable.
                tvGetCode.setEnabled(false);
                // 60000 ms total, ticking every 1000 ms.
                countDown = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        // Integer division drops the fraction: left = 45300 shows 45 seconds.
                        tvGetCode.setText("还剩" + left / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        // The label and the button come back only when the full minute has run
                        // out.
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setEnabled(true);
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to views after the activity is gone.
        if (countDown != null) countDown.cancel();
    }
}
