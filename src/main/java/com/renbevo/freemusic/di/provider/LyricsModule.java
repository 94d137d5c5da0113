/*
 * Holds the lyrics construction steps: createLyricsRepository wraps an ApiService in a new
 * repository, and createLyricsAdapter wraps a repository in a new adapter, so every call returns a
 * fresh object.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.adapter.LyricsAdapterImpl;
import com.renbevo.freemusic.mvp.contract.LyricsContract;
import com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl;
import com.renbevo.freemusic.network.api.ApiService;

public class LyricsModule {

    LyricsContract.Adapter createLyricsAdapter(LyricsRepositoryImpl repository) {
        return new LyricsAdapterImpl(repository);
    }

    LyricsRepositoryImpl createLyricsRepository(ApiService service) {
        return new LyricsRepositoryImpl(service);
    }
}
