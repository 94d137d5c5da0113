/*
 * Holds the album construction steps: createAlbumRepository wraps an ApiService in a new
 * repository, and createAlbumAdapter wraps a repository in a new adapter, so every call returns a
 * fresh object.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.adapter.AlbumAdapterImpl;
import com.renbevo.freemusic.mvp.contract.AlbumContract;
import com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl;
import com.renbevo.freemusic.network.api.ApiService;

public class AlbumModule {

    AlbumRepositoryImpl createAlbumRepository(ApiService service) {
        return new AlbumRepositoryImpl(service);
    }

    AlbumContract.Adapter createAlbumAdapter(AlbumRepositoryImpl repository) {
        return new AlbumAdapterImpl(repository);
    }
}
