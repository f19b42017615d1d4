/*
 * Shows the user's avatar, name and three scores at the top, with a two-page pager of record and
 * data fragments below, linked to a custom tab bar. loadData starts the score request and then
 * builds the pager. The title list and fragment list are filled in the same order, so tab i names
 * page i. Two buttons open the guide and score explanation screens.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.viewpager.GoodsDetailPagerAdapter;
import com.cyrirex.happyjewel.bean.happy.PersonInfo;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.global.ImageLoad;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.fragment.happy.HappyDataFragment;
import com.cyrirex.happyjewel.ui.fragment.happy.HappyRecordFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.cyrirex.happyjewel.weight.ScoreTab;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;
import com.tozzais.baselibrary.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸福积分详情主界面
 */
public class HappyScoreDetailActivity extends BaseActivity {

    public static void launch(Context context) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HappyScoreDetailActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;        //总积分
    @BindView(R.id.tv_score_now)
    TextView tvScoreNow;        //现有积分
    @BindView(R.id.tv_score_today)
    TextView tvScoreToday;        //今日积分
    @BindView(R.id.score_tab)
    ScoreTab scoreTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled in loadData; the adapter reads pages from this list by position.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private GoodsDetailPagerAdapter adapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("幸福积分详情");
    }


    @Override
    public void loadData() {
        // The request answers later, so the header fills in then, while the pager below is set up
        // straight away.
        getScore();
        List<String> titleList = new ArrayList<>();
        titleList.add("幸福记录");
        titleList.add("幸福数据");
        scoreTab.setTitle(titleList);
        // Record page first, data page second, matching the order of the titles added above.
        fragmentList.add(HappyRecordFragment.newInstance());
        fragmentList.add(new HappyDataFragment());
        // The same titles go to the adapter and to the tab bar, so any change must keep them in
        // step with fragmentList.
        adapter = new GoodsDetailPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        scoreTab.setupWithViewPager(viewPager);
    }

    private void getScore() {
        RxHttp http = new RxHttp();
        http.send(ApiManager.getService1().getPersonInfo(), new Response<PersonResult>(false, mActivity) {

            @Override
            public void onSuccess(PersonResult data) {
                PersonInfo userInfo = data.userInfo;
                ImageLoad.loadAvatar(mActivity, ivAvatar, userInfo.avatar);
                tvName.setText(userInfo.getName());
                // Each label joins the number and a caption with a line break, so a history score
                // of 350 shows 350 on one line and the caption under it.
                tvScoreTotal.setText(data.historyScore + "\n总得分");
                tvScoreNow.setText(userInfo.happinessScore + "\n现有分");
                tvScoreToday.setText(data.todayScore + "\n今日获得积分");

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_happy_score_detail;
    }

    @OnClick({R.id.tv_happy_guide, R.id.tv_integral_explain})
    public void onClick(View view) {
        // Only these two ids are wired to this method by the binding class; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.tv_happy_guide:
                HappyGuideActivity.launch(mActivity);
                break;
            case R.id.tv_integral_explain:
                ScoreExplainActivity.launch(mActivity);
                break;
        }
    }
}
