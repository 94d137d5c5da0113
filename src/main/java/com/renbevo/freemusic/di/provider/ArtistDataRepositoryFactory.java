/*
 * Produces an ArtistRepository when get is called by forwarding to provideRepository, which
 * obtains an ApiService from the provider, lets ArtistDataModule wrap it, and throws
 * NullPointerException if the module returns null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.ArtistRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ArtistRepository through ArtistDataModule, resolving ApiService anew on each call.
 */
public final class ArtistDataRepositoryFactory implements Factory<ArtistRepository> {
    /**
     * Owns the construction logic; the factory only wires inputs into it.
     */
    private final ArtistDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public ArtistDataRepositoryFactory(ArtistDataModule module, Provider<ApiService> apiServiceProvider) {
        // These asserts only take effect with assertions enabled, so a null module or provider may
        // otherwise surface as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ArtistRepository get() {
        return provideRepository();
    }

    public ArtistRepository provideRepository() {
        ArtistRepository artistRepository =
                module.createRepository(apiServiceProvider.get());
        if (artistRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return artistRepository;
    }

    public static Factory<ArtistRepository> create(ArtistDataModule module,
                                                   Provider<ApiService> apiServiceProvider) {
        return new ArtistDataRepositoryFactory(module, apiServiceProvider);
    }
}
