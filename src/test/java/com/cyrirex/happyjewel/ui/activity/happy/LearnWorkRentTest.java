package com.cyrirex.happyjewel.ui.activity.happy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearnWorkRentTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tab or entry with this title, as the user does. */
    private void tap(int row, String title) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        LinearLayout items = main.findViewById(row);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (title.equals(((TextView) items.getChildAt(i)).getText().toString())) items.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's rows once the server answered with this many. */
    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        TestServer.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gridCategoryAndReadingAnArticleAddsToTheScoreUpToTheDailyCap() throws Exception {
        JsonObject user = TestServer.login("13800000051");
        tap(R.id.ll_tabs, "学习园地");
        RecyclerView grid = rows(main, 12);
        assertEquals(R.mipmap.demo_learn_field1, shadowOf(((ImageView) grid.getChildAt(0)).getDrawable()).getCreatedFromResId());

        tap(R.id.ll_tabs, "政府文章");
        RecyclerView articles = rows(main, 3);
        assertEquals("垃圾分类从我做起", text(articles.getChildAt(0), R.id.tv_name));
        assertEquals("街道办", text(articles.getChildAt(0), R.id.tv_former_price));

        articles.getChildAt(0).performClick();
        LearnDetailActivity detail = next(main);
        TestServer.waitUntil(() -> "00:09".equals(detail.tv_buy.getText().toString()));
        assertEquals(2, user.get("happinessScore").getAsInt());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("阅读完成", detail.tv_buy.getText().toString());

        // two more reads today reach the task's cap of 6
        server.addScore(user, "阅读文章", 2);
        server.addScore(user, "阅读文章", 2);
        articles.getChildAt(1).performClick();
        LearnDetailActivity again = next(main);
        TestServer.waitUntil(() -> "今日阅读已达上限".equals(again.tv_buy.getText().toString()));
        assertEquals(6, user.get("happinessScore").getAsInt());
        assertEquals(3, user.getAsJsonArray("records").size());
    }

    private void search(String entry, String keyword, int count, int field, String first) throws Exception {
        tap(R.id.ll_entries, entry);
        HappySearchActivity search = next(main);
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(first, text(rows(search, count).getChildAt(0), field));

        box.setText("没有这个");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("暂无搜索内容~", text(rows(search, 0).getChildAt(0), R.id.tv_empty));
    }

    @Test
    public void searchFindsJobsRentalsAndArticlesByKeywordAndShowsTheEmptyTextOnAMiss() throws Exception {
        search("搜索工作", "物业", 1, R.id.tv_post_name, "小区保安");
        search("搜索租房", "幸福小区", 2, R.id.tv_rent_title, "两室一厅 精装修");
        search("搜索文章", "垃圾分类", 2, R.id.tv_name, "垃圾分类从我做起");
    }

    @Test
    public void workListLeadsToTheJobDetailAndRentListShowsRentals() throws Exception {
        tap(R.id.ll_entries, "我要工作");
        WantWorkActivity work = next(main);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        rows(work, 3).getChildAt(1).performClick();
        WorkDetailActivity detail = next(work);
        assertEquals("小区保安", detail.tv_work_title.getText().toString());
        assertEquals("3500-4500元/月", detail.tvStatus.getText().toString());
        assertEquals("和谐物业 | 在招职位", detail.tvServiceType.getText().toString());
        assertEquals("2人", detail.tv_service_number.getText().toString());
        assertEquals("温州市和谐路8号", detail.tvServiceAddress.getText().toString());
        assertEquals("联系人：陈主管", detail.tvServicePerson.getText().toString());
        assertEquals("联系电话：13900000002", detail.tvServicePhone.getText().toString());
        assertEquals("负责小区门岗和巡逻，三班倒。", detail.tvTip.getText().toString());

        tap(R.id.ll_entries, "我要租房");
        View rental = rows(next(main), 3).getChildAt(1);
        assertEquals("单身公寓 拎包入住", text(rental, R.id.tv_rent_title));
        assertEquals("1200元/月", text(rental, R.id.tv_rent_price));
        assertEquals("和谐家园", text(rental, R.id.tv_rent_community));
    }

    @Test
    public void redEnvelopePageShowsItsImage() throws Exception {
        tap(R.id.ll_entries, "赢红包");
        WinRedEnvelopeActivity page = next(main);
        assertEquals(R.mipmap.demo_win_red_package, shadowOf(page.ivBig.getDrawable()).getCreatedFromResId());
    }
}
