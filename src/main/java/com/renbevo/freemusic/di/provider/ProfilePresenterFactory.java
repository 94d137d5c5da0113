/*
 * Each get runs providePresenter, which fetches a ProfileRepository from the provider, passes it
 * to ProfileDataModule.createPresenter for a new ProfileContractImpl, and throws
 * NullPointerException on null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.profile.ProfileContract;
import com.renbevo.freemusic.mvp.repository.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ProfileContract by asking ProfileDataModule to wrap a ProfileRepository from the provider on
 * each call.
 */
public final class ProfilePresenterFactory implements Factory<ProfileContract> {
    private final ProfileDataModule module;

    /**
     * Decides sharing: fed by ProfileDataRepositoryFactory, every presenter gets its own
     * ProfileRepository.
     */
    private final Provider<ProfileRepository> repositoryProvider;

    public ProfilePresenterFactory(ProfileDataModule module, Provider<ProfileRepository> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProfileContract get() {
        return providePresenter();
    }

    public ProfileContract providePresenter() {
        // Repository comes first; if its provider throws, createPresenter is never reached.
        ProfileContract profileContract =
                module.createPresenter(repositoryProvider.get());
        // Keeps the non-null contract of get.
        if (profileContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return profileContract;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<ProfileContract> create(ProfileDataModule module,
                                                  Provider<ProfileRepository> repositoryProvider) {
        return new ProfilePresenterFactory(module, repositoryProvider);
    }
}
