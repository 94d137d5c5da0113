package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.repository.LibraryRepository;
import com.renbevo.freemusic.network.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies LibraryRepository through DataModuleI, resolving ApiService anew on each call despite
 * the ApiRepository name.
 */
public final class ApiRepositoryFactoryI implements Factory<LibraryRepository> {
    private final DataModuleI module;

    private final Provider<ApiService> apiServiceProvider;

    public ApiRepositoryFactoryI(DataModuleI module, Provider<ApiService> apiServiceProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LibraryRepository get() {
        return provideApiRepository();
    }

    public LibraryRepository provideApiRepository() {
        // The service provider is resolved on every call before the module builds the repository.
        LibraryRepository libraryRepository =
                module.createApiRepository(apiServiceProvider.get());
        // A null repository is rejected here instead of being handed to consumers.
        if (libraryRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return libraryRepository;
    }

    public static Factory<LibraryRepository> create(DataModuleI module,
                                                    Provider<ApiService> apiServiceProvider) {
        return new ApiRepositoryFactoryI(module, apiServiceProvider);
    }
}
