/*
 * Robolectric tests of the visitor authorization form, run against the StandInServer that setUp
 * gets from TestServer, with one number logged in and the form already started. pick goes through
 * the address list screen and back. fill skips that screen by handing the form a room result, then
 * types the phone and note and picks both dates. The tests read the form's texts, Robolectric's
 * latest dialog and toast, and the server's visitorAuths list, which a valid submit fills.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import static com.cyrirex.happyjewel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.server.StandInServer;
import com.cyrirex.happyjewel.ui.activity.happy.HomeVisitorAddrListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeVisitorAuthActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Visitor authorization: pick a room or door, fill the form, get a password. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    private StandInServer server;
    private Activity form;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.login("13800000001");
        form = start(HomeVisitorAuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeVisitorAuthActivity.class));
    }

    /** Opens the address list (rooms, or the door tab), searches it and picks the one row found. */
    private String pick(boolean door, String keyword) throws Exception {
        tap(form.findViewById(R.id.rl_visitor_addr));
        Activity addresses = follow(form);
        // The counts given to rows follow the steps: two rows on the room tab, three once the door
        // tab is tapped, and one after the keyword search, which leaves the only row pick can then
        // choose.
        rows(addresses, 2);
        if (door) {
            tap(addresses.findViewById(R.id.ll_visitor_addr_door));
            rows(addresses, 3);
        }
        search(addresses, keyword);
        rows(addresses, 1);
        tap(row(addresses, 0));
        returnTo(form, addresses);
        return text(form, R.id.tv_visitor_addr);
    }

    @Test
    public void pickARoomFoundOnTheServerOrADoorFromTheList() throws Exception {
        // A room shows as estate-building/room and a door as estate-door; pick returns the form's
        // address text, so both checks see what the form itself shows.
        assertEquals("幸福小区-2幢/201室", pick(false, "201"));
        assertEquals("幸福小区-西大门", pick(true, "西"));
    }

    /** Room 101 as the address, the visitor's phone and note, and a start a year before the end (or after it). */
    private void fill(String phone, int startYears, int endYears) {
        tap(form.findViewById(R.id.rl_visitor_addr));
        // The tap above makes the form start the address list for a result; receiveResult matches
        // that request by its intent and returns room 101 as if it were chosen there, which the
        // submit test later finds as roomId.
        shadowOf(form).receiveResult(new Intent(form, HomeVisitorAddrListActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("isChooseRoom", true).putExtra("addr", "幸福小区-1幢/101室").putExtra("roomId", 101));
        type(form, R.id.et_visitor_phone, phone);
        type(form, R.id.et_visitor_relative, "朋友");
        pickDate(form.findViewById(R.id.rl_visitor_in), 0, startYears);
        pickDate(form.findViewById(R.id.rl_visitor_out), 0, endYears);
    }

    @Test
    public void submitShowsThePasswordThatCopyPutsOnTheClipboard() {
        fill("13900000001", 0, 1);
        pickDate(form.findViewById(R.id.rl_visitor_in), 3, 1);
        String start = text(form, R.id.tv_visitor_in);
        pickDate(form.findViewById(R.id.rl_visitor_in), 0, 0); // reopened: its wheels show the time picked, kept
        assertEquals(start, text(form, R.id.tv_visitor_in));
        tap(form.findViewById(R.id.rl_visitor_times));
        choose(2);
        // Option index 2 shows 4 uses, and that 4 is what the server must store as usableCount.
        assertEquals("4", text(form, R.id.tv_visitor_times));
        tap(form.findViewById(R.id.tv_visitor_pwd));
        // The submit is asynchronous, so both the stored record and the password dialog are
        // awaited before either is read.
        TestServer.waitUntil(() -> server.list("visitorAuths").size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_title) != null);
        JsonObject auth = server.list("visitorAuths").get(0).getAsJsonObject();
        // usableCount is joined without getAsString, so it reads 4 only while the server stores it
        // as a JSON number; a string would come out quoted.
        assertEquals("101 4 13900000001", auth.get("roomId").getAsString() + " " + auth.get("usableCount") + " " + auth.get("mobile").getAsString());
        String password = auth.get("numPwd").getAsString();
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_title);
        assertEquals("密码：" + password, shown.getText().toString());

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_ok));
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制至剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortPhoneOrAnEndBeforeTheStartSendsNothing() throws Exception {
        // The seven-digit phone fails first; with it fixed, the reversed dates fail next, so the
        // phone check runs before the time check.
        fill("1390000", 1, 0);
        tap(form.findViewById(R.id.tv_visitor_pwd));
        assertEquals("输入的访客手机号有误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_visitor_phone, "13900000001");
        tap(form.findViewById(R.id.tv_visitor_pwd));
        assertEquals("开始时间需小于结束时间", ShadowToast.getTextOfLatestToast());
        // The pause gives any request the failed taps might have sent time to reach the server, so
        // the zero below cannot pass just because one was still in flight.
        Thread.sleep(500);
        assertEquals(0, server.list("visitorAuths").size());
    }
}
