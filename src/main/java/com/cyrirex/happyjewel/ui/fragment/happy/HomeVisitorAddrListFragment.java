/*
 * Lets the user pick the address for a visitor, either a room or a community door device, and
 * returns the choice to the calling activity as its result. A header with two tabs flips
 * isChooseRoom, and a search box below it narrows the list. Rooms are fetched page by page from
 * the server using the typed keyword. Door devices are fetched once as a full list, cached in
 * datas, and filtered locally by search. Tapping an item puts the address text and the room id or
 * device serial into an Intent, sets RESULT_OK and closes the activity.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.HomeVisitorAddesAdapter;
import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.HomeManageParentItem2;
import com.cyrirex.happyjewel.bean.happy.HomeVisitorAddrsItem;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager1;
import com.cyrirex.happyjewel.http.BaseResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.ui.activity.happy.HomeVisitorAddrListActivity;
import com.cyrirex.happyjewel.util.Utils;
import com.intelligoo.sdk.LibDevModel;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 访客地址选择（房间/门禁）
 *
 */
public class HomeVisitorAddrListFragment extends BaseListFragment<HomeVisitorAddrsItem> {

    /**
     * Holds the current tab: true for rooms, false for door devices. It decides which request
     * getData makes, what the search box does and which extras a tap returns.
     */
    private boolean isChooseRoom = true;

    private TextView tv_visitor_addr_room;
    private View v_visitor_addr_room;
    private TextView tv_visitor_addr_door;
    private View v_visitor_addr_door;

