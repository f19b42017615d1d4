/*
 * Lists a room's members and lets the user delete one or open a door card for one. Card opening
 * runs as handler messages: 0 sets the device to add-card mode, 1 reads the placed card, 2 sends
 * its number and type to one server call, 3 writes it to the device, 4 sends it to a second server
 * call, 5 shows success. Each step swaps in a loading dialog and sets isLoading; failures and the
 * back key clear it, and every callback that would advance the chain checks it first. The steps
 * share empIds, cardNo, cardType and one LibDevModel.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.adapter.recycleview.HomeMemberAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.HomeMemberItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;
import com.tozzais.baselibrary.util.log.LogUtil;
import com.tozzais.baselibrary.util.progress.LoadingUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Load-more is switched off in initListener, so the member list is only ever fetched as a whole,
 * one request per load or refresh.
 */
public class HomeMemberListFragment extends BaseListFragment<HomeMemberItem> {

    /**
     * Copied from the arguments in initView; roomId scopes the list and delete requests, and the
     * device fields feed the LibDevModel.
     */
    private int roomId;
    private String devSn, devMac, eKey;
    private int deviceModelValue;
    /**
     * Holds the member id from the adapter's open-card callback. Steps 3 and 4 send it as "empId",
     * and it must stay unchanged until step 5 ends.
     */
    private int empIds;

    /**
     * Built once in initView and handed to every SDK call in steps 0, 1 and 3.
     */
    private LibDevModel device;
    /**
     * True while a step's dialog is up. showProgress sets it, dissProgress clears it (also on
     * back), and each callback that would move the chain on returns early when it is false.
     */
    private boolean isLoading;
    /**
     * Lets onResume skip its first call, so only later resumes, such as returning from another
     * screen, trigger onRefresh.
     */
    private boolean isFirst = true;
    /**
     * Filled in step 2 from the SDK's Bundle and reused by steps 3 and 4; cardType goes to the
     * server as its decimal string.
     */
    private String cardNo;
    private int cardType;


