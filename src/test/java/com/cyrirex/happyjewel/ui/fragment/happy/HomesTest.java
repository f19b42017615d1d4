/*
 * Tests the homes screens: my homes, the members of room 101, tenant forms, card opening and
 * registration, card sync, move-in applications and their approval. Each test gets a new server
 * with OWNER logged in; TestServer.login changes the user mid-test to act as a tenant or
 * applicant. Screens are started with explicit extras through intent, and send, apply and cancel
 * bundle the shared form and card-reader steps. Results are checked both in the lists and through
 * server.find on stored members and applications.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import static com.cyrirex.happyjewel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.bean.happy.HomeManageItem;
import com.cyrirex.happyjewel.bean.happy.HomeMemberItem;
import com.cyrirex.happyjewel.bean.happy.HomeMemberVerifyItem;
import com.cyrirex.happyjewel.server.StandInServer;
import com.cyrirex.happyjewel.ui.activity.happy.HomeManageListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberApplyActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberApplyListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberAreasListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Homes and members: my homes, members, cards, tenancy, applications and approvals. */
@RunWith(RobolectricTestRunner.class)
public class HomesTest {
    /**
     * The owner of room 101, logged in before every test.
     */
    private static final String OWNER = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.login(OWNER);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private Activity myHomes() {
        return start(HomeManageListActivity.class, intent(HomeManageListActivity.class).putExtra("communityId", 1));
    }

    private Activity members101() {
        // Room 101 plus the device extras the card-reader steps use.
        return start(HomeMemberListActivity.class, intent(HomeMemberListActivity.class).putExtra("roomId", 101)
                .putExtra("devSn", "SN0011").putExtra("devMac", "AA:BB:CC:00:00:11").putExtra("eKey", "EK0011").putExtra("deviceModelValue", 2));
    }

    private JsonObject member(String id) {
        // Returns null once the member is gone, which the delete test relies on.
        return server.find("members", "id", id);
    }

    /** Fills a tenant's form (name, ID number, a year from today) and sends it. */
    private static void send(Activity form, String name, String answer) {
        type(form, R.id.tv_add_name, name);
        type(form, R.id.tv_add_certno, "330302199505052346");
        pickDate(form.findViewById(R.id.rl_member_rent_in), 0, 0);
        pickDate(form.findViewById(R.id.rl_member_rent_out), 0, 1);
        tap(form.findViewById(R.id.tv_right));
        // Waits for the expected answer toast instead of checking it at once, since submission
        // goes through the server.
        waitToast(answer);
    }

    /** The move-in form: its phone comes from the login. */
    private static void apply(Activity form) {
        send(form, "钱租客", "入住申请成功");
    }

    @Test
    public void myHomesPageSearchAndRefresh() {
        // Eleven more rooms, 901 to 911, each with OWNER as a member; with the 2 homes already
        // seeded that makes 13, so the first page shows 10 and loading more brings 13.
        for (int i = 1; i <= 11; i++) {
            server.list("rooms").add(JsonParser.parseString("{id:" + (900 + i) + ",communityId:1,buildingId:11,code:'1-9" + i + "',name:'9" + i + "室'}"));
            server.list("members").add(JsonParser.parseString("{id:" + (900 + i) + ",roomId:" + (900 + i) + ",phone:'" + OWNER + "',name:'张业主',identityType:1}"));
        }
        ActivityController<HomeManageListActivity> screen = Robolectric.buildActivity(HomeManageListActivity.class,
                intent(HomeManageListActivity.class).putExtra("communityId", 1)).setup();
        Activity homes = screen.get();
        List<?> rows = rows(homes, 10);
        HomeManageItem first = (HomeManageItem) rows.get(0);
        assertEquals("幸福小区-1幢-101室", first.communityName + "-" + first.buildingName + "-" + first.name);
        // Room 101 has 2 members living in it.
        assertEquals(2, first.hasInCount);
        // Starts the load-more directly instead of scrolling.
        list(homes).getLoadMoreModule().loadMoreToLoading();
        rows(homes, 13);

        search(homes, "201");
        assertEquals("201室", ((HomeManageItem) rows(homes, 1).get(0)).name);
        // With the search cleared, pausing and resuming the screen reloads the first page of 10.
        type(homes, R.id.et_search, "");
        screen.pause().resume();
        rows(homes, 10);
    }

