/*
 * Tests the door home tab of MainActivity for a logged-in owner whose one seeded member record is
 * in room 301. Setup waits until the community name has loaded, because every test starts from it.
 * One-key opening reads nearby devices from the intelligoo.nearby system property, and tearDown
 * clears it.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import static com.cyrirex.happyjewel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.ui.activity.happy.HomeManageListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberAreasListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeVisitorAuthActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The door home: community, phone open, one-key open, and the entries into the homes screens. */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Seeds a member record so the logged-in phone has a home in a community.
        TestServer.fresh().list("members").add(JsonParser.parseString("{id:950,roomId:301,phone:'13800000001',name:'张业主',identityType:2}"));
        TestServer.login("13800000001");
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The community label fills in asynchronously; tests depend on it being loaded.
        TestServer.waitUntil(() -> "幸福小区".equals(community()));
    }

    @After
    public void tearDown() {
        // Clearing the property keeps simulated nearby devices from reaching later tests.
        System.clearProperty("intelligoo.nearby");
    }

    private String community() {
        return ((TextView) main.findViewById(R.id.tv_open_dist)).getText().toString();
    }

    private String nextScreen() {
        // Consumes the next started intent, so each call sees a different start.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the entry of the door home, and the community of the list it opens. */
    private Activity community(int entry, int position) throws Exception {
        // Returns the community list rather than the next screen, so a caller can either follow
        // what it started or return its result to main.
        tap(main.findViewById(entry));
        Activity communities = follow(main);
        rows(communities, 2);
        tap(row(communities, position));
        return communities;
    }

    @Test
    public void chooseTheCommunityOnTheDoorHome() throws Exception {
        Activity communities = community(R.id.rl_open_dist, 1);
        // Delivering the list's result to main is what updates the chosen community's label.
        returnTo(main, communities);
        assertEquals("和谐家园", community());
    }

    @Test
    public void phoneOpenACommunitysDoorFoundByName() throws Exception {
        Activity doors = follow(community(R.id.ll_phone_open, 0));
        rows(doors, 3);
        // The search narrows the 3 doors of the community to 1.
        search(doors, "1幢");
        rows(doors, 1);
        tap(row(doors, 0));
        waitToast("开锁成功");
    }

    @Test
    public void afterARefreshTheSameDoorSearchFiltersAgain() throws Exception {
        FragmentActivity doors = follow(community(R.id.ll_phone_open, 0));
        rows(doors, 3);
        search(doors, "西");
        rows(doors, 1);
        ((CommunityEquipmentFragment) doors.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        rows(doors, 3);
        search(doors, "西");
        rows(doors, 1);
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialog() throws Exception {
        // With the server stopped the request fails, and its loading dialog must still close.
        TestServer.stop();
        tap(main.findViewById(R.id.rl_open_dist));
        follow(main);
        waitToast("网络错误，请稍后重试");
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void oneKeyOpensTheNearestDoorOfTheCommunityOnly() {
        // Each entry pairs a device serial with a reading. The first and third cases include a
        // second serial alongside SN0021 and open; the second lists only SN0021 and gets the
        // no-match toast even at -40, so SN0021 is never picked.
        System.setProperty("intelligoo.nearby", "SN0021:-70,SN0001:-55");
        tap(main.findViewById(R.id.ll_key_open));
        waitToast("开锁成功");
        System.setProperty("intelligoo.nearby", "SN0021:-40");
        tap(main.findViewById(R.id.ll_key_open));
        waitToast("没有匹配到设备：");
        System.setProperty("intelligoo.nearby", "SN0021:-40,SN0002:-80");
        tap(main.findViewById(R.id.ll_key_open));
        waitToast("开锁成功");
    }

    @Test
    public void entriesOpenMyHomesMoveInAndVisitors() throws Exception {
        Intent homes = shadowOf(community(R.id.ll_my_home, 1)).getNextStartedActivity();
        // Class name and communityId extra are joined into one string, so a single assertion
        // checks both; the community at position 1 carries id 2.
        assertEquals(HomeManageListActivity.class.getName() + " 2", homes.getComponent().getClassName() + " " + homes.getIntExtra("communityId", 0));
        tap(main.findViewById(R.id.ll_rent_in));
        assertEquals(HomeMemberAreasListActivity.class.getName(), nextScreen());
        tap(main.findViewById(R.id.ll_visitor_auth));
        assertEquals(HomeVisitorAuthActivity.class.getName(), nextScreen());
    }
}
