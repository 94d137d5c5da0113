/*
 * Playlist wiring: createRepository wraps an ApiService in a new PlaylistRepository, and
 * createPresenter wraps that repository in a new PlaylistContractImpl.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.playlist.PlaylistContract;
import com.renbevo.freemusic.mvp.impl.PlaylistContractImpl;
import com.renbevo.freemusic.mvp.repository.PlaylistRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class PlaylistDataModule {

    /**
     * Each call builds a new PlaylistRepository around the given service.
     */
    PlaylistRepository createRepository(ApiService service) {
        return new PlaylistRepository(service);
    }

    /**
     * Each call yields a distinct presenter; the module itself has no fields.
     */
    PlaylistContract createPresenter(PlaylistRepository repository) {
        return new PlaylistContractImpl(repository);
    }
}
