package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.bean.happy.AddressResult;
import com.cyrirex.happyjewel.bean.happy.InviteResult;

import retrofit2.http.GET;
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

}
