/*
 * On get, provideRepository fetches an ApiService from the provider, hands it to
 * ProfileDataModule.createRepository for a new ProfileRepository, and throws NullPointerException
 * if null comes back.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.ProfileRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ProfileRepository through ProfileDataModule, resolving ApiService anew on each call.
 */
public final class ProfileDataRepositoryFactory implements Factory<ProfileRepository> {
    /**
     * Holds the construction step; final after the constructor.
     */
    private final ProfileDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public ProfileDataRepositoryFactory(ProfileDataModule module, Provider<ApiService> apiServiceProvider) {
        // Enforced only with assertions enabled, so null inputs can otherwise reach get and fail
        // there with NullPointerException.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ProfileRepository get() {
        return provideRepository();
    }

    public ProfileRepository provideRepository() {
        ProfileRepository profileRepository =
                module.createRepository(apiServiceProvider.get());
        // This check keeps get's result non-null for every caller.
        if (profileRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return profileRepository;
    }

    /**
     * Static shorthand with the same two parameters as the constructor.
     */
    public static Factory<ProfileRepository> create(ProfileDataModule module,
                                                    Provider<ApiService> apiServiceProvider) {
        return new ProfileDataRepositoryFactory(module, apiServiceProvider);
    }
}
