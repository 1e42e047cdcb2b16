package com.edu.aiu.pmsaiu.Retrofit;

import com.edu.aiu.pmsaiu.utilities.Constants;
import com.edu.aiu.pmsaiu.utilities.URLClass;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance behind every ApiInterface call. The base URL is the setting
 * "pms.base_url" (a system property) when it is given, else URLClass.BASE_URL; either keeps its
 * trailing slash.
 */
public class ApiClient {
    public static final String BASE_URL_SETTING = "pms.base_url";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Constants.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(Constants.READ_TIME_OUT, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, URLClass.BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
