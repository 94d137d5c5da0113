package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.ArtistRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ArtistRepository through DataModuleC, resolving ApiService anew on each call despite
 * the ApiRepository name.
 */
public final class ApiRepositoryFactoryC implements Factory<ArtistRepository> {
    private final DataModuleC module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryC(DataModuleC module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ArtistRepository get() {
        return provideApiRepository();
    }

    public ArtistRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        ArtistRepository artistRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (artistRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return artistRepository;
    }

    public static Factory<ArtistRepository> create(DataModuleC module,
                                                   Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryC(module, apiServiceProvider);
    }
}
