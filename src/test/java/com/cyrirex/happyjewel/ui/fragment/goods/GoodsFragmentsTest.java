/*
 * Adds both goods fragments to a bare FragmentActivity's content view and checks their view fields
 * are bound once added and cleared once removed.
 */
package com.cyrirex.happyjewel.ui.fragment.goods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentsTest {

    @Test
    public void bothFragmentsInflateBindAndUnbindTheirViews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsDetailFragment detail = new GoodsDetailFragment();
        GraphicFragment graphic = new GraphicFragment();
        for (Fragment f : new Fragment[]{detail, graphic}) {
            // commitNow runs the transaction synchronously, so the views exist and the fields are
            // assigned before the asserts.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        assertNotNull(detail.xbanner);
        assertNotNull(detail.indicator);
        assertNotNull(detail.timeView);
        assertNotNull(detail.tv_address);
        assertNotNull(graphic.web_view);

        // Removing both fragments destroys their views; only timeView and web_view are then
        // required to be null.
        activity.getSupportFragmentManager().beginTransaction().remove(detail).remove(graphic).commitNow();
        assertNull(detail.timeView);
        assertNull(graphic.web_view);
    }
}
