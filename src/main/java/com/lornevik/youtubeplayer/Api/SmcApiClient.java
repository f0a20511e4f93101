package com.lornevik.youtubeplayer.Api;

import com.lornevik.youtubeplayer.R;

import retrofit2.Retrofit;

/**
 * Retrofit client for the SmartCookie scripts. The base URL is the smc_base_url setting.
 */
public class SmcApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = ApiClient.build(R.string.smc_base_url);
        }
        return retrofit;
    }
}
