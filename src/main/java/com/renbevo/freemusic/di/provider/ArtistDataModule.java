/*
 * Builds the artist feature's objects: createRepository wraps an ApiService in a new
 * ArtistRepository, and createPresenter wraps that repository in a new ArtistContractImpl.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.artist.ArtistContract;
import com.renbevo.freemusic.mvp.impl.ArtistContractImpl;
import com.renbevo.freemusic.mvp.repository.ArtistRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class ArtistDataModule {

    /**
     * Each call builds a new ArtistRepository around the given service.
     */
    ArtistRepository createRepository(ApiService service) {
        return new ArtistRepository(service);
    }

    /**
     * Every call returns a fresh presenter; nothing is cached.
     */
    ArtistContract createPresenter(ArtistRepository repository) {
        return new ArtistContractImpl(repository);
    }
}
