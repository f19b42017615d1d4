package com.cyrirex.happyjewel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the screens in the tests as a user would. */
public final class Screens {

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the one given started, once it has. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        TestServer.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the next screen the one given started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = started(from);
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The tab or entry of the main screen with this title. */
    public static View entry(Activity main, String title) {
        for (int id : new int[]{R.id.ll_entries, R.id.ll_tabs}) {
            ViewGroup row = main.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (title.equals(((TextView) row.getChildAt(i)).getText().toString())) return row.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Hands the result the picked screen finished with to the screen that started it for one. */
    public static void returnTo(Activity caller, Activity picked) {
        assertTrue(picked.isFinishing());
        shadowOf(caller).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static BaseQuickAdapter<?, ?> list(Activity screen) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter();
    }

    /** The rows, once there are that many. */
    public static List<?> rows(Activity screen, int count) {
        TestServer.waitUntil(() -> list(screen).getData().size() == count);
        return list(screen).getData();
    }

    public static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.mRecyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** A tap a second after the last one (the screens drop taps within 500 ms of it). */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity screen, int position, int id) {
        tap(row(screen, position).findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void search(Activity screen, String text) {
        EditText search = screen.findViewById(R.id.et_search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Picks the item of the choice dialog showing. */
    public static void choose(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    public static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_ok));
    }

    /** Opens the date picker of the row, turns its wheel (0 year, 2 day, 3 hour) on by that much, and finishes. */
    public static void pickDate(View row, int wheel, int by) {
        tap(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (by != 0) {
            NumberPicker turned = (NumberPicker) ((LinearLayout) picker.findViewById(R.id.timepicker)).getChildAt(wheel * 2);
            int old = turned.getValue();
            turned.setValue(old + by);
            shadowOf(turned).getOnValueChangeListener().onValueChange(turned, old, old + by);
        }
        tap(picker.findViewById(R.id.tv_dialog_finish));
    }

    /** Runs the app, a second of its time at a step (the device flows wait 5 s), until the toast shows. */
    public static void waitToast(String text) {
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the app, a second of its time at a step, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        TestServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }
}
