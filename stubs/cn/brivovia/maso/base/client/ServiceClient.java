/*
 * Stand-in for the maso network client (outside code): Retrofit with Gson, whose base URL is the
 * Java system property maso.base_url, read at first use.
 */
package cn.brivovia.maso.base.client;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum ServiceClient {
    INSTANCE;

    public final Retrofit serviceFactory = new Retrofit.Builder()
            .baseUrl(System.getProperty("maso.base_url"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}
