package com.garlaren.teacherlive.http;

/**
 * Creates the service interfaces on the Retrofit instance of RetrofitManager.
 */
public class ApiFactory {
    public static <T> T getApiService(Class<T> serviceClass) {
        return RetrofitManager.getInstance().getRetrofit().create(serviceClass);
    }
}
