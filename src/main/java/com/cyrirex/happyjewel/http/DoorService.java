/*
 * Retrofit builds each request from the annotations on these methods and hands back an rx
 * Observable of the decoded answer. The methods fall into groups for login, communities and doors,
 * homes and members, and visitors. Form-encoded POSTs send every entry of the caller's map as a
 * form field. GETs put each named argument into the query string. An answer is decoded as
 * BaseResult (one object in data), as ListData (a list), or as a bare Result (code and msg only),
 * so the return type decides what a subscriber can read.
 */
package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.bean.ListData;
import com.cyrirex.happyjewel.bean.happy.DoorCommunityEquipmentItem;
import com.cyrirex.happyjewel.bean.happy.DoorLockCommunityItem;
import com.cyrirex.happyjewel.bean.happy.DoorLockLogin;
import com.cyrirex.happyjewel.bean.happy.HomeManageParentItem;
import com.cyrirex.happyjewel.bean.happy.HomeManageParentItem2;
import com.cyrirex.happyjewel.bean.happy.HomeMemberBuildItem;
import com.cyrirex.happyjewel.bean.happy.HomeMemberItem;
import com.cyrirex.happyjewel.bean.happy.HomeMemberParentItem;
import com.cyrirex.happyjewel.bean.happy.HomeMemberVerifyItem;
import com.cyrirex.happyjewel.bean.happy.HomeVisitorAddrsItem;
import com.cyrirex.happyjewel.bean.happy.HomeVisitorAuth;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The door platform (ApiManager1.getService()); every call carries the door token as accessToken.
 */
public interface DoorService {

    @FormUrlEncoded
    @POST("getDoorLockLogin")
    Observable<BaseResult<DoorLockLogin>> getDoorLockLogin(@FieldMap Map<String, String> map);

    // communities and doors

    @GET("getCommunityList")
    Observable<ListData<DoorLockCommunityItem>> getCommunityList(@Query("accessToken") String accessToken);

    @GET("getCommunityEquipmentList")
    Observable<ListData<DoorCommunityEquipmentItem>> getCommunityEquipmentList(@Query("accessToken") String accessToken,
                                                                                @Query("communityId") String communityId);

    // homes and members

    @FormUrlEncoded
    @POST("getHomesList")
    Observable<BaseResult<HomeManageParentItem>> getHomesList(@FieldMap Map<String, String> map);

    /**
     * The answer's list holds plain strings, not beans.
     */
    @FormUrlEncoded
    @POST("getHomeMemberSyncCards")
    Observable<ListData<String>> getHomeMemberSyncCards(@FieldMap Map<String, String> map);

    /**
     * Only code and msg come back, so success is judged by code alone.
     */
    @FormUrlEncoded
    @POST("getHomeMemberCardsDel")
    Observable<Result> getHomeMemberCardsDel(@FieldMap Map<String, String> map);

    /**
     * The members of the one room named by roomId.
     */
    @GET("getHomeMemberList")
    Observable<ListData<HomeMemberItem>> getHomeMemberList(@Query("accessToken") String accessToken, @Query("roomId") String roomId);

    /**
     * A removal sent as a GET; empId and roomId travel in the query string.
     */
    @GET("getHomeMemberDel")
    Observable<Result> getHomeMemberDel(@Query("accessToken") String accessToken, @Query("empId") String empId,
                                        @Query("roomId") String roomId);

    /**
     * data is typed Object, so any payload is not mapped to a bean and callers have only code and
     * msg to go on.
     */
    @FormUrlEncoded
    @POST("getDoorCanOpen")
    Observable<BaseResult<Object>> getDoorCanOpen(@FieldMap Map<String, String> map);

    /**
     * Same answer shape as getDoorCanOpen, with data left untyped.
     */
    @FormUrlEncoded
    @POST("getDoorOpen")
    Observable<BaseResult<Object>> getDoorOpen(@FieldMap Map<String, String> map);

    /**
     * The map's values are Object; Retrofit converts each one to a string, by default with
     * toString, before form-encoding it.
     */
    @FormUrlEncoded
    @POST("getHomesAddNew")
    Observable<Result> getHomesAddNew(@FieldMap Map<String, Object> map);

    /**
     * Only code and msg come back.
     */
    @FormUrlEncoded
    @POST("getHomeMemberRerent")
    Observable<Result> getHomeMemberRerent(@FieldMap Map<String, String> map);

    /**
     * Only code and msg come back.
     */
    @FormUrlEncoded
    @POST("getHomeMemberCard")
    Observable<Result> getHomeMemberCard(@FieldMap Map<String, String> map);

    /**
     * The first of three lookups that share HomeMemberBuildItem; this one is keyed by regionCode.
     */
    @GET("getHomeMemberInAreas")
    Observable<ListData<HomeMemberBuildItem>> getHomeMemberInAreas(@Query("accessToken") String accessToken,
                                                                   @Query("regionCode") String regionCode);

    /**
     * Same item type as the area lookup, narrowed to one communityId.
     */
    @GET("getHomeMemberInBuilds")
    Observable<ListData<HomeMemberBuildItem>> getHomeMemberInBuilds(@Query("accessToken") String accessToken,
                                                                    @Query("communityId") String communityId);

    /**
     * Same item type again, narrowed further by buildingId within the community.
     */
    @GET("getHomeMemberInRooms")
    Observable<ListData<HomeMemberBuildItem>> getHomeMemberInRooms(@Query("accessToken") String accessToken,
                                                                   @Query("communityId") String communityId,
                                                                   @Query("buildingId") String buildingId);

    /**
     * Only code and msg come back.
     */
    @FormUrlEncoded
    @POST("getHomeMemberApply")
    Observable<Result> getHomeMemberApply(@FieldMap Map<String, String> map);

    /**
     * Unlike most GETs here, the answer is one parent object in data, not a list.
     */
    @GET("getHomeMemberApplys")
    Observable<BaseResult<HomeMemberParentItem>> getHomeMemberApplys(@Query("accessToken") String accessToken);

    /**
     * Entries to verify for one community.
     */
    @GET("getHomeMemberVerify")
    Observable<ListData<HomeMemberVerifyItem>> getHomeMemberVerify(@Query("accessToken") String accessToken,
                                                                   @Query("communityId") String communityId);

    /**
     * Only code and msg come back.
     */
    @FormUrlEncoded
    @POST("getHomeMemberVerifyGo")
    Observable<Result> getHomeMemberVerifyGo(@FieldMap Map<String, String> map);

    // visitors

    @FormUrlEncoded
    @POST("getHomesList2")
    Observable<BaseResult<HomeManageParentItem2>> getHomesList2(@FieldMap Map<String, String> map);

    /**
     * Same query parameters as getCommunityEquipmentList, but each entry is decoded as
     * HomeVisitorAddrsItem.
     */
    @GET("getCommunityEquipmentList2")
    Observable<ListData<HomeVisitorAddrsItem>> getCommunityEquipmentList2(@Query("accessToken") String accessToken,
                                                                         @Query("communityId") String communityId);

    /**
     * Object-valued map as in getHomesAddNew; the answer carries one HomeVisitorAuth in data.
     */
    @FormUrlEncoded
    @POST("getHomesVisitorAuth")
    Observable<BaseResult<HomeVisitorAuth>> getHomesVisitorAuth(@FieldMap Map<String, Object> map);
}
