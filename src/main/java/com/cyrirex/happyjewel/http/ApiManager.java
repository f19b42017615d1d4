/*
 * Builds the Retrofit services lazily. getService and getService1 each create their ApiService on
 * first use and keep it. create, which ApiManager1 also uses for the door platform, gives each
 * client an interceptor that reads the token when a request is made. A later login therefore
 * changes the header without rebuilding the service.
 */
package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.global.Constant;
import com.cyrirex.happyjewel.global.GlobalParam;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own API, at two base URLs; every request carries the user's token.
 */
public class ApiManager {

    private static ApiService service;
    private static ApiService service1;

    public static ApiService getService() {
        if (service == null) service = create(Constant.BASE_URL, ApiService.class);
        return service;
    }

    public static ApiService getService1() {
        if (service1 == null) service1 = create(Constant.BASE_URL1, ApiService.class);
        return service1;
    }

    static <S> S create(String baseUrl, Class<S> type) {
        // The header is replaced on every request with the current stored token, which is ""
        // before login.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", GlobalParam.getUserToken()).build()))
                .build();
        // Gson converts bodies and answers. The RxJava 1 adapter lets methods return
        // rx.Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(type);
    }
}
