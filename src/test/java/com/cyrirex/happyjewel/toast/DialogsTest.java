/*
 * Exercises the app's dialog helpers on a bare FragmentActivity under Robolectric: three wheel
 * pickers, the two-link privacy notice, and DialogUtils' windows, chooser and confirm dialogs.
 * Each step shows a dialog, takes it as the latest one after the main looper idles, and drives it
 * by clicks, touch drags or span clicks. Every callback value goes into the got list. The final
 * assertion of each test checks that list's whole contents and order, so a close that wrongly
 * calls back shows up there.
 */
package com.cyrirex.happyjewel.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.global.Constant;
import com.cyrirex.happyjewel.listener.OnDialogClickListener;
import com.cyrirex.happyjewel.ui.web.AgreementWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A fresh empty host activity for each test, built in setUp.
     */
    private FragmentActivity activity;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static Dialog shown() {
        // Showing may post work, so the looper is drained before asking for the newest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles after the click so dismissals and callbacks posted by the listener have run before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the wheel up by dy pixels through its touch handling; a slow drag stops there, a fast one flings on. */
    private static void drag(View wheel, float dy, boolean fast) {
        // The end time decides the release speed: a slow drag holds still until 2000 ms after the
        // start, a fast one releases at 20 ms.
        long t = SystemClock.uptimeMillis(), end = t + (fast ? 20 : 2000);
        // All events share down time t and x 50; y goes from 200 to 200 - dy, so a positive dy
        // drags up and a negative one down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        // The whole distance is covered 10 ms in; the later events only hold that position until
        // the end time.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 200 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_MOVE, 50, 200 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_UP, 50, 200 - dy, 0));
    }

    private static void drag(View wheel, float dy) {
        drag(wheel, dy, false);
    }

    @Test
    public void wheelPickersReportTheRowTurnedToAndCloseWithoutACall() {
        List<String> rows = Arrays.asList("一个月", "三个月", "半年", "一年", "两年");
        // The tests take a wheel row as 40 dp, and row is that height in pixels at the test
        // density.
        float row = 40 * activity.getResources().getDisplayMetrics().density;
        // The three pickers share wheel, sure and close ids, so one loop drives each with the same
        // rows and callback.
        Runnable[] shows = {
                () -> LifeDialogUtil.showSelectDialog(activity, rows, got::add),
                () -> ReturnUtil.showSelectDialog(activity, "退货原因", rows, got::add),
                () -> InvoiceDialogUtil.showSelectDialog(activity, rows, got::add)};
        for (Runnable show : shows) {
            show.run();
            Dialog dialog = shown();
            // Two rows and 5 px up, under half a row extra, so the wheel settles on index 2, the
            // third entry, which sure reports.
            drag(dialog.findViewById(R.id.wv_country), 2 * row + 5);
            click(dialog, R.id.tv_sure);
            assertFalse(dialog.isShowing());
            show.run();
            dialog = shown();
            // Runs the wheel past its end and back, then closes with iv_close, which must hide the
            // dialog without calling back.
            drag(dialog.findViewById(R.id.wv_country), 9 * row);
            drag(dialog.findViewById(R.id.wv_country), -row);
            click(dialog, R.id.iv_close);
            assertFalse(dialog.isShowing());
        }
        // Only the three sure clicks reported, each the third entry; the closes added nothing.
        assertEquals(Arrays.asList("半年", "半年", "半年"), got);

        ReturnUtil.showSelectDialog(activity, "退货原因", rows, got::add);
        // ReturnUtil shows the title it is given; this dialog is not answered, so got stays at
        // three.
        assertEquals("退货原因", ((TextView) shown().findViewById(R.id.tv_title)).getText().toString());
        InvoiceDialogUtil.showSelectDialog(activity, rows, got::add);
        Dialog dialog = shown();
        // InvoiceDialogUtil uses its own fixed title instead.
        assertEquals("请选择", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // A fast one-row drag from index 0 flings on to the last entry, which lands at got.get(3).
        drag(dialog.findViewById(R.id.wv_country), row, true);
        click(dialog, R.id.tv_sure);
        assertEquals("两年", got.get(3));
    }

    @Test
    public void privacyNoticeOpensBothPagesAndOnlyItsButtonsCloseIt() {
        // Records which of the notice's two buttons fired.
        OnDialogClickListener listener = new OnDialogClickListener() {
            @Override
            public void onSure() {
                got.add("sure");
            }

            @Override
            public void onCancel() {
                got.add("cancel");
            }
        };
        PrivacyUtil.showTwo(activity, listener);
        Dialog dialog = shown();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The two clickable spans are expected in text order: the agreement link first, then the
        // privacy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each row holds the span's text, then the title extra and the url extra of the page it
        // must open.
        String[][] pages = {{"《用户协议》", "用户协议", Constant.H5_SERVICE}, {"《隐私政策》", "隐私政策", Constant.H5_PRIVACY}};
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Starts AgreementWebViewActivity; getNextStartedActivity pops that intent, so the
            // next pass reads the second page's intent.
            links[i].onClick(content);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][1], page.getStringExtra("title"));
            assertEquals(pages[i][2], page.getStringExtra("url"));
        }
        // Back must leave the notice open and an outside touch cannot cancel it; only its two
        // buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        click(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());

        // Shown again to check that tv_cancel closes it and calls onCancel.
        PrivacyUtil.showTwo(activity, listener);
        dialog = shown();
        click(dialog, R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("sure", "cancel"), got);
    }

    @Test
    public void dialogUtilsWindowsChooserAndConfirmWorkAsTheirCallersUseThem() {
        // getBottomDialog returns a dialog that is already showing, full width, and cancelable by
        // an outside touch.
        Dialog bottom = DialogUtils.getBottomDialog(activity, new View(activity));
        assertTrue(bottom.isShowing());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, bottom.getWindow().getAttributes().width);
        assertTrue(shadowOf(bottom).isCancelableOnTouchOutside());
        assertTrue(DialogUtils.getRightDialog(activity, new View(activity)).isShowing());
        Dialog centre = DialogUtils.getCenterDialog(activity, new View(activity));
        // Unlike the privacy notice, the centre dialog closes on Back.
        centre.onBackPressed();
        assertFalse(centre.isShowing());

        DialogUtils utils = DialogUtils.getInstance();
        List<String> types = Arrays.asList("业主", "家属", "租客");
        // Id 0 stands for picking row 2 from the list; the cancel button and the outside area must
        // close the chooser without a callback.
        for (int id : new int[]{0, R.id.tv_choose_cancel, R.id.view_choose_out}) {
            utils.showChooseDialog(activity, types, p -> got.add(types.get(p)));
            Dialog chooser = shown();
            if (id == 0) {
                ListView list = chooser.findViewById(R.id.lv_dialog_list);
                assertEquals(3, list.getAdapter().getCount());
                // Passes no row view, only position 2.
                list.performItemClick(null, 2, 2);
            } else {
                click(chooser, id);
            }
            assertFalse(chooser.isShowing());
        }
        // Only the list pick reported.
        assertEquals(Arrays.asList("租客"), got);

        // This callback closes the dialog itself through dissComfirmDialog.
        utils.showComfirmDialog(activity, "确认删除成员？", v -> {
            got.add("删除");
            utils.dissComfirmDialog();
        });
        Dialog confirm = shown();
        assertEquals("确认删除成员？", ((TextView) confirm.findViewById(R.id.tv_tips_title)).getText().toString());
        // With only a title given, the message line is hidden.
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_tips_msg).getVisibility());
        click(confirm, R.id.tv_tips_ok);
        assertFalse(confirm.isShowing());
        assertEquals("删除", got.get(1));

        // This overload takes the button texts; tv_tips_cancel must close the dialog without
        // calling the listener.
        utils.showComfirmDialog(activity, "请确认本人", "", "确认", "取消", v -> got.add("确认"));
        confirm = shown();
        assertEquals("确认", ((TextView) confirm.findViewById(R.id.tv_tips_ok)).getText().toString());
        click(confirm, R.id.tv_tips_cancel);
        assertFalse(confirm.isShowing());

        // With a single button text the cancel area is hidden.
        utils.showComfirmDialog(activity, "密码：123456", "", "复制", v -> got.add("复制"));
        confirm = shown();
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_tips_cancel).getVisibility());
        click(confirm, R.id.tv_tips_ok);
        // The chooser pick, the delete and the copy, in that order; the cancel click added
        // nothing.
        assertEquals(Arrays.asList("租客", "删除", "复制"), got);
    }
}
