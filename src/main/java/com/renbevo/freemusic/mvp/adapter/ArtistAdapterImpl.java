/*
 * Wraps the artist repository for the artist module; its adapter interface declares no methods, so
 * the class only holds the repository.
 */
package com.renbevo.freemusic.mvp.adapter;

import com.renbevo.freemusic.mvp.contract.ArtistContract;
import com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl;

/**
 * The artist module's adapter over its repository.
 */
public class ArtistAdapterImpl implements ArtistContract.Adapter {

    private final ArtistRepositoryImpl repository;

    public ArtistAdapterImpl(ArtistRepositoryImpl repository) {
        this.repository = repository;
    }
}
