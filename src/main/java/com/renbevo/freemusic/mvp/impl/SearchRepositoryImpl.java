package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.search.SearchRepository;
import com.renbevo.freemusic.mvp.repository.ApiRepository;

/**
 * The search feature's repository of SearchDataModule; the search screen itself loads through
 * GenreContractImpl.
 */
public class SearchRepositoryImpl implements SearchRepository {

    private final ApiRepository repository;

    public SearchRepositoryImpl(ApiRepository repository) {
        this.repository = repository;
    }
}
