/*
 * Tests the learning area, job, rental, search and red-envelope screens, all reached from entries
 * on MainActivity. Each test starts with a new server and a set-up MainActivity. entry finds an
 * entry by its label, follow builds the screen last started, and rows waits until a list holds the
 * given count. Reading rewards are checked against the live user object returned by
 * TestServer.login, including the daily cap.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import static com.cyrirex.happyjewel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.TestServer;
import com.cyrirex.happyjewel.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearnWorkRentTest {
    private StandInServer server;
    /**
     * Shared by every test; entries open new screens that the tests follow from here.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridCategoryAndReadingAnArticleAddsToTheScoreUpToTheDailyCap() throws Exception {
        JsonObject user = TestServer.login("13800000051");
        tap(entry(main, "学习园地"));
        // The learning area's grid holds 12 items.
        rows(main, 12);

        tap(entry(main, "政府文章"));
        rows(main, 3);
        assertEquals("垃圾分类从我做起", text(row(main, 0), R.id.tv_name));
        // The article row shows the author in the tv_former_price view.
        assertEquals("街道办", text(row(main, 0), R.id.tv_former_price));

        tap(row(main, 0));
        LearnDetailActivity detail = follow(main);
        // By the time the countdown shows 00:09 the server has already credited 2 points, so the
        // award comes at opening, before the countdown ends.
        TestServer.waitUntil(() -> "00:09".equals(detail.tv_buy.getText().toString()));
        assertEquals(2, user.get("happinessScore").getAsInt());
        // Eleven idle seconds run the remaining ticks until the label reports reading complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("阅读完成", detail.tv_buy.getText().toString());

        // an article read before earns nothing again
        tap(row(main, 0));
        LearnDetailActivity reread = follow(main);
        TestServer.waitUntil(() -> "阅读完成".equals(reread.tv_buy.getText().toString()));
        assertEquals(2, user.get("happinessScore").getAsInt());

        // two more reads today reach the task's cap of 6
        server.addScore(user, "阅读文章", 2);
        server.addScore(user, "阅读文章", 2);
        tap(row(main, 1));
        LearnDetailActivity again = follow(main);
        TestServer.waitUntil(() -> "今日阅读已达上限".equals(again.tv_buy.getText().toString()));
        assertEquals(6, user.get("happinessScore").getAsInt());
        assertEquals(3, user.getAsJsonArray("records").size());
    }

    @Test
    public void theGridAndTheArticleListsOfferNoFurtherPages() {
        tap(entry(main, "学习园地"));
        rows(main, 12);
        // The item count equals the row count, so no load-more footer is added to the adapter.
        assertEquals(12, list(main).getItemCount());

        for (int i = 0; i < 10; i++) {
            // Adds ten articles of type '1'; the government list must still end up holding exactly
            // 10 items with no further page.
            server.list("articles").add(JsonParser.parseString("{noticeId:" + (100 + i) + ",type:'1',noticeTitle:'通知" + i + "',author:'街道办',noticeContent:'<p>通知</p>'}"));
        }
        tap(entry(main, "政府文章"));
        rows(main, 10);
        assertEquals(10, list(main).getItemCount());
    }

    /**
     * Sets the keyword and sends Enter, which is how the search screens start a query; it then
     * waits for count rows and checks field in the first row.
     */
    private static void search(Activity search, String keyword, int count, int field, String first) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        rows(search, count);
        assertEquals(first, text(row(search, 0), field));
    }

    @Test
    public void searchFindsJobsRentalsAndArticlesByKeywordAndShowsTheEmptyTextOnAMiss() throws Exception {
        tap(entry(main, "搜索工作"));
        search(follow(main), "物业", 1, R.id.tv_post_name, "小区保安");
        tap(entry(main, "搜索租房"));
        search(follow(main), "幸福小区", 2, R.id.tv_rent_title, "两室一厅 精装修");
        tap(entry(main, "搜索文章"));
        Activity articles = follow(main);
        search(articles, "垃圾分类", 2, R.id.tv_name, "垃圾分类从我做起");
        // A miss yields zero rows and the empty view's text instead.
        search(articles, "没有这个", 0, R.id.tv_empty, "暂无搜索内容~");
    }

    @Test
    public void workListLeadsToTheJobDetailAndRentListShowsRentals() throws Exception {
        tap(entry(main, "我要工作"));
        Activity work = follow(main);
        rows(work, 3);
        tap(row(work, 1));
        // The job detail fields are filled from the second job in the list.
        WorkDetailActivity detail = follow(work);
        assertEquals("小区保安", detail.tv_work_title.getText().toString());
        assertEquals("3500-4500元/月", detail.tvStatus.getText().toString());
        assertEquals("和谐物业 | 在招职位", detail.tvServiceType.getText().toString());
        assertEquals("2人", detail.tv_service_number.getText().toString());
        assertEquals("温州市和谐路8号", detail.tvServiceAddress.getText().toString());
        assertEquals("联系人：陈主管", detail.tvServicePerson.getText().toString());
        assertEquals("联系电话：13900000002", detail.tvServicePhone.getText().toString());
        assertEquals("负责小区门岗和巡逻，三班倒。", detail.tvTip.getText().toString());

        tap(entry(main, "我要租房"));
        Activity rent = follow(main);
        rows(rent, 3);
        assertEquals("单身公寓 拎包入住", text(row(rent, 1), R.id.tv_rent_title));
        assertEquals("1200元/月", text(row(rent, 1), R.id.tv_rent_price));
        assertEquals("和谐家园", text(row(rent, 1), R.id.tv_rent_community));
    }

    @Test
    public void redEnvelopePageShowsItsImage() throws Exception {
        tap(entry(main, "赢红包"));
        WinRedEnvelopeActivity page = follow(main);
        assertEquals("赢红包", text(page, R.id.tv_title));
        // A drawable on the large image shows the page set its picture.
        assertNotNull(page.ivBig.getDrawable());
    }
}
