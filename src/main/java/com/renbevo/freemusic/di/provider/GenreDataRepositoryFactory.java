/*
 * Calling get forwards to provideRepository, which pulls an ApiService from the provider, asks
 * GenreDataModule for a new GenreRepository around it, and throws NullPointerException rather than
 * return null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.GenreRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies GenreRepository through GenreDataModule, resolving ApiService anew on each call.
 */
public final class GenreDataRepositoryFactory implements Factory<GenreRepository> {
    /**
     * Source of the construction step, kept for the factory's whole life.
     */
    private final GenreDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public GenreDataRepositoryFactory(GenreDataModule module, Provider<ApiService> apiServiceProvider) {
        // Assertions must be enabled for these to run; without them null inputs are stored and
        // fail at the first get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public GenreRepository get() {
        return provideRepository();
    }

    public GenreRepository provideRepository() {
        GenreRepository genreRepository =
                module.createRepository(apiServiceProvider.get());
        if (genreRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return genreRepository;
    }

    /**
     * Static shorthand that builds the factory from the same two inputs.
     */
    public static Factory<GenreRepository> create(GenreDataModule module,
                                                  Provider<ApiService> apiServiceProvider) {
        return new GenreDataRepositoryFactory(module, apiServiceProvider);
    }
}
