/*
 * Shows a paged, searchable list of the homes in one community, and pushes the card numbers of a
 * chosen entry to its door device. initView builds the adapter, a search header and a bottom link
 * to the verify list; loadData calls getData, which sends the page and keyword and hands the
 * result to setData. A sync tapped in the adapter fills a LibDevModel, then getCardsData fetches
 * the card numbers and posts message 0 to the handler. Message 0 clears the device's cards and,
 * after a 5 second wait, message 1 writes the numbers. All of these steps share the isLoading
 * flag: the back key on the progress dialog clears it, and every later callback then returns
 * without acting.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.HomeManageAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.HomeManageItem;
import com.cyrirex.happyjewel.bean.happy.HomeManageParentItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberVerifyListActivity;
import com.cyrirex.happyjewel.util.Utils;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;
import com.tozzais.baselibrary.util.log.LogUtil;
import com.tozzais.baselibrary.util.progress.LoadingUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 描述：我的住户-住户管理
 */
public class HomeManageFragment extends BaseListFragment<HomeManageItem> {
    /**
     * Community ID read from the arguments; it goes to the adapter, to every list request and to
     * the verify list screen.
     */
    private int communityId;        //小区ID

    /**
     * Lets the first onResume pass without a refresh; every later resume, such as coming back from
     * the verify list screen, reloads the list.
     */
    private boolean isFirst = true;

    private EditText et_search;

