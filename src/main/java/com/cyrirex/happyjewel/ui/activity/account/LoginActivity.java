/*
 * Runs the sign-in screen, where one form switches between password login and SMS-code
 * registration, plus a visitor login and a third-party auth callback that checks whether the
 * account is bound. A form submit makes two requests in order: login() gets a token and a verified
 * flag, then doorLogin() sends the encoded phone for a door-lock token. Session state is written
 * to GlobalParam only when that second request succeeds, and then the user is sent to MainActivity
 * or VerifiedActivity. The login-finish flag set by launch(Activity, boolean) decides whether the
 * close icon shows and whether a bound third-party login closes this screen or opens MainActivity.
 * The fields isLogin, isSelect and time are shared by the click handlers, login() and the
 * countdown Handler.
 */
package com.cyrirex.happyjewel.ui.activity.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.BindLogin;
import com.cyrirex.happyjewel.bean.eventbus.LoginFinishSuccess;
import com.cyrirex.happyjewel.bean.eventbus.LoginSuccess;
import com.cyrirex.happyjewel.bean.eventbus.UpdateMineInfo;
import com.cyrirex.happyjewel.bean.happy.DoorLockLogin;
import com.cyrirex.happyjewel.bean.happy.LoginBean;
import com.cyrirex.happyjewel.bean.net.UserInfo;
import com.cyrirex.happyjewel.bean.request.happy.MsgCode;
import com.cyrirex.happyjewel.bean.request.happy.RequestLogin;
import com.cyrirex.happyjewel.bean.request.happy.VisitorToken;
import com.cyrirex.happyjewel.global.Constant;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.activity.happy.VerifiedActivity;
import com.cyrirex.happyjewel.ui.web.AgreementWebViewActivity;
import com.cyrirex.happyjewel.util.Base64Util;
import com.cyrirex.happyjewel.util.KeyboardUtils;
import com.cyrirex.happyjewel.util.Utils;
import com.cyrirex.happyjewel.weight.StatusBarHeightView;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.CheckPermissionActivity;
import com.tozzais.baselibrary.util.CommonUtils;
import com.tozzais.baselibrary.util.StatusBarUtil;
import com.tozzais.baselibrary.util.log.LogUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends CheckPermissionActivity implements UMAuthListener {

    @BindView(R.id.status)
    StatusBarHeightView status;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_weChat_login)
    TextView tvWeChatLogin;
    @BindView(R.id.tv_pass_login)
    TextView tvPassLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register_privacy)
    TextView tvRegisterPrivacy;
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;  //关闭或返回
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Agreement checkbox state, toggled by the iv_agreement click. It starts true, so login()
     * passes the agreement check unless the user unticks the box.
     */
    private boolean isSelect = true;

    public static final String PID = "YOUR_PID";
    public static final String TARGET_ID = "1587824101";
    public static final String APPID = "YOUR_APP_ID";
    public static final String RSA2PrivateKey = "YOUR_RSA2_PRIVATE_KEY";
    /**
     * True means password-login mode and false means register mode. Only switchBtn() sets it, and
     * login() reads it to decide whether an SMS code is required.
     */
    private boolean isLogin = true;
    /**
     * Seconds left on the code countdown. The Handler lowers it by one each tick and resets it to
     * 60 when it reaches zero.
     */
    private int time = 60;

    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
    }

    public static void launch(Activity mActivity, int i) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // These flags start the screen as the root of a new task and clear the existing back
        // stack, so back from here cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
    }

    protected int getBaseLayout() {
        return R.layout.activity_login;
    }

    public static void launch(Activity activity, boolean loginFinish) {
        // Goes on only when Utils.isFastClick() returns true; otherwise neither the flag nor the
        // launch happens.
        if (!Utils.isFastClick()) return;

        // Stored globally before the start, because initView() reads it for the close icon and
        // isBind() reads it to choose between finishing and opening MainActivity.
        GlobalParam.setLoginFinish(loginFinish);

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Cleared on each entry; doorLogin() sets these again only after its request succeeds.
        GlobalParam.setUserRealName("");
        GlobalParam.setUserIdCard("");
        if (GlobalParam.getLoginFinish()) {
            iv_finish.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's layout space, so the header does not
            // shift.
            iv_finish.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof LoginFinishSuccess) {
            //登录完成之后，关闭当前页面
            finish();
        }
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Auth start, error and cancel are only logged; the user gets no toast and stays on this
        // screen.
        LogUtil.e("onStart");
    }


    /**
     * Maps the auth result into a BindLogin. Gender "女" becomes "2"; "男", any other value or a
     * missing key all give "1". Type "2" is passed on to the bind check.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        String uid = data.get("uid");
        BindLogin bindLogin = new BindLogin();
        String name = data.get("name");
        String gender = "1";
        if ("男".equals(data.get("gender"))) {
            gender = "1";
        } else if ("女".equals(data.get("gender"))) {
            gender = "2";
        }
        String iconurl = data.get("iconurl");
        bindLogin.unionid = uid;
        bindLogin.nickname = name;
        bindLogin.sex = gender;
        bindLogin.avatar = iconurl;
        isBind(bindLogin, "2");
    }

    /**
     * Asks the server whether the unionid is bound. If bound, the user info is stored and the
     * session continues. If not, the whole BindLogin goes to FastLoginActivity to finish binding.
     */
    private void isBind(BindLogin bindLogin, String type) {
        TreeMap<String, String> infoMap = new TreeMap<>();
        infoMap.put("unionid", bindLogin.unionid);
        infoMap.put("type", type);

        RxHttp<BaseResult<UserInfo>> isBind = new RxHttp<>();
        Response<BaseResult<UserInfo>> loginResponse = new Response<BaseResult<UserInfo>>(mActivity) {
            @Override
            public void onSuccess(BaseResult<UserInfo> baseResult) {
                UserInfo userInfo = baseResult.data;
                if (userInfo.is_bind) {
                    GlobalParam.setUserInfo(userInfo);
                    // When opened with loginFinish true, this screen closes and posts events so
                    // the screens below refresh. Otherwise MainActivity opens as a fresh start.
                    if (GlobalParam.getLoginFinish()) {
                        EventBus.getDefault().post(new UpdateMineInfo());
                        EventBus.getDefault().post(new LoginSuccess());
                        // Reset so that a later entry shows the close icon only if
                        // launch(Activity, true) asks for it again.
                        GlobalParam.setLoginFinish(false);
                        KeyboardUtils.hideInput(mActivity);
                        finish();
                    } else {
                        MainActivity.launch(mActivity);
                    }
                } else {
                    FastLoginActivity.launch(mActivity, bindLogin);
                }
            }
        };
        isBind.send(ApiManager.getService().isBind(infoMap), loginResponse);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        LogUtil.e("onError");
    }


    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtil.e("onCancel");
    }

    @OnClick({R.id.iv_finish, R.id.tv_pass_login, R.id.tv_register, R.id.tv_get_code, 2131296670, 2131296472,
            R.id.iv_agreement, R.id.tv_register_agreement, R.id.tv_register_privacy, 2131296658, R.id.tv_login,
            R.id.tv_forget, R.id.tv_weChat_login})
    public void onViewClicked(View view) {
        // Dispatch goes by R.id. A bound id with no matching case leaves the click with no effect.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_pass_login:
                switchBtn(true);
                break;
            case R.id.tv_register:
                switchBtn(false);
                break;
            // This view starts the visitor login, not the auth listener flow.
            case R.id.tv_weChat_login:
                touristLogin();
                break;
            case R.id.iv_agreement:
                isSelect = !isSelect;
                // Swaps the checkbox icon at once, so the image always matches isSelect.
                ivAgreement.setImageResource(isSelect ? R.mipmap.agreement_selete_yes : R.mipmap.agreement_selete_no);
                break;
            case R.id.tv_register_agreement:
                AgreementWebViewActivity.launch(mActivity, Constant.H5_SERVICE, "用户协议");
                break;
            case R.id.tv_register_privacy:
                AgreementWebViewActivity.launch(mActivity, Constant.H5_PRIVACY, "隐私政策");
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget:
                ModifyPassActivity.launch(mActivity, 1);
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * One flag drives every mode visual. For example, switchBtn(false) makes the register tab
     * black at 14sp and the login tab gray at 12sp, shows the code and agreement rows, hides
     * forget-password and tvWeChatLogin, and labels the button "注册". isSelect keeps its value
     * across switches, and login() checks it in both modes.
     */
    private void switchBtn(boolean isLogin) {
        this.isLogin = isLogin;
        int black = ContextCompat.getColor(mContext, R.color.black_title_color);
        int gray = ContextCompat.getColor(mContext, R.color.grayText);
        tvPassLogin.setTextColor(isLogin ? black : gray);
        tvRegister.setTextColor(isLogin ? gray : black);

        tvPassLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLogin ? 14 : 12);
        tvRegister.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLogin ? 12 : 14);

        llCode.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        llAgreement.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        tvForget.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvWeChatLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogin.setText(isLogin ? "登录" : "注册");
        etPass.setHint(isLogin ? "输入登录密码" : "输入新登录密码（数字+字母组合）");
    }

    public static String[] needPermissions = {
            Manifest.permission.CAMERA
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void permissionGranted() {
        // Runs after the base class reports the permissions granted, and opens the recorder with
        // request code 3. onActivityResult acts only on code 100.
        startActivityForResult(new Intent(mActivity, RecordedActivity.class), 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A result with request code 100 fills in the phone and
        // password from the "phone" and "pass" extras, so the user can submit them directly.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            etPhone.setText(data.getStringExtra("phone"));
            etPass.setText(data.getStringExtra("pass"));
        }
    }

    /**
     * Checks run in this order: phone present, code required only in register mode (isLogin
     * false), agreement accepted. The code field is sent even in login mode, where it may be
     * empty; the password goes in both modes. Here the phone is sent as typed; getCode() trims it.
     */
    private void login() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            tsg("请输入您的手机号");
            return;
        }
        if (!isLogin && TextUtils.isEmpty(code)) {
            tsg("请输入短信验证码");
            return;
        }
        if (!isSelect) {
            tsg("请同意用户协议");
            return;
        }

        RequestLogin requestLogin = new RequestLogin();
        requestLogin.phoneNumber = phone;
        requestLogin.validCode = code;
        requestLogin.password = etPass.getText().toString();
        RxHttp<LoginBean> login = new RxHttp<>();
        Response<LoginBean> loginResponse = new Response<LoginBean>(mActivity) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // The token and verified flag are only passed along here; nothing is saved until
                // the door-lock request succeeds.
                doorLogin(loginBean.token, phone, loginBean.isVerified);
            }
        };
        login.send(ApiManager.getService1().getLogin(requestLogin), loginResponse);
    }

    /**
     * Second step of the form login. The phone goes through Base64Util.encrypt before it is sent
     * with the app credentials. On success, the token from step one, the phone as typed and the
     * door-lock fields are all stored together, so a failure here leaves the session unchanged.
     */
    private void doorLogin(String token, String phone, boolean isVerified) {
        TreeMap<String, String> infoMap = new TreeMap<>();
        String encrypt = Base64Util.encrypt(phone);
        infoMap.put("phone", encrypt);
        infoMap.put("appId", "YOUR_DOOR_APP_ID");
        infoMap.put("appSecret", "YOUR_DOOR_APP_SECRET");
        RxHttp<BaseResult<DoorLockLogin>> doorLogin = new RxHttp<>();
        Response<BaseResult<DoorLockLogin>> loginResponse = new Response<BaseResult<DoorLockLogin>>(mActivity) {
            @Override
            public void onSuccess(BaseResult<DoorLockLogin> result) {
                tsg("登录成功");
                GlobalParam.setUserToken(token);
                GlobalParam.setUserPhone(phone);
                // Marks a full user login and clears any visitor flag; touristLogin() sets the
                // opposite pair.
                GlobalParam.setUserLogin(true);
                GlobalParam.setTouristLogin(false);
                GlobalParam.setUserAuth(isVerified);
                GlobalParam.setLoginFinish(false);
                EventBus.getDefault().post(new UpdateMineInfo());


                // Read from the second response. initView() cleared these, so they are filled only
                // on this path.
                GlobalParam.setDoorToken(result.data.accessToken);
                GlobalParam.setUserRealName(result.data.realName);
                GlobalParam.setUserIdCard(result.data.idCard);


                // Unverified users go to verification first instead of the main screen.
                if (isVerified) {
                    MainActivity.launch(mActivity);
                } else {
                    VerifiedActivity.launch(mActivity, VerifiedActivity.LOGIN);
                }
            }
        };
        doorLogin.send(ApiManager1.getService().getDoorLockLogin(infoMap), loginResponse);
    }

    /**
     * Sends an empty VisitorToken request. On success the token is stored as a visitor session,
     * with user login false and tourist true. The auth flag comes from loginBean.registered, not
     * from a verification result.
     */
    private void touristLogin() {
        //游客登录
        VisitorToken visitorToken = new VisitorToken();
        RxHttp<LoginBean> touristLogin = new RxHttp<>();
        Response<LoginBean> loginResponse = new Response<LoginBean>(mActivity) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                tsg("登录成功");
                GlobalParam.setUserToken(loginBean.token);
                GlobalParam.setUserLogin(false);
                GlobalParam.setTouristLogin(true);
                GlobalParam.setUserAuth(loginBean.registered);
                GlobalParam.setLoginFinish(false);
                EventBus.getDefault().post(new UpdateMineInfo());
                MainActivity.launch(mActivity);
            }
        };
        touristLogin.send(ApiManager.getService1().getTouristLogin(visitorToken), loginResponse);
    }

    private void getCode() {
        // Trimmed here, unlike in login(), so spaces around the number do not fail the checks
        // below.
        String phone = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            tsg("请输入手机号");
            return;
        }

        // The format check runs on the device, so an invalid number never reaches the server and
        // never starts the countdown.
        if (!CommonUtils.isMobileNO(phone)) {
            tsg("请输入正确的手机号");
            return;
        }
        MsgCode msgCode = new MsgCode();
        msgCode.phoneNumber = phone;
        RxHttp<BaseResult> msgCodeHttp = new RxHttp<>();
        Response<BaseResult> response = new Response<BaseResult>(mActivity) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                tsg("验证码发送成功");
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable; a second reply restarts it instead of running two.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessage(1);
            }
        };
        msgCodeHttp.send(ApiManager.getService1().getMsgCode(msgCode), response);
    }

    /**
     * Countdown ticks use message 1. Trace: time 60 becomes 59, the button shows "还剩59秒" and the
     * next tick is one second later. When a tick sets time to 0, the tick after it finds 0, resets
     * time to 60 and turns the button back on. The button stays disabled for about 60 seconds in
     * all.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (time > 0) {
                time--;
                tvGetCode.setText("还剩" + time + "秒");
                mHandler.sendEmptyMessageDelayed(1, 1000);
                // Disabled on every tick, so taps cannot send another code while the countdown
                // runs.
                tvGetCode.setEnabled(false);
            } else {
                time = 60;
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
            // Returning false also passes the message to the Handler's own handleMessage, which is
            // not overridden here.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the delayed messages cannot update views after the screen is
        // gone. The null check covers the field being cleared just below.
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
    }
}
