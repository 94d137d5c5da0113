/*
 * Calling get delegates to provideRepository, which fetches an ApiService from the provider,
 * passes it to PlaylistDataModule.createRepository for a new PlaylistRepository, and throws
 * NullPointerException on a null result.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.PlaylistRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies PlaylistRepository through PlaylistDataModule, resolving ApiService anew on each call.
 */
public final class PlaylistDataRepositoryFactory implements Factory<PlaylistRepository> {
    /**
     * Supplies the construction step; final, so fixed for the factory's life.
     */
    private final PlaylistDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public PlaylistDataRepositoryFactory(PlaylistDataModule module, Provider<ApiService> apiServiceProvider) {
        // Active only when assertions are enabled; otherwise null inputs are kept and fail at the
        // first get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public PlaylistRepository get() {
        return provideRepository();
    }

    public PlaylistRepository provideRepository() {
        PlaylistRepository playlistRepository =
                module.createRepository(apiServiceProvider.get());
        if (playlistRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return playlistRepository;
    }

    /**
     * Static shorthand accepting the same module and provider as the constructor.
     */
    public static Factory<PlaylistRepository> create(PlaylistDataModule module,
                                                     Provider<ApiService> apiServiceProvider) {
        return new PlaylistDataRepositoryFactory(module, apiServiceProvider);
    }
}
