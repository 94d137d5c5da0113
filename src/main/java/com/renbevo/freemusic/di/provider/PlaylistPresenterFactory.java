/*
 * Reached from get, providePresenter takes a PlaylistRepository from the provider, has
 * PlaylistDataModule wrap it in a new PlaylistContractImpl, and throws NullPointerException if the
 * result is null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.playlist.PlaylistContract;
import com.renbevo.freemusic.mvp.repository.PlaylistRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies PlaylistContract by asking PlaylistDataModule to wrap a PlaylistRepository from the provider
 * on each call.
 */
public final class PlaylistPresenterFactory implements Factory<PlaylistContract> {
    private final PlaylistDataModule module;

    /**
     * Controls sharing: with PlaylistDataRepositoryFactory as the source, two get calls create two
     * presenters over two distinct PlaylistRepository objects.
     */
    private final Provider<PlaylistRepository> repositoryProvider;

    public PlaylistPresenterFactory(PlaylistDataModule module, Provider<PlaylistRepository> repositoryProvider) {
        // Evaluated only with assertions enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PlaylistContract get() {
        return providePresenter();
    }

    public PlaylistContract providePresenter() {
        // The provider is asked before createPresenter, so a provider failure leaves no presenter
        // built.
        PlaylistContract playlistContract =
                module.createPresenter(repositoryProvider.get());
        if (playlistContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return playlistContract;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<PlaylistContract> create(PlaylistDataModule module,
                                                   Provider<PlaylistRepository> repositoryProvider) {
        return new PlaylistPresenterFactory(module, repositoryProvider);
    }
}
