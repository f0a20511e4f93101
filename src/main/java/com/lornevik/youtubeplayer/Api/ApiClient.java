package com.lornevik.youtubeplayer.Api;

import android.os.Handler;
import android.os.Looper;

import com.lornevik.youtubeplayer.CampusTvApplication;
import com.lornevik.youtubeplayer.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the campus TV API. The base URL is the api_base_url setting.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(R.string.api_base_url);
        }
        return retrofit;
    }

    /**
     * Callbacks are posted to the main looper, where the screens touch their views.
     */
    static Retrofit build(int baseUrlSetting) {
        Executor mainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                new Handler(Looper.getMainLooper()).post(command);
            }
        };
        return new Retrofit.Builder()
                .baseUrl(CampusTvApplication.getContext().getString(baseUrlSetting))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread)
                .build();
    }
}
