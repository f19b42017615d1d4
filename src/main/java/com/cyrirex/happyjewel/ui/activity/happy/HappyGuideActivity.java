/*
 * Shows the user's total and today's score and puts a guide fragment below them. initView sets the
 * title and starts the score request, and loadData installs the fragment. onCreate binds the
 * annotated views after the base class setup.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.PersonInfo;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.fragment.happy.HappyGuideFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;

public class HappyGuideActivity extends BaseActivity {

    public static void launch(Context context) {
        // A tap rejected by Utils.isFastClick() opens nothing.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HappyGuideActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_score)
    TextView tvScore;        //总积分
    @BindView(R.id.tv_score_today)
    TextView tvScoreToday;        //今日积分

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("幸福指南");
        getScore();
    }


    private void getScore() {
        RxHttp http = new RxHttp();
        // The response is delivered to onSuccess. The total comes from the nested userInfo, while
        // today's score sits on the result itself.
        http.send(ApiManager.getService1().getPersonInfo(), new Response<PersonResult>(false, mActivity) {

            @Override
            public void onSuccess(PersonResult data) {
                PersonInfo userInfo = data.userInfo;
                // Concatenating with "" turns the number into text, so a score of 120 shows as
                // "120".
                tvScore.setText(userInfo.happinessScore + "");
                tvScoreToday.setText(data.todayScore+"");

            }
        });

    }



    @Override
    public void loadData() {
        HappyGuideFragment fragment = new HappyGuideFragment();
        // Replacing keeps one guide in content_list, also when a recreated activity restored the old one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_list, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated fields stay null until the bind call after this line has run.
        super.onCreate(savedInstanceState);
        //手动绑定
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_happy_guide;
    }

}
