/*
 * Builds a Retrofit service for a base URL that shares OkHttpHelper's default client, parses JSON
 * with Gson and returns RxJava observables.
 */
package com.daldevel.bhzy.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * 接口对象: OkHttpHelper 的客户端(带 ApiAuthorization 头), Gson 解析, RxJava 回调.
     */
    public static <T> T create(String baseUrl, Class<T> service) {
        // A new Retrofit instance is built on every call. Retrofit rejects a base URL whose path
        // does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpHelper.getDefault())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
