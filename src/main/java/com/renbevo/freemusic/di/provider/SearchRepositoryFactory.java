/*
 * Calling get runs provideRepositoryImpl, which fetches an ApiRepository from the provider, asks
 * SearchDataModule.createRepositoryImpl to wrap it in a new SearchRepositoryImpl, and throws
 * NullPointerException on null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.search.SearchRepository;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the search repository by asking SearchDataModule to wrap an ApiRepository from the provider
 * on each call.
 */
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
    private final SearchDataModule module;

    /**
     * Fed by SearchDataRepositoryFactory, each SearchRepository would sit on its own freshly built
     * ApiRepository.
     */
    private final Provider<ApiRepository> repositoryProvider;

    public SearchRepositoryFactory(SearchDataModule module, Provider<ApiRepository> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchRepository get() {
        return provideRepositoryImpl();
    }

    public SearchRepository provideRepositoryImpl() {
        SearchRepository searchRepository =
                module.createRepositoryImpl(repositoryProvider.get());
        if (searchRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return searchRepository;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<SearchRepository> create(SearchDataModule module, Provider<ApiRepository> repositoryProvider) {
        return new SearchRepositoryFactory(module, repositoryProvider);
    }
}
