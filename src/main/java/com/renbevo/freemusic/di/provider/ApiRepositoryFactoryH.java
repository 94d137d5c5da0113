package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.ProfileRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ProfileRepository through DataModuleH, resolving ApiService anew on each call despite
 * the ApiRepository name.
 */
public final class ApiRepositoryFactoryH implements Factory<ProfileRepository> {
    private final DataModuleH module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryH(DataModuleH module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ProfileRepository get() {
        return provideApiRepository();
    }

    public ProfileRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        ProfileRepository profileRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (profileRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return profileRepository;
    }

    public static Factory<ProfileRepository> create(DataModuleH module,
                                                    Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryH(module, apiServiceProvider);
    }
}
