/*
 * Retrofit declaration of the app's endpoints in three groups: login and real-name verification,
 * score and invitations, and learning, work and rent. Paths are relative, so each resolves against
 * the base URL of the service built from this interface. Each call returns an RxJava 1 Observable
 * that sends nothing until it is subscribed. @Body objects go as JSON through Gson, @FieldMap
 * calls as url-encoded form fields, and uploadVideo as multipart.
 */
package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.bean.AuthVerify;
import com.cyrirex.happyjewel.bean.AuthVerifyResult;
import com.cyrirex.happyjewel.bean.happy.AddressResult;
import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;
import com.cyrirex.happyjewel.bean.happy.HomeTopicItem;
import com.cyrirex.happyjewel.bean.happy.InviteResult;
import com.cyrirex.happyjewel.bean.happy.LoginBean;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.bean.happy.RentItem;
import com.cyrirex.happyjewel.bean.happy.TaskItem;
import com.cyrirex.happyjewel.bean.happy.UploadVideoResult;
import com.cyrirex.happyjewel.bean.happy.WorkerItem;
import com.cyrirex.happyjewel.bean.net.UserInfo;
import com.cyrirex.happyjewel.bean.request.happy.MsgCode;
import com.cyrirex.happyjewel.bean.request.happy.RequestCompleteTask;
import com.cyrirex.happyjewel.bean.request.happy.RequestList;
import com.cyrirex.happyjewel.bean.request.happy.RequestLiveDetection;
import com.cyrirex.happyjewel.bean.request.happy.RequestLogin;
import com.cyrirex.happyjewel.bean.request.happy.RequestTopicList;
import com.cyrirex.happyjewel.bean.request.happy.RequestVerifyId;
import com.cyrirex.happyjewel.bean.request.happy.VisitorToken;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The app's own API (ApiManager.getService() and getService1()).
 */
public interface ApiService {

    // login and verification

    @POST("getMsgCode")
    Observable<BaseResult> getMsgCode(@Body MsgCode msgCode);

    /**
     * Password login or SMS-code login, chosen by the RequestLogin fields; it answers a LoginBean.
     */
    @POST("getLogin")
    Observable<LoginBean> getLogin(@Body RequestLogin requestLogin);

    /**
     * VisitorToken has no fields, so the body Gson sends is an empty JSON object.
     */
    @POST("getTouristLogin")
    Observable<LoginBean> getTouristLogin(@Body VisitorToken visitorToken);

    /**
     * isBind and bindPhone send their map as form fields and answer a UserInfo in a BaseResult,
     * the type GlobalParam.setUserInfo reads.
     */
    @FormUrlEncoded
    @POST("isBind")
    Observable<BaseResult<UserInfo>> isBind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bindPhone")
    Observable<BaseResult<UserInfo>> bindPhone(@FieldMap Map<String, String> map);

    /**
     * The reset answer carries only the Result status, with no extra payload.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<Result> resetPassword(@FieldMap Map<String, String> map);

    /**
     * A GET with no parameters; the user is known only from the token header.
     */
    @GET("getAddress")
    Observable<AddressResult> getAddress();

    @POST("getAuthRegisterVerify")
    Observable<AuthVerifyResult> getAuthRegisterVerify(@Body RequestVerifyId verifyId);

    /**
     * The video goes as a single multipart part, and the answer gives the URL where it was stored.
     */
    @Multipart
    @POST("uploadVideo")
    Observable<UploadVideoResult> uploadVideo(@Part MultipartBody.Part file);

    /**
     * liveDetection answers only a Result status. auth_register takes the same body type and
     * answers an AuthVerify that carries a token.
     */
    @POST("liveDetection")
    Observable<Result> liveDetection(@Body RequestLiveDetection live);

    @POST("auth_register")
    Observable<AuthVerify> auth_register(@Body RequestLiveDetection live);

    // happiness score and invitations

    @GET("getPersonInfo")
    Observable<PersonResult> getPersonInfo();

    /**
     * Paged by RequestList. Each TaskItem in the answer already says whether it is done today.
     */
    @POST("getTaskList")
    Observable<ListDataResult<TaskItem>> getTaskList(@Body RequestList requestList);

    /**
     * Score records arrive nested: a ListResult of HappyRecordItem inside a BaseResult.
     */
    @POST("getHappyScore")
    Observable<BaseResult<ListResult<HappyRecordItem>>> getHappyScore(@Body RequestList requestList);

    @GET("getInviteInfo")
    Observable<InviteResult> getInviteInfo();

    /**
     * The invite code comes back as a bare string inside a BaseResult.
     */
    @GET("getInviteCode")
    Observable<BaseResult<String>> getInviteCode();

    // learning, work and rent

    @POST("getTopic")
    Observable<BaseResult<ListResult<HomeTopicItem>>> getTopic(@Body RequestTopicList requestTopicList);

    /**
     * Reports a finished task with its alias, related id and score.
     */
    @POST("getCompleteTask")
    Observable<Result> getCompleteTask(@Body RequestCompleteTask requestCompleteTask);

    /**
     * getWorkList and getRentList take their filters as a map; Retrofit form-encodes each entry as
     * one field.
     */
    @FormUrlEncoded
    @POST("getWorkList")
    Observable<ListDataResult<WorkerItem>> getWorkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRentList")
    Observable<ListDataResult<RentItem>> getRentList(@FieldMap Map<String, String> map);

}
