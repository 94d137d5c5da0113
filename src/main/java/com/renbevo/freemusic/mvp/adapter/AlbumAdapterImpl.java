/*
 * Wraps the album repository for the album module; the adapter interface it implements declares no
 * methods, so it only holds the repository.
 */
package com.renbevo.freemusic.mvp.adapter;

import com.renbevo.freemusic.mvp.contract.AlbumContract;
import com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl;

/**
 * The album module's adapter over its repository.
 */
public class AlbumAdapterImpl implements AlbumContract.Adapter {

    private final AlbumRepositoryImpl repository;

    public AlbumAdapterImpl(AlbumRepositoryImpl repository) {
        this.repository = repository;
    }
}
