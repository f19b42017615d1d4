/*
 * Lists the door-access devices of one community, chosen by the communityId argument, and opens a
 * door when a row is tapped. loadData fetches the whole device list in one request and puts it
 * into both the datas cache and the adapter. A search box placed above the list filters that cache
 * locally by fullName, and a pull-to-refresh clears the box. A tap calls the door SDK's openDoor
 * with a progress dialog shown, and the shared callback reports the result on the UI thread,
 * saving the opened device as the last used lock on success.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.CommunityEquipmentAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.DoorCommunityEquipmentItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.listener.OnDoorClickListener;
import com.cyrirex.happyjewel.util.Utils;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.litesuits.common.utils.HandlerUtil;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;
import com.tozzais.baselibrary.util.log.LogUtil;
import com.tozzais.baselibrary.util.progress.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityEquipmentFragment extends BaseListFragment<DoorCommunityEquipmentItem> implements OnDoorClickListener {

    private int communityId;
    /**
     * Unfiltered copy of every loaded device; search filters this list rather than the adapter's,
     * so clearing the search restores the full list without a new request.
     */
    List<DoorCommunityEquipmentItem> datas = new ArrayList<>();

    public static CommunityEquipmentFragment newInstance(int communityId) {
        CommunityEquipmentFragment fragment = new CommunityEquipmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Arguments are set only by newInstance, so the fragment must be created through it; a
        // missing key reads as 0.
        communityId = getArguments().getInt("communityId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommunityEquipmentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");
        rvListTop.setVisibility(View.VISIBLE);
        // Inflated with no parent and then added to rvListTop, which the line above makes visible.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_top, null);
        et_search = rootView.findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of the send, done, go or search editor actions, or the Enter key on its
                // key-up, triggers the search; returning false lets the editor's default handling
                // run as well.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_UP == event.getAction()) {
                    // 隐藏软键盘
                    Utils.hideInputMethod(getActivity());
                    search();
                }
                return false;
            }
        });
        rvListTop.addView(rootView);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Clearing both the box and searchText keeps them in step, so a later search with an empty
        // box counts as no change and does nothing.
        et_search.setText("");
        searchText = "";
    }

    private EditText et_search;
    private String searchText = "";

    @Override
    public void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        new RxHttp<>().
                send(ApiManager1.getService().getCommunityEquipmentList(GlobalParam.getDoorToken(),
                        "" + communityId), new Response<ListData<DoorCommunityEquipmentItem>>(isLoad, getContext()) {
                    @Override
                    public void onSuccess(ListData<DoorCommunityEquipmentItem> result) {
                        // On the first page the cache is emptied before new items are appended, so
                        // a refresh replaces the cache rather than duplicating it.
                        if (page == DEFAULT_PAGE){
                            datas.clear();
                        }
                        datas.addAll(result.data);
                        setData(result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String s) {
                        showError(s);
                    }
                });
    }

    private void search() {
        // With nothing loaded, a search does nothing at all.
        if (datas != null && datas.size() > 0) {
            String search = et_search.getText().toString();
            if (TextUtils.isEmpty(search)) {
                search = "";
            }
            // Runs only when the text differs from the last search; for example, searching "A"
            // twice filters once.
            if (!searchText.equals(search)) {
                // page is put back to DEFAULT_PAGE, the same value getData tests for a first page.
                page = DEFAULT_PAGE;
                searchText = search;
                // An empty query shows the whole cache again; otherwise items whose fullName
                // contains the query are kept, case-sensitively, so "Gate" keeps "North Gate" but
                // not "north gate".
                if (TextUtils.isEmpty(search)) {
                    setData(datas);
                } else {
                    List<DoorCommunityEquipmentItem> temps = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).fullName.contains(search)) {
                            temps.add(datas.get(i));
                        }
                    }
                    if (temps.size() > 0) {
                        setData(temps);
                    } else {
                        // No match passes null, so the shown list is replaced instead of keeping
                        // the previous results.
                        setData(null);
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(() -> onRefresh());
        }
        // Load-more is switched off because getData requests the list in one call with no page
        // parameter.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * Return code of the last openDoor call, read again by callback for its failure message.
     */
    private int ret;
    /**
     * Device of the last tap, shared with callback; a second tap before the first callback arrives
     * replaces it.
     */
    private LibDevModel libDevModel;

    @Override
    public void onClick(LibDevModel model) {
        libDevModel = model;
        LoadingUtils.show(mActivity, "正在开锁");
        ret = LibDevModel.openDoor(mActivity, model, callback);
        // A non-zero ret means openDoor failed at once, so the dialog is dismissed here; otherwise
        // callback dismisses it.
        if (ret != 0) {
            LoadingUtils.dismiss();
            Toast.makeText(mActivity, "开锁失败，" +
                            "ret=" + ret + "，devSn=" + model.devSn + "，devMac=" + model.devMac + "，devType=" + model.devType + "，eKey=" + model.eKey,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The SDK may call this off the main thread, so all view work is posted to the UI thread; a
     * result of 0 means the door opened.
     */
    final LibInterface.ManagerCallback callback = (result, data) -> {
        HandlerUtil.runOnUiThread(() -> {
            LoadingUtils.dismiss();
            if (0 == result) {
                tsg("开锁成功");
                // Saves the device as one comma-joined string in the order devSn, devMac, eKey,
                // devType.
                GlobalParam.setLockLibDevModel(libDevModel.devSn + "," + libDevModel.devMac + "," + libDevModel.eKey + "," + libDevModel.devType);
            } else {
                Toast.makeText(mActivity, "开锁失败，ret=" + ret +
                                "，result=" + result + "，devSn=" + libDevModel.devSn + "，devMac=" + libDevModel.devMac + "，devType=" + libDevModel.devType + "，eKey=" + libDevModel.eKey,
                        Toast.LENGTH_LONG).show();
                if (data != null) {
                    LogUtil.e(data.toString());
                } else {
                    LogUtil.e("bundle is null");
                }
            }
        });
    };

}
