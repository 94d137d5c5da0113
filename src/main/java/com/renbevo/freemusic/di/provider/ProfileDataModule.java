/*
 * Profile wiring: createRepository wraps an ApiService in a new ProfileRepository, and
 * createPresenter wraps that repository in a new ProfileContractImpl.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.profile.ProfileContract;
import com.renbevo.freemusic.mvp.impl.ProfileContractImpl;
import com.renbevo.freemusic.mvp.repository.ProfileRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class ProfileDataModule {

    /**
     * Each call builds a new ProfileRepository around the given service.
     */
    ProfileRepository createRepository(ApiService service) {
        return new ProfileRepository(service);
    }

    /**
     * Returns a fresh presenter on each call; nothing is stored in the module.
     */
    ProfileContract createPresenter(ProfileRepository repository) {
        return new ProfileContractImpl(repository);
    }
}
