package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.PlaylistRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies PlaylistRepository through DataModuleB, resolving ApiService anew on each call despite
 * the ApiRepository name.
 */
public final class ApiRepositoryFactoryB implements Factory<PlaylistRepository> {
    private final DataModuleB module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryB(DataModuleB module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public PlaylistRepository get() {
        return provideApiRepository();
    }

    public PlaylistRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        PlaylistRepository playlistRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (playlistRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return playlistRepository;
    }

    public static Factory<PlaylistRepository> create(DataModuleB module,
                                                     Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryB(module, apiServiceProvider);
    }
}
