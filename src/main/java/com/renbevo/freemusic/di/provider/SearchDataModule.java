/*
 * Search wiring: createRepository wraps an ApiService in a new ApiRepository, and
 * createRepositoryImpl wraps that ApiRepository in a new SearchRepositoryImpl exposed as
 * SearchRepository.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.search.SearchRepository;
import com.renbevo.freemusic.mvp.impl.SearchRepositoryImpl;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import com.renbevo.freemusic.network.api.ApiService;

public class SearchDataModule {

    ApiRepository createRepository(ApiService service) {
        return new ApiRepository(service);
    }

    SearchRepository createRepositoryImpl(ApiRepository repository) {
        return new SearchRepositoryImpl(repository);
    }
}
