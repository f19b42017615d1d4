/*
 * Robolectric tests of the happiness screens: score detail, guide and explanation, happy card,
 * resident score tab, invitation ranking and the logged-out case. Each test starts from a fresh
 * StandInServer and a logged-in user whose server record, me, it edits directly or through
 * server.addScore before building activities. Screens load from the server asynchronously, so the
 * tests wait with TestServer.waitUntil for a first value that shows loading is done and then read
 * the rest.
 */
package com.cyrirex.happyjewel.ui.happy;

import static com.cyrirex.happyjewel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.bean.eventbus.VerifiedSuccess;
import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.server.StandInServer;
import com.cyrirex.happyjewel.ui.activity.happy.HappyCardActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HappyGuideActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HappyScoreDetailActivity;
import com.cyrirex.happyjewel.ui.activity.happy.InviteGiftActivity;
import com.cyrirex.happyjewel.ui.activity.happy.ScoreExplainActivity;
import com.cyrirex.happyjewel.ui.activity.happy.VerifiedActivity;
import com.cyrirex.happyjewel.ui.fragment.happy.HappyRecordFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HappyScreensTest {
    private StandInServer server;
    /**
     * The server's own record for the logged-in user: properties added to it after login show up
     * in what the screens load, and the verification step below relies on this.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        me = TestServer.login("13800000001");
        me.addProperty("name", "张三");
    }

    @Test
    public void scoreDetailShowsTheScoresPagesTheRecordsAndDrawsSevenDays() throws Exception {
        // Twelve scores of 1 today, the last being 邀请好友: with yesterday's 5 below, that makes 17
        // earned, 12 of them today, and 13 records.
        for (int i = 0; i < 12; i++) server.addScore(me, i < 11 ? "阅读文章" : "邀请好友", 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        JsonObject old = new JsonObject();
        old.addProperty("type", "实名认证");
        old.addProperty("score", 5);
        // Dated a day back, this record counts toward the total and the chart's sixth bar but not
        // toward today's score.
        old.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(yesterday.getTime()));
        me.getAsJsonArray("records").add(old);
        me.addProperty("happinessScore", 10); // spent 7 of the 17 earned

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(entry(main, "幸福积分"));
        HappyScoreDetailActivity detail = follow(main);
        // The values come from the server after the activity starts, so the total is awaited
        // before the other texts are read.
        TestServer.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_score_total).startsWith("17"));
        View root = detail.getWindow().getDecorView();
        assertEquals("张三", text(root, R.id.tv_name));
        assertEquals("10\n现有分", text(root, R.id.tv_score_now));
        assertEquals("12\n今日获得积分", text(root, R.id.tv_score_today));

        Fragment recordTab = detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HappyRecordFragment).findFirst().get();
        RecyclerView recordList = recordTab.getView().findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<HappyRecordItem, ?> records = (BaseQuickAdapter<HappyRecordItem, ?>) recordList.getAdapter();
        // Records come ten to a page and newest first, so the first page holds 10 of the 13 and
        // opens with 邀请好友, the score added last.
        TestServer.waitUntil(() -> records.getData().size() == 10);
        assertEquals("邀请好友", records.getData().get(0).type);
        // Asking the load-more module to load fetches the next page, which brings the count to 13
        // and ends with yesterday's 实名认证 at index 12.
        records.getLoadMoreModule().loadMoreToLoading();
        TestServer.waitUntil(() -> records.getData().size() == 13);
        assertEquals("实名认证", records.getData().get(12).type);

        BarChart chart = root.findViewById(R.id.chart1);
        TestServer.waitUntil(() -> chart.getData() != null);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        // Seven bars, one per day ending today: index 5 is yesterday's 5 points and index 6
        // today's 12, and the label of bar 6 is today's date as month/day/weekday in Chinese.
        assertEquals(7, bars.getEntryCount());
        assertEquals(5f, bars.getEntryForIndex(5).getY(), 0);
        assertEquals(12f, bars.getEntryForIndex(6).getY(), 0);
        assertEquals(new SimpleDateFormat("M/d/EEEE", Locale.CHINA).format(Calendar.getInstance().getTime()),
                chart.getXAxis().getValueFormatter().getFormattedValue(6));
    }

    @Test
    public void guideShowsScoresAndTasksDoneTodayAndTheExplanationOpensFromTheDetail() throws Exception {
        // Three reads of 2 points make 6, which equals the daily cap that the explanation text
        // quoted at the end states for 阅读文章.
        for (int i = 0; i < 3; i++) server.addScore(me, "阅读文章", 2);
        FragmentActivity detail = Robolectric.buildActivity(HappyScoreDetailActivity.class).setup().get();
        // Under Robolectric the tap only records the started intent; the guide is built from it
        // below through started(detail).
        tap(detail.findViewById(R.id.tv_happy_guide));
        // turned, the screen comes back with one guide list
        HappyGuideActivity guide = Robolectric.buildActivity(HappyGuideActivity.class, started(detail)).setup().recreate().get();
        assertEquals(1, guide.getSupportFragmentManager().getFragments().size());
        View root = guide.getWindow().getDecorView();
        TestServer.waitUntil(() -> "6".equals(text(root, R.id.tv_score)));
        assertEquals("6", text(root, R.id.tv_score_today));
        RecyclerView tasks = root.findViewById(R.id.mRecyclerView);
        // Waiting on the child count as well as the adapter count makes sure the three rows are
        // laid out before getChildAt reads them; only the first task, the one scored today, shows
        // as done.
        TestServer.waitUntil(() -> tasks.getAdapter().getItemCount() == 3 && tasks.getChildCount() == 3);
        assertEquals("阅读文章", text(tasks.getChildAt(0), R.id.tv_title));
        assertEquals("今日已完成", text(tasks.getChildAt(0), R.id.tv_status));
        assertEquals("未完成", text(tasks.getChildAt(1), R.id.tv_status));

        tap(detail.findViewById(R.id.tv_integral_explain));
        ScoreExplainActivity explain = follow(detail);
        TestServer.waitUntil(() -> text(explain.getWindow().getDecorView(), R.id.tv_explain).contains("阅读文章：每阅读一篇学习园地文章满10秒，每次+2分，每天最多6分"));
    }

    @Test
    public void cardShowsTheUserAndAnUnverifiedStatusLeadsToVerification() throws Exception {
        server.addScore(me, "阅读文章", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(entry(main, "幸福卡"));
        HappyCardActivity card = follow(main);
        View root = card.getWindow().getDecorView();
        // The unverified status text is awaited because the card fills in only after the server
        // replies; with no verification, the authorizing organ is empty.
        TestServer.waitUntil(() -> "未认证，去认证".equals(text(root, R.id.tv_status)));
        assertEquals(me.get("happyAccount").getAsString(), text(root, R.id.tv_account));
        assertEquals("2", text(root, R.id.tv_score));
        assertEquals(me.get("createTime").getAsString(), text(root, R.id.tv_date));
        assertEquals("", text(root, R.id.tv_auth_organ));
        tap(root.findViewById(R.id.tv_status));
        Intent verify = shadowOf(card).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), verify.getComponent().getClassName());
        // The status opens verification, marked through the from extra as coming from the card.
        assertEquals(VerifiedActivity.HAPPY_CARD, verify.getIntExtra("from", -1));

        // what the verification keeps on the server, then the event it posts
        me.addProperty("verified", true);
        me.addProperty("realName", "李四");
        me.addProperty("idCard", "110101199001021234");
        me.addProperty("address", "幸福路1号");
        // Posting VerifiedSuccess makes the card load again and show the verified record.
        EventBus.getDefault().post(new VerifiedSuccess());
        TestServer.waitUntil(() -> "已认证".equals(text(root, R.id.tv_status)));
        assertEquals("李四", text(root, R.id.tv_name));
        // Sex and birthday are not set on the record; they follow from the idCard number, whose
        // digits 7 to 14 read 19900102 and whose seventeenth digit, 3, is odd, which marks a man
        // under the national ID number standard.
        assertEquals("男", text(root, R.id.tv_sex));
        assertEquals("1990-01-02", text(root, R.id.tv_birthday));
        assertEquals("幸福路1号", text(root, R.id.tv_address));
        assertEquals("幸福家社区服务中心", text(root, R.id.tv_auth_organ));
        tap(root.findViewById(R.id.tv_status));
        // Once verified, tapping the status starts nothing.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void residentScoreTabShowsTheHeaderAndItsList() {
        server.addScore(me, "邀请好友", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(entry(main, "居民分"));
        // The tab's views exist only once it has been shown, so the lookup is null-checked before
        // its text is read.
        TestServer.waitUntil(() -> main.findViewById(R.id.tv_score_current) != null
                && "5\n现有分".equals(text(main.getWindow().getDecorView(), R.id.tv_score_current)));
        View root = main.getWindow().getDecorView();
        assertEquals("张三", text(root, R.id.tv_name));
        assertEquals("5\n总得分", text(root, R.id.tv_score_total));
        RecyclerView rows = root.findViewById(R.id.mRecyclerView);
        TestServer.waitUntil(() -> rows.getChildCount() == 1);
        // With only an invitation score and no resident score rows, the list holds a single
        // empty-state row.
        assertEquals("暂无居民分", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void invitationsRankInvitersAndTheCodeIsSavedToTheGallery() throws Exception {
        // a seeded user: 王五 invited two, 赵六 one
        TestServer.login("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(entry(main, "迎新有礼"));
        InviteGiftActivity invite = follow(main);
        View root = invite.getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.mRecyclerView);
        // Three children: a header row with the user's own rank, then 王五 and 赵六 in rank order,
        // from the seeded invitation counts.
        TestServer.waitUntil(() -> rows.getChildCount() == 3);
        assertEquals("我的排名：2", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("王五", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals("邀请2人", text(rows.getChildAt(1), R.id.tv_count));
        assertEquals("2", text(rows.getChildAt(2), R.id.tv_rank));
        assertEquals("赵六", text(rows.getChildAt(2), R.id.tv_name));

        tap(root.findViewById(R.id.tv_invite));
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ImageView image = code.findViewById(R.id.iv_code);
        // The invitation code is drawn as a bitmap 300 pixels wide.
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        image.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("保存图片到相册", ((TextView) confirm.findViewById(R.id.tv_tips_msg)).getText().toString());
        ShadowContentResolver gallery = shadowOf(invite.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered for id 1 of the external images uri, where the first image
        // inserted is expected to land, so the PNG bytes the app writes can be checked below.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        confirm.findViewById(R.id.tv_tips_ok).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("image/png", gallery.getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        assertTrue(saved.size() > 0);
        // A successful save also closes the code dialog.
        assertFalse(code.isShowing());
    }

    @Test
    public void withoutLoginTheScoreScreensSayPleaseLogIn() {
        // An empty token counts as logged out, so opening the detail screen brings the 请先登录 toast.
        GlobalParam.setUserToken("");
        Robolectric.buildActivity(HappyScoreDetailActivity.class).setup();
        TestServer.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
