package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.album.AlbumContract;
import com.renbevo.freemusic.mvp.impl.AlbumContractImpl;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import com.renbevo.freemusic.network.api.ApiService;

/**
 * Wires the album feature: ApiService into the shared ApiRepository type, then that into
 * AlbumContractImpl.
 */
public class AlbumDataModule {

    /**
     * This builds a separate ApiRepository from the one in SearchDataModule; the two are not shared.
     */
    ApiRepository createRepository(ApiService service) {
        return new ApiRepository(service);
    }

    /**
     * Each call wraps the given repository in a new AlbumContractImpl, so presenters share a
     * repository only if the caller passes the same one.
     */
    AlbumContract createPresenter(ApiRepository repository) {
        return new AlbumContractImpl(repository);
    }
}
