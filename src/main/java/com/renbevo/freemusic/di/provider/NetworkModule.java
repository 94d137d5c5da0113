package com.renbevo.freemusic.di.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.network.ApiServiceImpl;
import com.renbevo.freemusic.network.api.ApiService;
import com.renbevo.freemusic.util.Helper;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module which provides all required dependencies about network
 */
public class NetworkModule {

    /**
     * Supplies the context for the HTTP cache directory and is passed on to ApiServiceImpl.
     */
    private final AppApplication application;

    /**
     * The one HTTP cache of both clients, as two caches on one directory would write the same
     * journal. It holds at most 20971520 bytes, which is 20 × 1024 × 1024, or 20 MiB.
     */
    private final Cache cache;

    public NetworkModule(AppApplication application) {
        this.application = application;
        this.cache = new Cache(Helper.getCacheFile(application.getApplicationContext()), 20971520L);
    }

    /**
     * Both arguments have the type Retrofit, so the compiler cannot catch a swap. lastFmRetrofit
     * must come first and lyricsRetrofit second.
     */
    ApiService provideApiService(Retrofit lastFmRetrofit,
                                 Retrofit lyricsRetrofit) {
        return new ApiServiceImpl(application, lastFmRetrofit, lyricsRetrofit);
    }

    /**
     * Each call builds a new client and Retrofit. The base URL ends with a slash, which Retrofit
     * requires, and relative endpoint paths resolve beneath it.
     */
    Retrofit provideLastFmRetrofit() {
        // Create Gson
        Gson gson = new GsonBuilder().create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);

        // Create an http client
        // Connect times out after 15 s and read after 20 s.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();

        // Create a retrofit
        return new Retrofit.Builder()
                .baseUrl(com.renbevo.freemusic.util.AppPreferences.getInstance(application).getLastFmBaseUrl())
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * This matches provideLastFmRetrofit except for the base URL. Keep the timeouts in step when
     * changing either one.
     */
    Retrofit provideLyricsRetrofit() {
        // Create Gson
        Gson gson = new GsonBuilder().create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);

        // Create an http client
        // It shares the other client's cache and uses the same 15 s / 20 s timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();

        // Create a retrofit
        return new Retrofit.Builder()
                .baseUrl(com.renbevo.freemusic.util.AppPreferences.getInstance(application).getLyricsBaseUrl())
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
