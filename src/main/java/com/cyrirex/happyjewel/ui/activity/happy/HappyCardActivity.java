/*
 * loadData asks getPersonInfo for the user, fills every card field from the answer and records
 * whether the user is verified. A tap on the status opens VerifiedActivity only while the user is
 * unverified. A VerifiedSuccess event triggers a fresh load, so the status and fields follow a
 * verification done elsewhere.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.eventbus.VerifiedSuccess;
import com.cyrirex.happyjewel.bean.happy.PersonInfo;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.global.ImageLoad;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 幸福卡: the user's card from getPersonInfo. A user is verified once the server holds the id
 * number (userCode); an unverified status opens the verification.
 */
public class HappyCardActivity extends BaseActivity {

    /**
     * Starts only when Utils.isFastClick() returns true.
     */
    public static void launch(Context context) {
        if (!Utils.isFastClick()) return;
        context.startActivity(new Intent(context, HappyCardActivity.class));
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_auth_organ)
    TextView tvAuthOrgan;

    /**
     * Stays false until the first answer arrives, so a tap on the status before then opens
     * verification.
     */
    private boolean verified;

    @Override
    public int getLayoutId() {
        return R.layout.activity_happy_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("幸福卡");
    }

    @Override
    public void loadData() {
        // isLoad, from BaseActivity, is passed as showLoading, so it decides whether the loading
        // dialog appears.
        new RxHttp<PersonResult>().send(ApiManager.getService1().getPersonInfo(), new Response<PersonResult>(isLoad, mActivity) {
            @Override
            public void onSuccess(PersonResult data) {
                PersonInfo info = data.userInfo;
                // A null or empty userCode means unverified.
                verified = !TextUtils.isEmpty(info.userCode);
                tvName.setText(info.getName());
                tvAccount.setText(info.getHappyAccount());
                ImageLoad.loadAvatar(mActivity, ivAvatar, info.avatar);
                tvStatus.setText(verified ? "已认证" : "未认证，去认证");
                tvDate.setText(info.createTime);
                // Element 0 of the array fills the birthday, element 1 the sex.
                String[] birthAndSex = info.getBirthAndSexByIdNo();
                tvBirthday.setText(birthAndSex[0]);
                tvSex.setText(birthAndSex[1]);
                // Concatenating with "" hands setText a string; a bare int would be read as a
                // string resource id.
                tvScore.setText(info.happinessScore + "");
                tvAddress.setText(info.address);
                tvAuthOrgan.setText(info.company);
            }
        });
    }

    @OnClick(R.id.tv_status)
    public void onViewClicked() {
        // Opens VerifiedActivity in its HAPPY_CARD mode; once verified, the tap does nothing.
        if (!verified) VerifiedActivity.launch(mActivity, VerifiedActivity.HAPPY_CARD);
    }

    @Subscribe
    @Override
    public void onEvent(Object event) {
        // Any other event is ignored.
        if (event instanceof VerifiedSuccess) loadData();
    }
}
