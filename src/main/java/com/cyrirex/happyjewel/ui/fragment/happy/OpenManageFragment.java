/*
 * Shows the user's door-lock community, a one-image banner and shortcut entries, and on the key
 * entry opens the nearest listed lock. loadData() fetches the community list and keeps its first
 * entry in communityItem, which CommunityListActivity can replace through onActivityResult(). A
 * tap on the key entry fetches that community's devices into equipmentItems and sends handler
 * message 0. That message runs a sorted SDK scan and stores the listed device with the highest
 * reading in devSn, and message 1 opens it with LibDevModel.openDoor(). showProgress() and
 * dissProgress() toggle isLoading, and the callbacks check it, so a dialog closed with the back
 * key makes a late scan result or late unlock success do nothing.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.DoorCommunityEquipmentItem;
import com.cyrirex.happyjewel.bean.happy.DoorLockCommunityItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.activity.happy.CommunityListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeMemberAreasListActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HomeVisitorAuthActivity;
import com.cyrirex.happyjewel.util.ScreenUtil;
import com.cyrirex.happyjewel.util.Utils;
import com.cyrirex.happyjewel.weight.RoundRectImageView;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallBackSort;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseFragment;
import com.tozzais.baselibrary.util.log.LogUtil;
import com.tozzais.baselibrary.util.progress.LoadingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpenManageFragment extends BaseFragment<String> {
    @BindView(R.id.rl_open_dist)
    RelativeLayout rl_open_dist;
    @BindView(R.id.tv_open_dist)
    TextView tv_open_dist;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.ll_phone_open)
    LinearLayout ll_phone_open;
    @BindView(R.id.ll_key_open)
    LinearLayout ll_key_open;
    @BindView(R.id.ll_my_home)
    LinearLayout ll_my_home;
    @BindView(R.id.ll_rent_in)
    LinearLayout ll_rent_in;
    @BindView(R.id.ll_visitor_auth)
    LinearLayout ll_visitor_auth;
    /**
     * True while the community list request is running, and set false by each of its outcomes; the
     * key entry starts a new request only when this is false, so repeated taps during a load do
     * not stack requests. It is also handed to the Response of the device request.
     */
    boolean isLoad = true;
    /**
     * Community whose devices are opened; null until getData() succeeds or a community is picked
     * in CommunityListActivity.
     */
    DoorLockCommunityItem communityItem;
    /**
     * Null until the first non-empty device list arrives, then reused and refilled for each later
     * fetch.
     */
    List<DoorCommunityEquipmentItem> equipmentItems;
    /**
     * Serial of the device chosen by the scan; emptied before each scan so a choice from an
     * earlier scan cannot be opened again.
     */
    String devSn = "";
    /**
     * True only while a progress dialog opened by showProgress() is up; dissProgress(), including
     * the back key, clears it.
     */
    private boolean isLoading;
    /**
     * Set in initView(); banner holders inflate with it, so setBanner() must not run before
     * initView().
     */
    LayoutInflater layoutInflater;
    /**
     * 自定义Holder，需要继承Holder
     */
    private class NetworkImageHolderView implements Holder<Integer> {

        private RoundRectImageView imageView;
        @Override
        public View createView(Context context) {
            View view = layoutInflater.inflate(R.layout.layout_banner_imageview, null);
            imageView = view.findViewById(R.id.iv_image);
            // Page width is the screen width less a 15 dp margin on each side, and height is 150
            // dp; on a 1080 px screen where 15 dp is 45 px, the image is 990 px wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(getActivity(), 15) * 2, ScreenUtil.dp2px(getActivity(), 150));
            imageView.setLayoutParams(params);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        layoutInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_open_manage;
    }

    @Override
    public void initListener() {
        rl_open_dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is dropped when Utils.isFastClick() returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CommunityListActivity.class);
                // Request code 100 is the one onActivityResult() handles, reading the chosen
                // community from the "item" extra.
                intent.putExtra("isOpen", false);
                intent.putExtra("isKeyOpen", true);
                startActivityForResult(intent, 100);
            }
        });
        ll_phone_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityListActivity.launch(getActivity());
            }
        });
        ll_key_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a community the tap only prompts; a new community request starts only
                // when the previous one has finished, for example after a failed load.
                if (communityItem == null) {
                    tsg("正在获取小区信息");
                    if (!isLoad) {
                        getData();
                    }
                } else {
                    // Each tap fetches the device list again, so a scan always works on the
                    // community's current devices.
                    getDevicesData(communityItem.id);
                }
            }
        });
        ll_my_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityListActivity.launch(getActivity(), false);
            }
        });
        ll_rent_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeMemberAreasListActivity.launch(getActivity());
            }
        });
        ll_visitor_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeVisitorAuthActivity.launch(getActivity());
            }
        });
    }

    /**
     * Message 0 scans for devices and message 1 opens the device in devSn; getDevicesData() sends
     * 0 and the scan callback sends 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Any open dialog is closed first; showProgress() then sets isLoading true
                    // again so the scan callback goes on.
                    dissProgress();
                    showProgress("正在扫描设备列表");
                    LogUtil.d("正在扫描设备列表-");
                    int ret = LibDevModel.scanDeviceSort(getActivity(), false, 5000, new ScanCallBackSort() {
                        @Override
                        public void onScanResult(ArrayList<Map<String, Integer>> arrayList) {
                            // The user closed the dialog during the scan, so the result is dropped
                            // and no unlock follows.
                            if (!isLoading) {
                                return;
                            }
                            if (arrayList != null && arrayList.size() > 0) {
                                // The starting value sits below any reading, so the first listed
                                // entry always wins at first. The largest value among the doors of
                                // the community list is kept; for example, -70 and -55 pick the -55
                                // device, and a device not in the list is passed over.
                                int rssi=-99999;
                                for (int i = 0; i < arrayList.size(); i++) {
                                    Map<String, Integer> map = arrayList.get(i);
                                    if (map != null) {
                                        int j=0;
                                        for (Map.Entry<String, Integer> item : map.entrySet()) {
                                            LogUtil.d("arrayList: " + i + "-" + j + "--Key = " + item.getKey() + ", Value = " + item.getValue());
                                            boolean listed = false;
                                            // getDevicesData() fills equipmentItems before sending
                                            // message 0, so it is non-null here; every listed door
                                            // is compared, with no early exit.
                                            for (DoorCommunityEquipmentItem door : equipmentItems) {
                                                listed |= item.getKey().equals(door.devSn);
                                            }
                                            if(listed && item.getValue()>rssi)
                                            {
                                                rssi=item.getValue();
                                                devSn = item.getKey();
                                            }
                                            j++;
                                        }
                                    }
                                }
                                // If no map held a listed device, devSn is still the "" set by
                                // getDevicesData(), and step 1 reports no match.
                                handler.sendEmptyMessage(1);
                            } else {
                                // A null or empty scan list ends the flow here without trying to
                                // unlock.
                                dissProgress();
                                tsg("没有发现可用设备");
                            }
                        }

                        @Override
                        public void onScanResultAtOnce(String devSn, int rssi) {

                        }
                    });
                    // A non-zero return is reported as a failed scan and the dialog is closed.
                    if (ret != 0) {
                        try {
                            dissProgress();
                            tsg("扫描设备列表失败，ret=" + ret);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    // Dismissing the dialog between the scan and this step cancels the unlock.
                    if (!isLoading) {
                        return;
                    }
                    LogUtil.d("正在开锁-devSn: " + devSn);
                    // devSn is matched against equipmentItems to get the SDK model for openDoor().
                    if (!TextUtils.isEmpty(devSn)) {
                        for (DoorCommunityEquipmentItem item : equipmentItems) {
                            if (devSn.equals(item.devSn)) {
                                dissProgress();
                                showProgress("正在开锁");
                                LogUtil.d("正在开锁-");
                                final LibDevModel bean = item.getLibDev();
                                // The outcome arrives in setResult(); a non-zero return from the
                                // call itself is handled just below it.
                                int openDoor = LibDevModel.openDoor(mActivity, bean, new LibInterface.ManagerCallback() {
                                    @Override
                                    public void setResult(int result, Bundle bundle) {
                                        try {
                                            LogUtil.d("正在开锁-" + result);
                                            if (result == 0) {
                                                // Only success checks isLoading; a failure result is
                                                // shown even after the dialog was closed.
                                                if (!isLoading) {
                                                    return;
                                                }
                                                dissProgress();
                                                tsg("开锁成功");
                                            } else {
                                                dissProgress();
                                                tsg("开锁失败，ret=" + result + "，devSn=" + bean.devSn + "，devMac=" + bean.devMac + "，devType=" + bean.devType);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });
                                if (openDoor != 0) {
                                    try {
                                        dissProgress();
                                        tsg("开锁失败，ret=" + openDoor + "，devSn=" + bean.devSn + "，devMac=" + bean.devMac + "，devType=" + bean.devType);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Returning skips the "no matching device" message below once a
                                // listed device was tried.
                                return;
                            }
                        }
                    }
                    // Reached when devSn is empty or is not among equipmentItems.
                    dissProgress();
                    tsg("没有匹配到设备：" + devSn);
                    break;
            }

        }
    };
    @Override
    public void loadData() {
        getData();
        setBanner();
    }
    private void getData() {
        // Marks a request as running so the key entry does not start another one.
        isLoad = true;
        new RxHttp<ListData<DoorLockCommunityItem>>()
                .send(ApiManager1.getService().getCommunityList(GlobalParam.getDoorToken()), new Response<ListData<DoorLockCommunityItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<DoorLockCommunityItem> data) {
                        isLoad = false;
                        if (data.data != null && data.data.size() > 0) {
                            // Only the first community in the list is used.
                            communityItem = data.data.get(0);
                            if (communityItem != null) {
                                tv_open_dist.setText(communityItem.name);
                            } else {
                                tsg("未获取到小区信息");
                            }
                        } else {
                            tsg("未获取到小区信息");
                        }
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        isLoad = false;
                        showError(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoad = false;
                        tsg(e.getMessage());
                    }
                });
    }


    private void getDevicesData(int id) {
        new RxHttp<ListData<DoorCommunityEquipmentItem>>()
                .send(ApiManager1.getService().getCommunityEquipmentList(GlobalParam.getDoorToken(), id + ""), new Response<ListData<DoorCommunityEquipmentItem>>(isLoad, getContext()) {
                    @Override
                    public void onSuccess(ListData<DoorCommunityEquipmentItem> data) {
                        if (data.data != null && data.data.size() > 0) {
                            // The same list is reused; it is cleared rather than replaced.
                            if (equipmentItems == null) {
                                equipmentItems = new ArrayList<>();
                            } else {
                                equipmentItems.clear();
                            }

                            devSn = "";
                            equipmentItems.addAll(data.data);
                            handler.sendEmptyMessage(0);
                        } else {
                            // With no devices no scan starts, and equipmentItems keeps whatever an
                            // earlier fetch left in it.
                            tsg("未获取到设备列表");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tsg(e.getMessage());
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        showError(msg);
                    }
                });
    }
    /********************************* 启动banner *************************************/
    private void setBanner() {
        //设置图片集合
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.ic_banner);
        // With one image, isTurning is false, so the indicator stays hidden and the banner neither
        // turns nor loops.
        boolean isTurning = data.size() > 1;
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, data)
                //设置指示器是否可见
                .setPointViewVisible(isTurning)
                //设置指示器的背景图片
                .setPageIndicator(new int[]{R.mipmap.ic_banner_sel_no, R.mipmap.ic_banner_sel})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        if (data.size() > 0) {
            if (data.size() > 1) {
                //开始自动翻页
                convenientBanner.startTurning(3000);
                //能否手动翻页
                convenientBanner.setCanLoop(true);
            } else {
                //能否手动翻页
                convenientBanner.setCanLoop(false);
            }
        }
    }

    private void showProgress(String msg) {
        // Set before the dialog shows so callbacks that check isLoading go on.
        isLoading = true;
        LoadingUtils.show(getActivity(), msg);
        LoadingUtils.setOnKeyListener((dialog, keyCode, event) -> {
            // Back key dismisses the progress
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dissProgress();
                return true;
            }
            // All other keys are passed along
            return false;
        });
    }

    private void dissProgress() {
        // Clearing it makes pending scan and unlock-success callbacks do nothing.
        isLoading = false;
        LoadingUtils.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the community picker opened from rl_open_dist uses request 100.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            DoorLockCommunityItem item = (DoorLockCommunityItem) data.getSerializableExtra("item");
            // communityItem is replaced even with null, so the next key-open tap prompts instead
            // of using the old community.
            communityItem = item;
            if (item != null) {
                tv_open_dist.setText(item.name);
            }else{
                tsg("小区信息异常");
            }
        }
    }
}
