/*
 * Library wiring: createRepository wraps an ApiService in a new LibraryRepository, and
 * createPresenter wraps that repository in a new LibraryContractImpl.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.library.LibraryContract;
import com.renbevo.freemusic.mvp.impl.LibraryContractImpl;
import com.renbevo.freemusic.mvp.repository.LibraryRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class LibraryDataModule {

    /**
     * Each call builds a new LibraryRepository around the given service.
     */
    LibraryRepository createRepository(ApiService service) {
        return new LibraryRepository(service);
    }

    /**
     * Builds a new presenter every call; the module keeps no fields.
     */
    LibraryContract createPresenter(LibraryRepository repository) {
        return new LibraryContractImpl(repository);
    }
}
