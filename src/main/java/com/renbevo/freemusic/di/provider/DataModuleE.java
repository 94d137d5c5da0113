package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.track.TrackContract;
import com.renbevo.freemusic.mvp.impl.TrackContractImpl;
import com.renbevo.freemusic.mvp.repository.TrackRepository;
import com.renbevo.freemusic.network.api.ApiService;

/**
 * Wires the track feature: ApiService into TrackRepository, then that into TrackContractImpl.
 */
public class DataModuleE {

    TrackContract createRepositoryImpl(TrackRepository repository) {
        return new TrackContractImpl(repository);
    }

    /**
     * Despite the method name, this returns a TrackRepository, not an ApiRepository.
     */
    TrackRepository createApiRepository(ApiService service) {
        return new TrackRepository(service);
    }
}
