/*
 * Shows an invite ranking list and an invite button. loadData fetches the invite info, gives the
 * user's own rank total to the adapter, then hands the list to the base class. Refresh is wired to
 * onRefresh and load-more is off, so the whole list arrives in one request. Tapping the invite
 * button fetches the code image as a Base64 string, decodes it to a Bitmap and shows it in a
 * dialog.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.happy.InviteGiftAdapter;
import com.cyrirex.happyjewel.bean.happy.InviteListItem;
import com.cyrirex.happyjewel.bean.happy.InviteResult;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.toast.InviteDialogUtil;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

public class InviteGiftFragment extends BaseListFragment<InviteListItem> {
    public static InviteGiftFragment newInstance() {
        return new InviteGiftFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_invite_gift;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InviteGiftAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void loadData() {
        new RxHttp<InviteResult>().send(ApiManager.getService1().getInviteInfo(), new Response<InviteResult>(isLoad, mActivity) {
            @Override
            public void onSuccess(InviteResult result) {
                // mAdapter is declared in the base class, so the instanceof check guards the cast
                // to InviteGiftAdapter.
                if (mAdapter instanceof InviteGiftAdapter) {
                    ((InviteGiftAdapter) mAdapter).setCurrentRank(result.myRank.total);
                }

                // result.data.total is the whole list; load-more is switched off in initListener.
                setData(true, result.data.total);
            }
        });
    }

    @Override
    public void initListener() {
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }

        mAdapter.getLoadMoreModule().setEnableLoadMore(false);


        // AppBarLayout reports 0 when fully expanded and negative offsets while collapsing, so
        // pull-to-refresh is enabled only while the header is fully open.
        appbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0){
                swipeLayout.setEnabled(true);
            }else {
                swipeLayout.setEnabled(false);
            }
        });
    }



    @BindView(R.id.appbar)
    AppBarLayout appbar;


    @OnClick(R.id.tv_invite)
    public void onViewClicked() {
        // Continues only when Utils.isFastClick() returns true; any other tap returns before a
        // request is sent.
        if (!Utils.isFastClick()) {
            return;
        }
        new RxHttp<BaseResult<String>>().send(ApiManager.getService1().getInviteCode(), new Response<BaseResult<String>>(mActivity) {
            @Override
            public void onSuccess(BaseResult<String> result) {
                // If decoding fails, stringtoBitmap returns null and that null is passed to the
                // dialog unchanged.
                Bitmap bitmap = stringtoBitmap(result.data);
                InviteDialogUtil.showCode(mActivity, bitmap);
            }
        });
    }

    /**
     * Decodes with Base64.DEFAULT, then with BitmapFactory. Any exception is caught, leaving null,
     * and BitmapFactory itself returns null when the bytes do not form an image.
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = null;
            // 将字符串转换成Bitmap类型
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
