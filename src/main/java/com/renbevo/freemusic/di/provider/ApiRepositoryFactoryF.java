package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.GenreRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies GenreRepository through DataModuleF, resolving ApiService anew on each call despite the
 * ApiRepository name.
 */
public final class ApiRepositoryFactoryF implements Factory<GenreRepository> {
    private final DataModuleF module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryF(DataModuleF module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public GenreRepository get() {
        return provideApiRepository();
    }

    public GenreRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        GenreRepository genreRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (genreRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return genreRepository;
    }

    public static Factory<GenreRepository> create(DataModuleF module,
                                                  Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryF(module, apiServiceProvider);
    }
}
