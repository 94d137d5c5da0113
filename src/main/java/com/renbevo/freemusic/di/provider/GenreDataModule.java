/*
 * Genre wiring: createRepository puts an ApiService inside a new GenreRepository, and
 * createPresenter puts that repository inside a new GenreContractImpl.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.genre.GenreContract;
import com.renbevo.freemusic.mvp.impl.GenreContractImpl;
import com.renbevo.freemusic.mvp.repository.GenreRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class GenreDataModule {

    /**
     * Each call builds a new GenreRepository around the given service.
     */
    GenreRepository createRepository(ApiService service) {
        return new GenreRepository(service);
    }

    /**
     * Fresh presenter on every call; the module holds no state.
     */
    GenreContract createPresenter(GenreRepository repository) {
        return new GenreContractImpl(repository);
    }
}
