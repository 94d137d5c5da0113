/*
 * Calling get forwards to provideRepository, which fetches an ApiService, asks TrackDataModule for
 * a new TrackRepository around it, and throws NullPointerException instead of returning null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.TrackRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies TrackRepository through TrackDataModule, resolving ApiService anew on each call.
 */
public final class TrackDataRepositoryFactory implements Factory<TrackRepository> {
    /**
     * Holds the construction step; final for the factory's life.
     */
    private final TrackDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public TrackDataRepositoryFactory(TrackDataModule module, Provider<ApiService> apiServiceProvider) {
        // Effective only with assertions enabled; otherwise null inputs fail at the first get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public TrackRepository get() {
        return provideRepository();
    }

    public TrackRepository provideRepository() {
        TrackRepository trackRepository =
                module.createRepository(apiServiceProvider.get());
        // This check keeps get's result non-null for every caller.
        if (trackRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return trackRepository;
    }

    /**
     * Static shorthand taking the constructor's two arguments.
     */
    public static Factory<TrackRepository> create(TrackDataModule module,
                                                  Provider<ApiService> apiServiceProvider) {
        return new TrackDataRepositoryFactory(module, apiServiceProvider);
    }
}
