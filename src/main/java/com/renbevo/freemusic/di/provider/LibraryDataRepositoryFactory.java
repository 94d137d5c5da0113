/*
 * Calling get runs provideRepository, which obtains an ApiService from the provider, has
 * LibraryDataModule build a new LibraryRepository around it, and throws NullPointerException
 * instead of returning null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.LibraryRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies LibraryRepository through LibraryDataModule, resolving ApiService anew on each call.
 */
public final class LibraryDataRepositoryFactory implements Factory<LibraryRepository> {
    /**
     * Holds the construction step; it is never replaced after the constructor.
     */
    private final LibraryDataModule module;

    private final Provider<ApiService> apiServiceProvider;

    public LibraryDataRepositoryFactory(LibraryDataModule module, Provider<ApiService> apiServiceProvider) {
        // Enforced only with assertions enabled; otherwise a null module or provider surfaces as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LibraryRepository get() {
        return provideRepository();
    }

    public LibraryRepository provideRepository() {
        LibraryRepository libraryRepository =
                module.createRepository(apiServiceProvider.get());
        if (libraryRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return libraryRepository;
    }

    /**
     * Static shorthand taking the same two inputs as the constructor.
     */
    public static Factory<LibraryRepository> create(LibraryDataModule module,
                                                    Provider<ApiService> apiServiceProvider) {
        return new LibraryDataRepositoryFactory(module, apiServiceProvider);
    }
}
