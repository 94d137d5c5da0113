package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.playlist.PlaylistContract;
import com.renbevo.freemusic.mvp.impl.PlaylistContractImpl;
import com.renbevo.freemusic.mvp.repository.PlaylistRepository;
import com.renbevo.freemusic.network.api.ApiService;

/**
 * Wires the playlist feature: ApiService into PlaylistRepository, then that into
 * PlaylistContractImpl.
 */
public class DataModuleB {

    /**
     * Despite the method name, this returns a PlaylistRepository, not an ApiRepository.
     */
    PlaylistRepository createApiRepository(ApiService service) {
        return new PlaylistRepository(service);
    }

    PlaylistContract createRepositoryImpl(PlaylistRepository repository) {
        return new PlaylistContractImpl(repository);
    }
}