    /**
     * The ID is stored in the arguments so that initView can read it back; a fragment built
     * without this factory keeps communityId at 0.
     */
    public static HomeManageFragment newInstance(int communityId) {
        HomeManageFragment fragment = new HomeManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) communityId = getArguments().getInt("communityId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeManageAdapter(communityId);
        ((HomeManageAdapter) mAdapter).setOnSyncMemberCard(new HomeManageAdapter.OnSyncMemberCard() {
            @Override
            public void onSync(HomeManageItem item) {
                devSn = item.devSn;
                device = new LibDevModel();
                device.devSn = item.devSn;
                device.devMac = item.devMac;
                device.eKey = item.appEkey;
                device.devType = item.deviceModelValue;

                getCardsData(item.id);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");

        rvListTop.setVisibility(View.VISIBLE);
        View firstView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_top, null);
        et_search = firstView.findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any of these editor actions, or the release of an Enter key, hides the keyboard
                // and refreshes the list; getData reads the search text again at that point.
                // Returning false leaves the editor's own handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_UP == keyEvent.getAction())) {
                    Utils.hideInputMethod(getActivity());
                    onRefresh();
                }
                return false;
            }
        });
        // The search view sits in rvListTop above the list.
        rvListTop.addView(firstView);

        //底部
        rvListBottom.setVisibility(View.VISIBLE);
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.layout_manage_bottom, null);
        TextView tv_manage_bottom = bottomView.findViewById(R.id.tv_manage_bottom);
        tv_manage_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the verify list for the same community; onResume refreshes this list when
                // the user comes back.
                HomeMemberVerifyListActivity.launch(getContext(), communityId);
            }
        });
        rvListBottom.addView(bottomView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first call clears the flag and returns early.
        if (isFirst) {
            isFirst = false;
            return;
        }

        onRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();

        getData();
    }

    //获取业主成员列表
    private void getData() {
        // The keyword is read on every request, so a page load always uses the current search
        // text; empty text sends an empty keywordSearch.
        String keyWord = et_search.getText().toString();
        if (TextUtils.isEmpty(keyWord)) keyWord = "";
        // page and PageSize come from the base list fragment, so paging is handled there.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("communityId", communityId + "");
        map.put("currPage", page + "");
        map.put("pageSize", PageSize + "");
        map.put("keywordSearch", keyWord + "");

        new RxHttp<BaseResult<HomeManageParentItem>>()
                .send(ApiManager1.getService().getHomesList(map), new Response<BaseResult<HomeManageParentItem>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResult<HomeManageParentItem> result) {

                        // A response with no data leaves the list as it is; setData gets only the
                        // inner list.
                        if (result.data != null) {
                            setData(result.data.list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String error) {

                        showError(error);
                    }
                });
    }

    private String devSn;
    private LibDevModel device;
    private String cardNos;
    private boolean isLoading;
    /**
     * Sets isLoading before the dialog opens. The back key closes the dialog through dissProgress,
     * which clears the flag; the pending callbacks and the delayed runnable take that as a cancel
     * and stop.
     */
    private void showProgress(String message) {
        isLoading = true;

        LoadingUtils.show(getActivity(), message);
        LoadingUtils.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dissProgress();
                return true;
            }

            return false;
        });
    }
    private void dissProgress() {
        isLoading = false;

        LoadingUtils.dismiss();
    }

    /**
     * Card numbers for the current sync. getCardsData fills this list before it sends message 0,
     * and both handler steps read it.
     */
    private ArrayList<String> allCardNos;
    /**
     * Created in an instance initializer, so it exists as soon as the fragment is constructed,
     * before any sync can start.
     */
    private Handler handler;
    {
        // 0：清空设备卡号；1：写入卡号
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // Closes any open dialog and opens the sync dialog, which sets isLoading true
                    // again for the whole two-step sync.
                    case 0:
                        dissProgress();
                        showProgress("正在同步卡号");

                        LogUtil.d("正在同步卡号1-cleanCard： "+allCardNos.size());

                        // The value returned at once and the later setResult value are handled
                        // apart: a nonzero return ends the sync here, and a zero return leaves the
                        // outcome to the callback.
                        int cleanCardRet = LibDevModel.cleanCard(getActivity(), device, new LibInterface.ManagerCallback() {
                            @Override
                            public void setResult(int ret, Bundle data) {
                                try {
                                    if (!isLoading) return;

                                    LogUtil.d("正在同步卡号1-" + ret);
                                    // A successful clear with cards left to write waits 5000 ms
                                    // and then sends message 1. With an empty list the clear
                                    // itself is the whole sync and it is reported as a success.
                                    if (ret == 0) {
                                        if (allCardNos != null && allCardNos.size() > 0) {

                                            handler.postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    // If the user cancelled during the 5 second wait, no
                                                    // write takes place.
                                                    if (!isLoading) return;
                                                    handler.sendEmptyMessage(1);
                                                }
                                            }, 5000L);
                                        } else {
                                            dissProgress();
                                            tsg("同步卡号成功");
                                        }
                                    } else {
                                        dissProgress();
                                        tsg("同步卡号失败，ret=" + ret);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                        try {
                            // If the callback already ended the sync, or the user cancelled,
                            // isLoading is false and the immediate return code is not reported a
                            // second time.
                            if (!isLoading) return;

                            if (cleanCardRet != 0) {
                                dissProgress();
                                tsg("同步卡号失败，ret=" + cleanCardRet);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Writes the whole allCardNos list in one call; the result is again read both
                    // from the return value and from the callback.
                    case 1:
                        LogUtil.d("正在同步卡号2-writeCard: " + allCardNos.size());
                        int ret = LibDevModel.writeCard(getActivity(), device, allCardNos, new LibInterface.ManagerCallback() {

                            @Override
                            public void setResult(int ret, Bundle data) {

                                try {
                                    if (!isLoading) return;

                                    // The write is the last step, so the dialog closes whatever
                                    // ret is, and then the outcome is shown.
                                    dissProgress();

                                    LogUtil.d("正在同步卡号2-" + ret);
                                    if (ret == 0) {
                                        tsg("同步卡号成功");
                                    } else {
                                        tsg("同步卡号失败，ret=" + ret);
                                    }

                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }

                        }, true);

                        try {
                            // Same guard as in step 0: only an immediate nonzero code that no
                            // callback has reported yet is shown.
                            if (!isLoading) return;

                            if (ret != 0) {
                                dissProgress();
                                tsg("同步卡号失败，ret=" + ret);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;

                }
            }

        };
    }

    //成员卡号下发
    private void getCardsData(int roomId) {
        // The roomId is the id of the item tapped in the adapter.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("roomId", roomId + "");

        new RxHttp<ListData<String>>()
                .send(ApiManager1.getService().getHomeMemberSyncCards(map), new Response<ListData<String>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<String> listData) {

                        cardNos = "";
                        // The list object is reused, and clearing it keeps numbers from an earlier
                        // sync out of this one.
                        if (allCardNos == null) {
                            allCardNos = new ArrayList<>();
                        } else {
                            allCardNos.clear();
                        }
                        // Null or empty data leaves the list empty, so message 0 only clears the
                        // device and then reports success.
                        if (listData.data != null && listData.data.size() > 0) {
                            allCardNos.addAll(listData.data);
                        }

                        // The sync starts on the handler only after the numbers have arrived.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure at this point is only shown as a toast, because this fragment
                        // has not opened its sync dialog yet.
                        tsg(e.getMessage() + "");
                    }

                    @Override
                    public void onErrorShow(String error) {
                        tsg(error + "");
                    }
                });
    }

    private void getCardsDataDel() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("devSn", devSn + "");
        map.put("cardNos", cardNos + "");

        new RxHttp<Result>()
                .send(ApiManager1.getService().getHomeMemberCardsDel(map), new Response<Result>(false, getContext()) {
                    @Override
                    public void onSuccess(Result result) {
                        if (!isLoading) return;

                        dissProgress();
                        tsg("同步卡号成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isLoading) return;

                        dissProgress();
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String error) {
                        if (!isLoading) return;

                        dissProgress();
                        showError(error);
                    }
                });
    }
}