    public static HomeVisitorAddrListFragment newInstance() {
        return new HomeVisitorAddrListFragment();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the starting mode here, and every later tab change reaches it through
        // setChooseRoom.
        mAdapter = new HomeVisitorAddesAdapter(isChooseRoom);
        ((HomeVisitorAddesAdapter)mAdapter).setItemOnClick(new HomeVisitorAddesAdapter.VisitorAddesItemOnClick() {
            @Override
            public void itemOnClick(HomeVisitorAddrsItem item) {
                Intent intent=new Intent(getContext(),HomeVisitorAddrListActivity.class);
                intent.putExtra("isChooseRoom",isChooseRoom);
                if(isChooseRoom){
                    // The room address reads community-building/room, so "Park", "B2" and "301"
                    // give "Park-B2/301". The room id is sent with it.
                    intent.putExtra("addr",item.communityName+"-"+item.buildingName+"/"+item.name);
                    intent.putExtra("roomId",item.id);
                }else{
                    // The door address reads community-fullName, so "Park" and "North Gate" give
                    // "Park-North Gate". devSn is sent in its string form.
                    intent.putExtra("addr",item.communityName+"-"+item.fullName);
                    intent.putExtra("devSn",item.devSn+"");
                }
                // The activity finishes right after the result is set, so the chosen address goes
                // back to the screen that started it for a result.
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyView("暂无数据~");

        // The top area holds two inflated rows, added in order: first the room/door tabs, then the
        // search box.
        rvListTop.setVisibility(View.VISIBLE);
        View top_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_visitor_addr_top, null);

        LinearLayout ll_visitor_addr_room=top_view.findViewById(R.id.ll_visitor_addr_room);
        tv_visitor_addr_room=top_view.findViewById(R.id.tv_visitor_addr_room);
        v_visitor_addr_room=top_view.findViewById(R.id.v_visitor_addr_room);
        LinearLayout ll_visitor_addr_door=top_view.findViewById(R.id.ll_visitor_addr_door);
        tv_visitor_addr_door=top_view.findViewById(R.id.tv_visitor_addr_door);
        v_visitor_addr_door=top_view.findViewById(R.id.v_visitor_addr_door);

        ll_visitor_addr_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts only when the tab actually changes, so tapping the active tab
                // again does not reload the list.
                if(!isChooseRoom){
                    isChooseRoom=true;
                    et_search.setHint("请输入房间名称");
                    tv_visitor_addr_room.setTextColor(getResources().getColor(R.color.yellowText1));
                    v_visitor_addr_room.setVisibility(View.VISIBLE);
                    tv_visitor_addr_door.setTextColor(getResources().getColor(R.color.grayText));
                    v_visitor_addr_door.setVisibility(View.GONE);
                    ((HomeVisitorAddesAdapter)mAdapter).setChooseRoom(isChooseRoom);
                    // Switching tabs starts again at the first page. The typed keyword stays and
                    // is applied to the new list.
                    page=DEFAULT_PAGE;
                    getData();
                }
            }
        });
        ll_visitor_addr_door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChooseRoom){
                    isChooseRoom=false;
                    et_search.setHint("请输入设备绑定位置");
                    tv_visitor_addr_room.setTextColor(getResources().getColor(R.color.grayText));
                    v_visitor_addr_room.setVisibility(View.GONE);
                    tv_visitor_addr_door.setTextColor(getResources().getColor(R.color.yellowText1));
                    v_visitor_addr_door.setVisibility(View.VISIBLE);
                    ((HomeVisitorAddesAdapter)mAdapter).setChooseRoom(isChooseRoom);
                    page=DEFAULT_PAGE;
                    getData();
                }
            }
        });
        rvListTop.addView(top_view);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_top, null);

        // et_search is assigned here, after the tab listeners were set. Those listeners only read
        // it when a tab is tapped, and by then it already exists.
        et_search=view.findViewById(R.id.et_search);
        et_search.setHint("请输入房间名称");
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts any of the usual IME submit actions, or a hardware Enter on key-up only,
                // so a single press does not run the search twice.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_UP == event.getAction())) {
                    Utils.hideInputMethod(getActivity());
                    page=DEFAULT_PAGE;
                    // Rooms are searched on the server, while doors are filtered from the cached
                    // list without a new request.
                    if(isChooseRoom) {
                        getRoomData();
                    }else{
                        search();
                    }
                }
                // Returning false leaves the event unconsumed, so the system's default handling of
                // the action still runs.
                return false;
            }
        });
        rvListTop.addView(view);
    }

    private String searchText="";
    private EditText et_search;
    private boolean isLoading;
    private ArrayList<String> allCardNos;

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void loadData() {
        super.loadData();

        getData();
    }

    private void getData() {
        if(isChooseRoom) {
            getRoomData();
        }else{
            // Door devices arrive in one full reply, so only the first page fetches them. A
            // request for a later page just stops the refresh spinner.
            if(page==DEFAULT_PAGE){
                getEquipmentData();
            }else if(swipeLayout!=null) {
                swipeLayout.setRefreshing(false);
            }
        }
    }
    //获取房间管理列表
    private void getRoomData() {

        // A blank box still sends the keywordSearch field, with an empty value.
        String keyword=et_search.getText().toString();
        if(TextUtils.isEmpty(keyword)){
            keyword="";
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put("accessToken", GlobalParam.getDoorToken());
        // communityId is sent blank, and currPage and pageSize come from the base list's paging
        // fields.
        map.put("communityId","");
        map.put("currPage",page+"");
        map.put("pageSize",PageSize+"");
        map.put("keywordSearch",keyword+"");

        new RxHttp<>().send(ApiManager1.getService().getHomesList2(map),
                new Response<BaseResult<HomeManageParentItem2>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResult<HomeManageParentItem2> dataList) {
                        if (dataList.data != null) {
                            // Only the list inside the paged result goes to setData. A null data
                            // field leaves the list unchanged.
                            setData(dataList.data.list);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        showError(msg);
                    }
                });

    }
    //获取所在小区门禁列表
    private String devSn;
    private String cardNos;
    private LibDevModel device;
    List<HomeVisitorAddrsItem> datas=new ArrayList<>();
    private void getEquipmentData() {
        new RxHttp<>().send(ApiManager1.getService().getCommunityEquipmentList2(GlobalParam.getDoorToken(),""),
                new Response<ListData<HomeVisitorAddrsItem>>(getContext()) {
                    @Override
                    public void onSuccess(ListData<HomeVisitorAddrsItem> dataList) {
                        // A first-page load replaces the cache; any other page is appended to it.
                        if(page==DEFAULT_PAGE){
                            datas.clear();
                        }
                        datas.addAll(dataList.data);

                        // The refreshed cache is filtered by the current keyword before it is
                        // shown.
                        search();

                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorResult(e);
                    }

                    @Override
                    public void onErrorShow(String msg) {
                        showError(msg);
                    }
                });
    }
    private void search() {
        // When the cache is empty, or nothing matches, setData receives null instead of a list.
        if(datas!=null&&datas.size()>0) {
            String keyword=et_search.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                setData(datas);
            } else {
                List<HomeVisitorAddrsItem> list=new ArrayList<>();
                for(int i=0;i<datas.size();i++){
                    // The match is a case-sensitive substring test on fullName, so the keyword
                    // "Gate" keeps "North Gate" and drops "north gate".
                    if(datas.get(i).fullName.contains(keyword)){
                        list.add(datas.get(i));
                    }
                }
                if(list.size()<=0){
                    setData(null);
                }else{
                    setData(list);
                }
            }
        }else{
            setData(null);
        }
    }
}
