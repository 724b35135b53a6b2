package com.garlaren.teacherlive.http;

import com.garlaren.teacherlive.manager.UserManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance. Every request carries the saved user's token in the "token"
 * header. The system property lesson.server, when set, replaces the base URL given to init, and
 * url() moves the code's picture and page addresses to the same server.
 */
public class RetrofitManager {
    private static RetrofitManager retrofitManager;
    private Retrofit retrofit;

    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }

    public void init(String baseUrl) {
        String server = System.getProperty("lesson.server");
        if (server != null && !server.isEmpty()) {
            baseUrl = server;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read per request, so a login or logout applies to the next call.
                    Request request = chain.request().newBuilder()
                            .header("token", UserManager.getInstance().getUserToken())
                            .build();
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * An address on one of the code's own hosts (https://….example/), on the lesson server with its
     * path kept when lesson.server is set; any other address as it is.
     */
    public static String url(String address) {
        String server = System.getProperty("lesson.server");
        if (server == null || server.isEmpty()) {
            return address;
        }
        return address.replaceFirst("^https://[^/]+\\.example/", HttpUrl.get(server).resolve("/").toString());
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
