/*
 * Builds the artist presenter on each get: providePresenter pulls an ArtistRepository from the
 * provider and passes it to ArtistDataModule.createPresenter, which returns a new
 * ArtistContractImpl; a null result is turned into NullPointerException.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.artist.ArtistContract;
import com.renbevo.freemusic.mvp.repository.ArtistRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ArtistContract by asking ArtistDataModule to wrap an ArtistRepository from the provider on
 * each call.
 */
public final class ArtistPresenterFactory implements Factory<ArtistContract> {
    private final ArtistDataModule module;

    /**
     * The provider decides whether presenters share a repository; with ArtistDataRepositoryFactory
     * behind it, two get calls yield two presenters over two distinct repositories.
     */
    private final Provider<ArtistRepository> repositoryProvider;

    public ArtistPresenterFactory(ArtistDataModule module, Provider<ArtistRepository> repositoryProvider) {
        // Null checks here are skipped unless assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ArtistContract get() {
        return providePresenter();
    }

    public ArtistContract providePresenter() {
        ArtistContract artistContract =
                module.createPresenter(repositoryProvider.get());
        if (artistContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return artistContract;
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<ArtistContract> create(ArtistDataModule module,
                                                 Provider<ArtistRepository> repositoryProvider) {
        return new ArtistPresenterFactory(module, repositoryProvider);
    }
}
