/*
 * On each get, forwards to provideRepository, which feeds the provider's ApiService into
 * ChartDataModule.createRepository and converts a null return into NullPointerException, so
 * callers never see null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.ApiRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ApiRepository for the chart feature through ChartDataModule, resolving ApiService anew on
 * each call.
 */
public final class ChartDataRepositoryFactory implements Factory<ApiRepository> {
    /**
     * Module that supplies the construction; its createRepository returns a new ApiRepository per
     * call, so two gets give two repositories.
     */
    private final ChartDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public ChartDataRepositoryFactory(ChartDataModule module, Provider<ApiService> apiServiceProvider) {
        // Runs only with assertions enabled; otherwise null inputs are kept and break at the first
        // get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiRepository get() {
        return provideRepository();
    }

    public ApiRepository provideRepository() {
        ApiRepository apiRepository =
                module.createRepository(apiServiceProvider.get());
        if (apiRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return apiRepository;
    }

    /**
     * Static alternative to the constructor with the same arguments.
     */
    public static Factory<ApiRepository> create(ChartDataModule module,
                                                Provider<ApiService> apiServiceProvider) {
        return new ChartDataRepositoryFactory(module, apiServiceProvider);
    }
}
