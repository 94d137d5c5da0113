/*
 * Holds the artist construction steps: createArtistRepository wraps an ApiService in a new
 * repository and createArtistAdapter wraps a repository in a new adapter, each call making a fresh
 * object.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.adapter.ArtistAdapterImpl;
import com.renbevo.freemusic.mvp.contract.ArtistContract;
import com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl;
import com.renbevo.freemusic.network.api.ApiService;

public class ArtistModule {

    ArtistRepositoryImpl createArtistRepository(ApiService service) {
        return new ArtistRepositoryImpl(service);
    }

    ArtistContract.Adapter createArtistAdapter(ArtistRepositoryImpl repository) {
        return new ArtistAdapterImpl(repository);
    }
}