    @Test
    public void ownerAddsATenantWhoIsListedAfterwards() throws Exception {
        Activity homes = myHomes();
        rows(homes, 2);
        // Taps a view inside row 0, not the row itself.
        tap(homes, 0, R.id.tv_add_new);
        Activity form = follow(homes);
        tap(form.findViewById(R.id.tv_right));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_add_name, "赵租客");
        type(form, R.id.tv_add_phone, "1380000");
        tap(form.findViewById(R.id.tv_right));
        assertEquals("输入的手机号有误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_add_phone, "13800000005");
        type(form, R.id.tv_add_certno, "330302199001011234");
        tap(form.findViewById(R.id.rl_add_type));
        // Picking the third type option shows the rent-in and rent-out dates.
        choose(2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_add_rent_in_out).getVisibility());
        pickDate(form.findViewById(R.id.rl_member_rent_in), 0, 0);
        pickDate(form.findViewById(R.id.rl_member_rent_out), 0, 1);
        tap(form.findViewById(R.id.tv_right));
        waitToast("添加成员成功");

        tap(homes, 0, R.id.ll_home_root);
        // The new tenant is the third member of the first home.
        HomeMemberItem added = (HomeMemberItem) rows(follow(homes), 3).get(2);
        assertEquals("赵租客 租客 男", added.name + " " + added.identityTypeName + " " + (added.gender == 0 ? "男" : "女"));
        assertNotEquals("", added.expireEndTime);

