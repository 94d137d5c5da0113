package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.TrackRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies TrackRepository through DataModuleE, resolving ApiService anew on each call despite the
 * ApiRepository name.
 */
public final class ApiRepositoryFactoryE implements Factory<TrackRepository> {
    private final DataModuleE module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryE(DataModuleE module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public TrackRepository get() {
        return provideApiRepository();
    }

    public TrackRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        TrackRepository trackRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (trackRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return trackRepository;
    }

    public static Factory<TrackRepository> create(DataModuleE module,
                                                  Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryE(module, apiServiceProvider);
    }
}
