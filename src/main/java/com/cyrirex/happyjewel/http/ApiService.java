package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.bean.happy.AddressResult;
import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;
import com.cyrirex.happyjewel.bean.happy.InviteResult;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.bean.happy.TaskItem;
import com.cyrirex.happyjewel.bean.request.happy.RequestList;

import retrofit2.http.Body;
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

    @GET("getPersonInfo")
    Observable<PersonResult> getPersonInfo();

    @POST("getTaskList")
    Observable<ListDataResult<TaskItem>> getTaskList(@Body RequestList r);

    @POST("getHappyScore")
    Observable<BaseResult<ListResult<HappyRecordItem>>> getHappyScore(@Body RequestList r);

    @GET("getInviteInfo")
    Observable<InviteResult> getInviteInfo();

    @GET("getInviteCode")
    Observable<BaseResult<String>> getInviteCode();

    // learning, work and rent

}
