package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.bean.happy.AddressResult;
import com.cyrirex.happyjewel.bean.happy.HomeTopicItem;
import com.cyrirex.happyjewel.bean.happy.InviteResult;
import com.cyrirex.happyjewel.bean.happy.RentItem;
import com.cyrirex.happyjewel.bean.happy.WorkerItem;
import com.cyrirex.happyjewel.bean.request.happy.RequestCompleteTask;
import com.cyrirex.happyjewel.bean.request.happy.RequestTopicList;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's own API (ApiManager.getService() and getService1()).
 */
public interface ApiService {

    // login and verification

    @GET("getAddress")
    Observable<AddressResult> getAddress();

    // happiness score and invitations

    @GET("getInviteInfo")
    Observable<InviteResult> getInviteInfo();

    @GET("getInviteCode")
    Observable<BaseResult<String>> getInviteCode();

    // learning, work and rent

    @POST("getTopic")
    Observable<BaseResult<ListResult<HomeTopicItem>>> getTopic(@Body RequestTopicList r);

    @POST("getCompleteTask")
    Observable<Result> getCompleteTask(@Body RequestCompleteTask r);

    @FormUrlEncoded
    @POST("getWorkList")
    Observable<ListDataResult<WorkerItem>> getWorkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRentList")
    Observable<ListDataResult<RentItem>> getRentList(@FieldMap Map<String, String> map);

}
