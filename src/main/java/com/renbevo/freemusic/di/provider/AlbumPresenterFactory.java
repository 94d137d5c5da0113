/*
 * Produces the album presenter: get calls providePresenter, which takes an ApiRepository from the
 * injected provider and passes it to AlbumDataModule.createPresenter, whose new AlbumContractImpl
 * is returned after a null check.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.album.AlbumContract;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies AlbumContract by asking AlbumDataModule to wrap an ApiRepository from the provider on each
 * call.
 */
public final class AlbumPresenterFactory implements Factory<AlbumContract> {
    private final AlbumDataModule module;

    /**
     * Whether consecutive presenters share a repository depends on this provider; a factory such
     * as AlbumDataRepositoryFactory would hand each one its own.
     */
    private final Provider<ApiRepository> repositoryProvider;

    public AlbumPresenterFactory(AlbumDataModule module, Provider<ApiRepository> repositoryProvider) {
        // Null arguments pass silently unless assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AlbumContract get() {
        return providePresenter();
    }

    public AlbumContract providePresenter() {
        AlbumContract albumContract =
                module.createPresenter(repositoryProvider.get());
        if (albumContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return albumContract;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<AlbumContract> create(AlbumDataModule module,
                                                Provider<ApiRepository> repositoryProvider) {
        return new AlbumPresenterFactory(module, repositoryProvider);
    }
}
