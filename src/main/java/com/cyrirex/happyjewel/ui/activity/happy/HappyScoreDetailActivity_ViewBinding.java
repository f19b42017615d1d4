/*
 * Connects HappyScoreDetailActivity's header, tab bar and pager fields to the layout and sends
 * taps on the guide and explanation buttons to its onClick. The two button views are kept only so
 * unbind can remove their listeners; they are not fields of the activity. unbind clears everything
 * once and throws if called again.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.weight.ScoreTab;

public class HappyScoreDetailActivity_ViewBinding implements Unbinder {
  private HappyScoreDetailActivity target;

  private View tvHappyGuideView;

  private View tvIntegralExplainView;

  /**
   * Uses the window's decor view as the search root for every lookup below.
   */
  public HappyScoreDetailActivity_ViewBinding(HappyScoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HappyScoreDetailActivity_ViewBinding(final HappyScoreDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type, so layout
    // mistakes fail here and not later.
    target.scoreTab = Utils.findRequiredViewAsType(source, R.id.score_tab, "field 'scoreTab'", ScoreTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvScoreNow = Utils.findRequiredViewAsType(source, R.id.tv_score_now, "field 'tvScoreNow'", TextView.class);
    target.tvScoreToday = Utils.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tvScoreToday'", TextView.class);
    // One local is reused for both buttons, and each is saved to its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_happy_guide, "method 'onClick'");
    tvHappyGuideView = view;
    // The tapped view is passed on so onClick can switch on its id, and rapid repeat taps are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_explain, "method 'onClick'");
    tvIntegralExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HappyScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTab = null;
    target.viewPager = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvScoreTotal = null;
    target.tvScoreNow = null;
    target.tvScoreToday = null;

    // Removing the listeners stops the views from holding the unbound activity through their click
    // handlers.
    tvHappyGuideView.setOnClickListener(null);
    tvHappyGuideView = null;
    tvIntegralExplainView.setOnClickListener(null);
    tvIntegralExplainView = null;
  }
}
