/*
 * Drives the sign-in, registration, password-reset, third-party sign-in and real-name verification
 * screens under Robolectric against the server from TestServer.fresh(). Each test checks two
 * things: what the user sees (view text, toasts, the next started screen) and what the server
 * recorded (users, tokens, sent codes, scores). The code, record and verifiedScreen helpers bundle
 * multi-step interactions that several tests share. Server requests finish off the main thread, so
 * assertions on their outcome go through TestServer.waitUntil rather than reading the state at
 * once.
 */
package com.cyrirex.happyjewel.ui.activity.account;

import static com.cyrirex.happyjewel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.global.Constant;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.server.StandInServer;
import com.cyrirex.happyjewel.ui.activity.happy.VerifiedActivity;
import com.cyrirex.happyjewel.ui.web.AgreementWebViewActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The number every test registers, logs in or binds; tests look it up by this value in
     * server.users and server.tokens.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so users, tokens and sent codes from one test never leak into the
        // next.
        server = TestServer.fresh();
    }

    @Test
    public void theAppStartsOnTheLoginScreen() throws Exception {
        // A bare Activity is built only to reach the package manager and package name; it is never
        // set up.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved from the manifest's launch intent rather than named
        // directly, so the test follows whatever the manifest declares; asSubclass throws if that
        // class is not an Activity.
        Activity first = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals("登录", text(first, R.id.tv_login));
    }

    @Test
    public void aCodeGoesOnlyToAValidPhoneAndLocksTheButtonFor60s() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        assertEquals("注册", text(login, R.id.tv_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        // Phone checks happen before any request: an empty phone and then a 7-digit one each get
        // their own toast, and the missing msgCodes entry below proves no code was sent.
        tap(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "1380000");
        tap(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.data.has("msgCodes"));

        code(login, PHONE);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // Right after a successful send the label already counts down from 59 and the button is
        // disabled.
        assertEquals("还剩59秒", text(login, R.id.tv_get_code));
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        // Idling the main looper for 61 s runs every posted countdown tick, one second past the 60
        // s lock, so the label and button are restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(login, R.id.tv_get_code));
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void registerWithTheSentCodeLogsInAndGoesOnToVerification() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        String code = code(login, PHONE);
        // Appending a digit guarantees a mismatch with the sent code, so the server rejects it and
        // must not create the user.
        type(login, R.id.et_code, code + "0");
        tap(login.findViewById(R.id.tv_login));
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.users.containsKey(PHONE));

        type(login, R.id.et_code, code);
        type(login, R.id.et_pass, "abc123");
        tap(login.findViewById(R.id.tv_login));
        // A new registration goes on to VerifiedActivity, not straight to MainActivity.
        assertEquals(VerifiedActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("abc123", server.user(PHONE).get("password").getAsString());
        // Both the user token and the door token resolve to the same phone, so registration
        // performs two separate logins.
        assertEquals(PHONE, server.tokens.get(GlobalParam.getUserToken()));
        assertEquals(PHONE, server.tokens.get(GlobalParam.getDoorToken()));
    }

    @Test
    public void loginOfARegisteredPhoneStoresBothLoginsAndOpensMain() {
        // Seeding the user as verified with a known password is what lets a password login land on
        // MainActivity.
        server.user(PHONE).addProperty("verified", true);
        server.user(PHONE).addProperty("password", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        // Switching to password mode hides the code row and turns the button back into plain
        // login.
        tap(login.findViewById(R.id.tv_pass_login));
        assertEquals("登录", text(login, R.id.tv_login));
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13900000009");
        tap(login.findViewById(R.id.tv_login));
        // A well-formed but unknown number is refused by the server, not by local checks.
        TestServer.waitUntil(() -> "该手机号未注册，请先注册".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_phone, PHONE);
        // The password differs from the stored one only in its last character.
        type(login, R.id.et_pass, "abc124");
        tap(login.findViewById(R.id.tv_login));
        TestServer.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pass, "abc123");
        tap(login.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(PHONE, server.tokens.get(GlobalParam.getUserToken()));
        assertEquals(PHONE, server.tokens.get(GlobalParam.getDoorToken()));
        assertEquals(PHONE, GlobalParam.getUserPhone());
    }

    @Test
    public void touristLoginOpensMainAsATourist() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The view with this id triggers the tourist login; the server creates a user flagged
        // tourist, reached here through the user token's entry in server.tokens.
        tap(login.findViewById(R.id.tv_weChat_login));
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        JsonObject tourist = server.users.get(server.tokens.get(GlobalParam.getUserToken()));
        assertTrue(tourist.get("tourist").getAsBoolean());
    }

    @Test
    public void registerNeedsTheAgreementWhosePagesOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_code, "123456");
        // This tap leaves the agreement unticked, so the box starts ticked and registration is
        // then refused with a toast.
        tap(login.findViewById(R.id.iv_agreement));
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());

        tap(login.findViewById(R.id.tv_register_agreement));
        Intent page = shadowOf(login).getNextStartedActivity();
        // The agreement screen is built from the intent the login screen started, and its WebView
        // must have loaded Constant.H5_SERVICE.
        AgreementWebViewActivity web = Robolectric.buildActivity(AgreementWebViewActivity.class, page).setup().get();
        assertEquals("用户协议", text(web, R.id.tv_title));
        assertEquals(Constant.H5_SERVICE, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        tap(login.findViewById(R.id.tv_register_privacy));
        // The privacy link reuses the same screen and passes its page through the url extra.
        assertEquals(Constant.H5_PRIVACY, shadowOf(login).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void forgotPasswordResetsItAndFillsTheLoginPage() {
        // Registers the phone with no password set, so the reset below is what writes one.
        server.user(PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forget));
        IntentForResult forget = shadowOf(login).getNextStartedActivityForResult();
        // Request code 100 is the value the login screen must match when the result comes back.
        assertEquals(100, forget.requestCode);
        ModifyPassActivity modify = Robolectric.buildActivity(ModifyPassActivity.class, forget.intent).setup().get();
        type(modify, R.id.et_code, code(modify, PHONE));
        type(modify, R.id.et_pass, "abc123");
        tap(modify.findViewById(R.id.tv_submit));
        // The reset screen finishes only after the server accepts the new password.
        TestServer.waitUntil(modify::isFinishing);
        assertEquals("abc123", server.user(PHONE).get("password").getAsString());

        // Feeding the reset screen's result back to login is what fills in its phone and password
        // fields.
        shadowOf(login).receiveResult(forget.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals(PHONE, text(login, R.id.et_phone));
        assertEquals("abc123", text(login, R.id.et_pass));
    }

    @Test
    public void thirdPartySignInLogsInABoundAccountAndBindsAnUnboundOne() {
        server.user("13800000002").addProperty("unionid", "wx-bound");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The third-party sign-in callback is called directly; the uid is matched against a user's
        // unionid, and gender may be absent, as in the second call.
        login.onComplete(SHARE_MEDIA.WEIXIN, 0, Map.of("uid", "wx-bound", "name", "微信用户", "gender", "女"));
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("13800000002", server.tokens.get(GlobalParam.getUserToken()));

        // An unknown uid opens FastLoginActivity, built here from the intent login started, to
        // bind a phone.
        login.onComplete(SHARE_MEDIA.WEIXIN, 0, Map.of("uid", "wx-new", "name", "微信用户"));
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class, started(login)).setup().get();
        type(fast, R.id.et_code, code(fast, PHONE));
        tap(fast.findViewById(R.id.tv_submit));
        // Login finishes once binding succeeds, which marks when the server state can be checked.
        TestServer.waitUntil(login::isFinishing);
        assertEquals("wx-new", server.user(PHONE).get("unionid").getAsString());
        assertEquals(PHONE, server.tokens.get(GlobalParam.getUserToken()));
        assertEquals(PHONE, server.tokens.get(GlobalParam.getDoorToken()));
        assertEquals(VerifiedActivity.class.getName(), started(fast).getComponent().getClassName());
    }

    @Test
    public void verificationRecordsUploadsChecksLivenessAndMarksTheUserVerified() {
        // The returned user object is read at the end of the test, after the screen has changed it
        // through the server.
        JsonObject user = TestServer.login(PHONE);
        VerifiedActivity verified = verifiedScreen();
        tap(verified.findViewById(R.id.tv_next));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(verified, R.id.et_name, "张三");
        // A 10-digit ID number is rejected for its length; the 18-character one below passes.
        type(verified, R.id.et_id_number, "3303021990");
        tap(verified.findViewById(R.id.tv_next));
        assertEquals("身份证号码位数不正确", ShadowToast.getTextOfLatestToast());
        type(verified, R.id.et_id_number, "33030219900101123X");
        // Recording is refused until an address has been chosen.
        tap(verified.findViewById(R.id.ll_video));
        assertEquals("请选择居住地址", ShadowToast.getTextOfLatestToast());

        tap(verified.findViewById(R.id.ll_address));
        // The area dialog loads its lists from the server, so the test waits until it is shown
        // with its left list.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_left) != null);
        Dialog areas = ShadowDialog.getLatestDialog();
        ((ListView) areas.findViewById(R.id.lv_left)).performItemClick(null, 1, 0);
        ((ListView) areas.findViewById(R.id.lv_right)).performItemClick(null, 1, 0);
        // Item 1 of the left list and item 1 of the right list combine, separated by a space, into
        // this address.
        assertEquals("鹿城区 南汇街道", text(verified, R.id.tv_address));

        record(verified);
        // After the liveness answer the video label changes and the name field is locked.
        TestServer.waitUntil(() -> "已认证".equals(text(verified, R.id.tv_video)));
        assertFalse(verified.findViewById(R.id.et_name).isEnabled());

        tap(verified.findViewById(R.id.tv_next));
        assertEquals(MainActivity.class.getName(), started(verified).getComponent().getClassName());
        assertTrue(user.get("verified").getAsBoolean());
        assertEquals("33030219900101123X", user.get("idCard").getAsString());
        assertEquals("鹿城区 南汇街道", user.get("address").getAsString());
        // Verification awards 10 points and logs one record of the verification type.
        assertEquals(10, user.get("happinessScore").getAsInt());
        assertEquals("实名认证", user.getAsJsonArray("records").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void anIdNumberVerifiedOnAnotherAccountIsConfirmedBeforeRecording() {
        // Another account already holds the ID number used below.
        server.user("13800000002").addProperty("idCard", "33030219900101123X");
        TestServer.login(PHONE);
        VerifiedActivity verified = verifiedScreen();
        type(verified, R.id.et_name, "张三");
        type(verified, R.id.et_id_number, "33030219900101123X");
        // Typing into the address view skips the area picker; only its text is checked.
        type(verified, R.id.tv_address, "鹿城区 南汇街道");
        tap(verified.findViewById(R.id.ll_video));
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_ok) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("该身份证号已在其他账号实名认证，是否继续认证？", ((TextView) confirm.findViewById(R.id.tv_tips_title)).getText().toString());
        // No recorder is started while the confirmation is pending.
        assertNull(shadowOf(verified).getNextStartedActivityForResult());
        confirm.findViewById(R.id.tv_tips_ok).performClick();
        // Request code 3 is the recorder start that follows confirming.
        assertEquals(3, shadowOf(verified).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aFailedLivenessCheckClosesItsDialog() {
        TestServer.login(PHONE);
        server.route("/api/liveDetection", req -> "服务器维护中"); // a page, not an answer: the request fails
        try {
            VerifiedActivity verified = verifiedScreen();
            type(verified, R.id.et_name, "张三");
            type(verified, R.id.et_id_number, "33030219900101123X");
            type(verified, R.id.tv_address, "鹿城区 南汇街道");
            record(verified);
            waitToast("网络错误，请稍后重试");
            // The failed request must close the loading dialog and put the video label back.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("去录制", text(verified, R.id.tv_video));
        } finally {
            TestServer.stop(); // the next test's server answers liveness again
        }
    }

    /** Taps the video row and hands the recorder's video back to the screen. */
    private static void record(VerifiedActivity verified) {
        tap(verified.findViewById(R.id.ll_video));
        // A one-element array lets the lambda store the started intent, since captured locals must
        // be effectively final.
        IntentForResult[] record = new IntentForResult[1];
        TestServer.waitUntil(() -> (record[0] = shadowOf(verified).getNextStartedActivityForResult()) != null);
        shadowOf(verified).getNextStartedActivity(); // the same start, also on the plain list
        // The recorder is built from the exact intent verification started, and its result code
        // and data are relayed back as if the user had recorded.
        RecordedActivity recorder = Robolectric.buildActivity(RecordedActivity.class, record[0].intent).setup().get();
        shadowOf(verified).receiveResult(record[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    private static VerifiedActivity verifiedScreen() {
        // Granting the screen's permissions up front avoids a runtime request that would stall the
        // flow under test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VerifiedActivity.needPermissions);
        return Robolectric.buildActivity(VerifiedActivity.class).setup().get();
    }

    /** Asks the screen for a code for the phone and answers the code the server sent. */
    private String code(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        tap(activity.findViewById(R.id.tv_get_code));
        TestServer.waitUntil(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        // The server keeps the last code sent per phone under msgCodes, keyed by the phone string.
        return server.data.getAsJsonObject("msgCodes").get(phone).getAsString();
    }
}
