/*
 * Wires a GoodsDetailFragment to its inflated layout using ButterKnife helpers. The constructor
 * looks up each required view in the source hierarchy, casts it to the declared widget type and
 * stores it in the fragment's fields. It also attaches debounced click listeners to the merchant
 * row, the coupon row and the comment row, and all three forward to the fragment's onClick. unbind
 * reverses this by nulling every field and detaching the three listeners; it must run once, after
 * the constructor, and a second call throws IllegalStateException.
 */
package com.cyrirex.happyjewel.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.weight.CountDownView;
import com.cyrirex.happyjewel.weight.MyIndicator;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private GoodsDetailFragment target;

    /**
     * Holds the merchant row so unbind can remove its click listener; the coupon row and the
     * comment row are kept in the two fields below for the same reason.
     */
    private View view7f0901bd;
    private View view7f0901a3;
    private View view7f0901a0;

    /**
     * Each lookup throws, naming the field, if the id is absent from source or the view has
     * another type, so the layout must contain every id used here; the quoted strings only feed
     * that error text.
     */
    public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
        this.target = target;
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'",
                ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
                MyIndicator.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'",
                TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
                TextView.class);
        target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_price, "field 'tvAdvancePrice'",
                TextView.class);
        target.tv_ship = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tv_ship'",
                TextView.class);
        target.tv_tax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tv_tax'",
                TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'",
                TextView.class);
        target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tvCouponText'",
                TextView.class);
        target.tv_promotion_text = Utils.findRequiredViewAsType(source, R.id.tv_promotion_text, "field 'tv_promotion_text'",
                TextView.class);
        target.merchantIcon = Utils.findRequiredViewAsType(source, R.id.merchant_icon, "field 'merchantIcon'",
                ImageView.class);
        target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'",
                TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'",
                TextView.class);
        // Looked up as a plain View with no cast, so any widget type is accepted for this id;
        // view_space and space_address below are bound the same way.
        target.llRecommetCookbookSpace = Utils.findRequiredView(source, R.id.ll_recommet_cookbook_space, "field 'llRecommetCookbookSpace'");
        View view;
        // The same view serves both as the ll_merchant field and as a click source, so it is found
        // once and then cast instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'll_merchant' and method 'onClick'");
        target.ll_merchant = Utils.castView(view, R.id.ll_merchant, "field 'll_merchant'", LinearLayout.class);
        view7f0901bd = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been dispatched, so a fast double tap calls onClick once; the fragment receives the
        // clicked view and can tell the three rows apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
        target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RecyclerView.class);
        target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", CountDownView.class);
        target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
        target.tvGroupTip = Utils.findRequiredViewAsType(source, R.id.tv_group_tip, "field 'tvGroupTip'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        // Coupon row: bound to llCoupon and routed to the same onClick as the merchant row.
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        view7f0901a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        target.ll_normal_price = Utils.findRequiredViewAsType(source, R.id.ll_normal_price, "field 'll_normal_price'", LinearLayout.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_return_integral = Utils.findRequiredViewAsType(source, R.id.tv_return_integral, "field 'tv_return_integral'", TextView.class);
        target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
        target.tv_no_vip_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip_tip, "field 'tv_no_vip_tip'", TextView.class);
        target.tv_group_return = Utils.findRequiredViewAsType(source, R.id.tv_group_return, "field 'tv_group_return'", TextView.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.space_address = Utils.findRequiredView(source, R.id.space_address, "field 'space_address'");
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The comment row is only a click source: no fragment field receives it, so this listener
        // field is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the nulling below still reaches the
        // fragment while a second call sees null and throws.
        GoodsDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding on to views of a hierarchy it
        // no longer shows.
        target.xbanner = null;
        target.indicator = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvAdvancePrice = null;
        target.tv_ship = null;
        target.tv_tax = null;
        target.tv_intro = null;
        target.tvCouponText = null;
        target.tv_promotion_text = null;
        target.merchantIcon = null;
        target.merchantName = null;
        target.tvCommentNumber = null;
        target.llRecommetCookbookSpace = null;
        target.ll_merchant = null;
        target.rlComment = null;
        target.rlRecommend = null;
        target.tvGroupOldPrice = null;
        target.timeView = null;
        target.tvGroupPrice = null;
        target.tvGroupTip = null;
        target.llGroup = null;
        target.llCoupon = null;
        target.llPromotion = null;
        target.ll_normal_price = null;
        target.tv_unit = null;
        target.tv_return_integral = null;
        target.view_space = null;
        target.tv_no_vip_tip = null;
        target.tv_group_return = null;
        target.ll_address = null;
        target.space_address = null;
        target.tv_address = null;

        // Listeners are detached too, because each anonymous listener captures the fragment and
        // would otherwise keep it reachable from the views.
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
    }
}
