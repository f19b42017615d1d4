package com.cyrirex.happyjewel.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.weight.CountDownView;
import com.cyrirex.happyjewel.weight.MyIndicator;
import com.tozzais.baselibrary.ui.BaseFragment;

/**
 * A goods item's detail page: the views its binding holds. No goods data or goods screens exist
 * in this app, so nothing fills them.
 */
public class GoodsDetailFragment extends BaseFragment {

    ViewPager xbanner;
    MyIndicator indicator;
    TextView tvGoodsName;
    TextView tvPrice;
    TextView tvAdvancePrice;
    TextView tv_ship;
    TextView tv_tax;
    TextView tv_intro;
    TextView tvCouponText;
    TextView tv_promotion_text;
    ImageView merchantIcon;
    TextView merchantName;
    TextView tvCommentNumber;
    View llRecommetCookbookSpace;
    LinearLayout ll_merchant;
    RecyclerView rlComment;
    RecyclerView rlRecommend;
    TextView tvGroupOldPrice;
    CountDownView timeView;
    TextView tvGroupPrice;
    TextView tvGroupTip;
    LinearLayout llGroup;
    LinearLayout llCoupon;
    LinearLayout llPromotion;
    LinearLayout ll_normal_price;
    TextView tv_unit;
    TextView tv_return_integral;
    View view_space;
    TextView tv_no_vip_tip;
    TextView tv_group_return;
    LinearLayout ll_address;
    View space_address;
    TextView tv_address;

    @Override
    public int setLayout() {
        return R.layout.fragment_goods_detail;
    }

    /** The merchant, coupon and comment rows; the pages they would open don't exist here. */
    public void onClick(View view) {
    }
}