    /**
     * Stores the room and device values under the same keys initView reads back; deviceModel is
     * saved as "deviceModelValue".
     */
    public static HomeMemberListFragment newInstance(int roomId, String devSn, String devMac, String eKey, int deviceModel) {
        HomeMemberListFragment fragment = new HomeMemberListFragment();
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("devSn", devSn);
        args.putString("devMac", devMac);
        args.putString("eKey", eKey);
        args.putInt("deviceModelValue", deviceModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Without arguments the fields keep their defaults (0 and null), and the device below is
        // still built from them.
        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId");
            devSn = getArguments().getString("devSn");
            devMac = getArguments().getString("devMac");
            eKey = getArguments().getString("eKey");
            deviceModelValue = getArguments().getInt("deviceModelValue");
        }

        device = new LibDevModel();
        device.devSn = devSn;
        device.devMac = devMac;
        device.eKey = eKey;
        device.devType = deviceModelValue;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeMemberAdapter();
        ((HomeMemberAdapter) mAdapter).setMemberOperListen(new HomeMemberAdapter.MemberOperListen() {
            @Override
            public void onMemberDel(int empId) {
                getDel(empId);
            }

            @Override
            public void onMemberOpenCard(int empId) {
                // This only stores the member id and starts step 0. All device and server work runs
                // on the handler.
                empIds = empId;

                handler.sendEmptyMessage(0);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume follows the initial setup, so refreshing there would repeat the first
        // load.
        if (isFirst) {
            isFirst = false;
        } else {
            onRefresh();
        }
    }


    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    /**
     * Requests the room's members with the door token and roomId as a string. When the response's
     * data list is null, setData is not called and the adapter keeps whatever it held.
     */
    private void getData() {
        new RxHttp<BaseResult<ListData<HomeMemberItem>>>().send(ApiManager1.getService().getHomeMemberList(GlobalParam.getDoorToken(), roomId + ""),
                new Response<ListData<HomeMemberItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<HomeMemberItem> result) {
                        if (result.data != null) {
                            setData(result.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        onErrorResult(t);
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        showError(msg);
                    }
                });
    }

    /**
     * Removes empId from this room on the server; on success it toasts and calls onRefresh so the
     * list is fetched again without that row.
     */
    private void getDel(int empId) {
        new RxHttp<BaseResult<Result>>().send(ApiManager1.getService().getHomeMemberDel(GlobalParam.getDoorToken(), empId + "", roomId + ""),
                new Response<Result>(getContext()) {
                    @Override
                    public void onSuccess(Result result) {
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        onRefresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        onErrorResult(t);
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        showError(msg);
                    }
                });
    }

    /**
     * Step 2's server call. The TreeMap keeps the form keys in sorted order, and empIds must still
     * hold the tapped member. Success moves to step 3 only while the dialog is up; either error
     * path closes the dialog, which ends the chain, and onErrorShow toasts the card number, type
     * and server message.
     */
    private void getDoorCanOpen(String cardNos, String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("empId", empIds + "");
        map.put("cardNo", cardNos);
        map.put("cardType", type);

        new RxHttp<BaseResult<Object>>().send(ApiManager1.getService().getDoorCanOpen(map), new Response<BaseResult<Object>>(false, getContext()) {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                try {
                    if (!isLoading) return;
                    handler.sendEmptyMessage(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable t) {
                try {
                    dissProgress();
                    onErrorResult(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorShow(String msg) {
                try {
                    dissProgress();
                    tsg("cardNo: " + cardNos + ", cardType: " + type + ", result: " + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Step 4's server call, built like getDoorCanOpen except that the card type goes under the key
     * "type" instead of "cardType". Success leads to step 5, again only if isLoading is still
     * true.
     */
    private void getDoorOpen(String cardNos, String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        map.put("empId", empIds + "");
        map.put("cardNo", cardNos);
        map.put("type", type);

        new RxHttp<BaseResult<Object>>().send(ApiManager1.getService().getDoorOpen(map), new Response<BaseResult<Object>>(false, getContext()) {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                try {
                    if (!isLoading) return;
                    handler.sendEmptyMessage(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                try {
                    dissProgress();
                    onErrorResult(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorShow(String msg) {
                try {
                    dissProgress();
                    tsg("cardNo: " + cardNos + ", cardType: " + type + ", result: " + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initListener() {
        if (swipeLayout != null) {
            // Pull-to-refresh reloads the whole list through onRefresh.
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * isLoading is set before the dialog appears, so a callback that fires right away already sees
     * the step as active. Back closes the dialog through dissProgress, which halts the chain at
     * its next isLoading check; a device or server call already under way still reaches its
     * callback, which then returns early.
     */
    private void showProgress(String msg) {
        isLoading = true;
        LoadingUtils.show(getActivity(), msg);
        LoadingUtils.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dissProgress();
                return true;
            }
            return false;
        });
    }

    /**
     * Every step calls this before showProgress, so the previous step's dialog is closed before
     * the next one opens.
     */
    private void dissProgress() {
        isLoading = false;
        LoadingUtils.dismiss();
    }

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that created the
     * fragment. SDK callbacks and server results re-enter only through sendMessage or postDelayed,
     * so each step's UI work runs here in order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dissProgress();
                    showProgress("请放置卡片");
                    LogUtil.d("请放置卡片" + "-");
                    // Both the returned code and the callback's result must be 0. For example,
                    // ret0 = 0 and result = 0 send message 1 after 5000 ms, while a non-zero ret0
                    // closes the dialog and toasts that code at once.
                    int ret0 = LibDevModel.swipeAddCardModel(getActivity(), device, new LibInterface.ManagerCallback() {
                        @Override
                        public void setResult(int result, Bundle bundle) {
                            try {
                                LogUtil.d("请放置卡片" + "-" + result);
                                // isLoading is checked here and again after the 5 s delay, so
                                // back during the wait stops the chain.
                                if (result == 0) {
                                    if (!isLoading) return;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isLoading) return;
                                            Message message = Message.obtain();
                                            message.what = 1;
                                            handler.sendMessage(message);
                                        }
                                    }, 5000);
                                } else {
                                    dissProgress();
                                    tsg("读卡失败，ret=" + result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    if (ret0 != 0) {
                        try {
                            dissProgress();
                            tsg("读卡失败，ret=" + ret0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    dissProgress();
                    showProgress("正在读卡");
                    LogUtil.d("正在读卡" + "-");
                    // Asks the device for the number of the card just placed; on result 0 the
                    // callback's Bundle is carried to step 2 as msg.obj after the delay.
                    int ret1 = LibDevModel.getSwipeAddCardno(getActivity(), device, new LibInterface.ManagerCallback() {
                        @Override
                        public void setResult(int result, Bundle bundle) {
                            try {
                                LogUtil.d("正在读卡" + "-" + result);
                                if (result == 0) {
                                    if (!isLoading) return;
                                    //延时5秒后处理读卡结果
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isLoading) return;
                                            Message message = Message.obtain();
                                            message.what = 2;
                                            message.obj = bundle;
                                            handler.sendMessage(message);
                                        }
                                    }, 5000);
                                } else {
                                    dissProgress();
                                    tsg("读卡失败，ret=" + result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    if (ret1 != 0) {
                        try {
                            dissProgress();
                            tsg("读卡失败，ret=" + ret1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    try {
                        dissProgress();
                        // A null Bundle ends the chain with the card-info error toast, with the
                        // dialog already closed by the line above.
                        Bundle bundle = (Bundle) msg.obj;
                        LogUtil.d("正在检测" + "-" + (bundle != null));
                        if (bundle != null) {
                            showProgress("正在检测");
                            // Reads the SDK keys "cardno" and "cardno_type"; a missing type reads
                            // as 0 via getInt, so the server would receive cardType "0".
                            cardNo = bundle.getString("cardno");
                            cardType = bundle.getInt("cardno_type");
                            LogUtil.d("正在检测" + "-" + cardNo + "--" + cardType);

                            getDoorCanOpen(cardNo, cardType + "");
                        } else {
                            tsg("读卡失败，卡信息异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 3:
                    dissProgress();
                    //SDK写卡-
                    showProgress("SDK写卡中");
                    LogUtil.d("SDK写卡中" + "-");
                    // writeCard takes a list, so the single number from step 2 is wrapped in a
                    // one-element list.
                    ArrayList<String> arraylist = new ArrayList<>();
                    arraylist.add(cardNo);
                    int ret = LibDevModel.writeCard(getActivity(), device, arraylist, new LibInterface.ManagerCallback() {
                        @Override
                        public void setResult(int result, Bundle bundle) {
                            try {
                                LogUtil.d("SDK写卡" + "-" + result);
                                // Unlike steps 0 and 1 there is no 5 s wait here: a successful
                                // write goes straight to step 4.
                                if (result == 0) {
                                    if (!isLoading) return;
                                    Message message = Message.obtain();
                                    message.what = 4;
                                    handler.sendMessage(message);
                                } else {
                                    dissProgress();
                                    tsg("SDK写卡失败，ret=" + result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, true);
                    if (ret != 0) {
                        try {
                            dissProgress();
                            tsg("SDK写卡失败，ret=" + ret);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    //调服务器写卡-
                    try {
                        dissProgress();
                        showProgress("服务器写卡中");
                        // Sends the card just written to the device on to the server for the same
                        // empIds.
                        getDoorOpen(cardNo, cardType + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    //开卡成功
                    try {
                        // Closing the last dialog leaves isLoading false, so a later open-card tap
                        // starts cleanly from step 0.
                        dissProgress();
                        tsg("开卡成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    };
}
