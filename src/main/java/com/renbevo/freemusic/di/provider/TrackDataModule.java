/*
 * Track wiring: createRepository wraps an ApiService in a new TrackRepository, and createPresenter
 * wraps such a repository in a new TrackContractImpl.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.track.TrackContract;
import com.renbevo.freemusic.mvp.impl.TrackContractImpl;
import com.renbevo.freemusic.mvp.repository.TrackRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class TrackDataModule {

    /**
     * Fresh presenter per call; the module keeps no state.
     */
    TrackContract createPresenter(TrackRepository repository) {
        return new TrackContractImpl(repository);
    }

    /**
     * Each call builds a new TrackRepository around the given service.
     */
    TrackRepository createRepository(ApiService service) {
        return new TrackRepository(service);
    }
}
