/*
 * Shows the user's avatar, name, total and current scores above a list of score records.
 * initView() sets up the list adapter and starts the profile request that fills the header;
 * loadData() shows the list content and fills it from DataUtil rather than from a request.
 * Pull-to-refresh is on only while the app bar is fully expanded, and loading more is off.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.HappyRecordAdapter;
import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;
import com.cyrirex.happyjewel.bean.happy.PersonInfo;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.global.ImageLoad;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.util.DataUtil;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class ResidentScoreDetailFragment extends BaseListFragment<HappyRecordItem> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.tv_score_current)
    TextView tvScoreCurrent;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Takes no arguments; the fragment reads nothing from a bundle.
     */
    public static ResidentScoreDetailFragment newInstance() {
        ResidentScoreDetailFragment fragment = new ResidentScoreDetailFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_resident_score_detail;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter must exist before the base class loads rows into it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HappyRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getInfo();
        setEmptyView("暂无居民分");
    }

    @Override
    public void loadData() {
        super.loadData();
        showContent();
        // Rows come from DataUtil.getData(0), not from the network; super.loadData() runs first.
        setData(DataUtil.getData(0));
    }

    private void getInfo(){
        RxHttp<PersonResult> http = new RxHttp<>();
        http.send(ApiManager.getService1().getPersonInfo(), new Response<PersonResult>(mActivity) {
            @Override
            public void onSuccess(PersonResult data) {
                // userInfo is used without a null check, so a response without it fails here.
                PersonInfo userInfo = data.userInfo;
                ImageLoad.loadAvatar(mActivity, ivAvatar, userInfo.avatar);
                tvName.setText(userInfo.getName());
                // The newline puts the label under the number, for example a history score of 120
                // shows "120" above "总得分".
                tvScoreTotal.setText(data.historyScore + "\n总得分");
                tvScoreCurrent.setText(userInfo.happinessScore + "\n现有分");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        swipeLayout.setEnabled(true);
        // Only refresh is offered; the list never pages.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        appbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            // AppBarLayout reports 0 when fully expanded and a negative offset once it starts to
            // collapse, so a downward swipe refreshes only when the header is fully shown and
            // otherwise expands the app bar.
            if (verticalOffset >= 0) {
                swipeLayout.setEnabled(true);
            } else {
                swipeLayout.setEnabled(false);
            }
        });
    }
}
