package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.ApiRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ApiRepository for the album feature through DataModuleD, resolving ApiService anew on
 * each call.
 */
public final class ApiRepositoryFactoryD implements Factory<ApiRepository> {
    private final DataModuleD module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryD(DataModuleD module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiRepository get() {
        return provideApiRepository();
    }

    public ApiRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        ApiRepository apiRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (apiRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return apiRepository;
    }

    public static Factory<ApiRepository> create(DataModuleD module,
                                                Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryD(module, apiServiceProvider);
    }
}