        // the tenant of 101 may not see its members, but adds a co-tenant
        TestServer.login("13800000003");
        Activity tenantHomes = myHomes();
        rows(tenantHomes, 1);
        tap(tenantHomes, 0, R.id.ll_home_root);
        assertEquals("您不是业主，无法查看成员信息", ShadowToast.getTextOfLatestToast());
        tap(tenantHomes, 0, R.id.tv_add_new);
        send(follow(tenantHomes), "孙租客", "添加成员成功");
        JsonObject coTenant = server.find("members", "name", "孙租客");
        // The co-tenant goes into room 101 with identityType 3.
        assertEquals("101 3", coTenant.get("roomId") + " " + coTenant.get("identityType"));
    }

    @Test
    public void membersRenewATenantAndDeleteAfterConfirming() throws Exception {
        Activity members = members101();
        assertEquals("王租客", ((HomeMemberItem) rows(members, 2).get(1)).name);
        // The first member's row offers no delete.
        assertEquals(View.GONE, row(members, 0).findViewById(R.id.ll_member_opera_del).getVisibility());

        tap(members, 1, R.id.tv_member_rerent);
        Activity rent = follow(members);
        pickDate(rent.findViewById(R.id.rl_member_rent_in), 0, 0);
        // A two-year rent-out date is kept; the later pick equal to the rent-in date is not
        // accepted, so the label keeps the two-year value.
        pickDate(rent.findViewById(R.id.rl_member_rent_out), 0, 2);
        String out = text(rent, R.id.tv_member_rent_out);
        pickDate(rent.findViewById(R.id.rl_member_rent_out), 0, 0);
        assertEquals(out, text(rent, R.id.tv_member_rent_out));
        tap(rent.findViewById(R.id.tv_right));
        waitToast("续租成功");
        // The server stores exactly the date the label showed.
        assertEquals(out, member("4").get("expireEndTime").getAsString());

        tap(members, 1, R.id.tv_member_del);
        confirm();
        waitToast("删除成功");
        rows(members, 1);
        assertNull(member("4"));
    }

    @Test
    public void openACardFromTheReaderAndRegisterOneByNumber() throws Exception {
        Activity members = members101();
        rows(members, 2);
        // The first attempt is backed out at the place-card step and the second at the reading
        // step; neither stores a card, and only the third completes.
        tap(members, 0, R.id.tv_member_open);
        cancel("请放置卡片");
        tap(members, 0, R.id.tv_member_open);
        cancel("正在读卡");
        assertNull(member("1").get("cards"));
        tap(members, 0, R.id.tv_member_open);
        waitToast("开卡成功");
        assertEquals(1, member("1").getAsJsonArray("cards").size());
        // The number the reader produced, reused below to trigger the duplicate check.
        String read = member("1").getAsJsonArray("cards").get(0).getAsJsonObject().get("cardNo").getAsString();

        tap(members, 1, R.id.tv_member_card);
        Activity card = follow(members);
        type(card, R.id.et_member_card, read);
        tap(card.findViewById(R.id.rl_member_card_type));
        choose(1);
        tap(card.findViewById(R.id.tv_right));
        // The read card already belongs to member 1, so registering it for another member is
        // refused.
        waitToast("该卡已被其他成员使用");
        type(card, R.id.et_member_card, "CARD0004");
        tap(card.findViewById(R.id.tv_right));
        waitToast("开卡成功");
        assertEquals("{\"cardNo\":\"CARD0004\",\"type\":\"1\"}", member("4").getAsJsonArray("cards").get(0).toString());
    }

    /** Back on the device step's dialog, in the 5 s wait after its answer, and then past that wait. */
    private static void cancel(String step) {
        // Polls until the progress dialog shows the given step, backs out, then idles 10 s, past
        // the 5 s wait.
        runUntil(() -> step.equals(String.valueOf(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void syncWritesTheRoomsCardsToItsDoor() {
        JsonArray cards = new JsonArray();
        cards.add(JsonParser.parseString("{cardNo:'CARD0001',type:'1'}"));
        // Gives member 1 a card so the sync has something to write.
        member("1").add("cards", cards);
        Activity homes = myHomes();
        rows(homes, 2);
        tap(homes, 0, R.id.tv_sync_card_no);
        waitToast("同步卡号成功");
    }

    @Test
    public void moveInApplicationThroughAreaBuildingAndRoomIsPending() throws Exception {
        // The applicant is not yet a member of any room.
        TestServer.login("13800000009");
        Activity areas = start(HomeMemberAreasListActivity.class, intent(HomeMemberAreasListActivity.class));
        rows(areas, 2);
        tap(areas, 0, R.id.ll_root);
        Activity builds = follow(areas);
        rows(builds, 2);
        tap(builds, 0, R.id.ll_root);
        Activity rooms = follow(builds);
        rows(rooms, 2);
        // Applies for the second room of the building.
        tap(rooms, 1, R.id.tv_build_item);
        apply(follow(rooms));

        tap(areas.findViewById(R.id.tv_manage_bottom));
        HomeMemberVerifyItem mine = (HomeMemberVerifyItem) rows(follow(areas), 1).get(0);
        // A review status of 0 marks the application as pending.
        assertEquals("幸福小区 102室 13800000009 0", mine.communityName + " " + mine.roomName + " " + mine.phone + " " + mine.reviewStatus);
    }

    @Test
    public void ownerApprovesOneApplicationAndRejectsAnotherWithAReason() throws Exception {
        TestServer.login("13800000009");
        // Two applications, for rooms 101 and 201, both end up in OWNER's approval list.
        apply(start(HomeMemberApplyActivity.class, intent(HomeMemberApplyActivity.class).putExtra("roomId", 101)));
        apply(start(HomeMemberApplyActivity.class, intent(HomeMemberApplyActivity.class).putExtra("roomId", 201)));

        TestServer.login(OWNER);
        Activity homes = myHomes();
        tap(homes.findViewById(R.id.tv_manage_bottom));
        Activity verify = follow(homes);
        rows(verify, 2);
        tap(verify, 0, R.id.tv_member_verify_pass);
        waitToast("审核已通过");
        // The list refreshes asynchronously after approval; status 1 means approved, and the row's
        // action buttons then hide.
        TestServer.waitUntil(() -> ((HomeMemberVerifyItem) list(verify).getData().get(0)).reviewStatus == 1);
        assertEquals(View.GONE, row(verify, 0).findViewById(R.id.ll_member_verify_opera).getVisibility());
        assertEquals("钱租客", server.find("members", "phone", "13800000009").get("name").getAsString());

        tap(verify, 1, R.id.tv_member_verify_reject);
        Activity reason = follow(verify);
        type(reason, R.id.et_fail, "信息不符");
        tap(reason.findViewById(R.id.tv_right));
        waitToast("审核已驳回");
        // The second stored application is the rejected one, and it keeps the typed reason.
        assertEquals("信息不符", server.list("applications").get(1).getAsJsonObject().get("reviewResult").getAsString());

        TestServer.login("13800000009");
        List<?> mine = rows(start(HomeMemberApplyListActivity.class, intent(HomeMemberApplyListActivity.class)), 2);
        // In the applicant's own list, 1 is approved and 2 is rejected.
        assertEquals(1, ((HomeMemberVerifyItem) mine.get(0)).reviewStatus);
        assertEquals(2, ((HomeMemberVerifyItem) mine.get(1)).reviewStatus);
    }
}
