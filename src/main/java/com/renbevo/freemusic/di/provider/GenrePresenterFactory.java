/*
 * Each get goes through providePresenter: a GenreRepository from the provider is handed to
 * GenreDataModule.createPresenter, which returns a new GenreContractImpl, and a null result
 * becomes a NullPointerException.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.genre.GenreContract;
import com.renbevo.freemusic.mvp.repository.GenreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies GenreContract by asking GenreDataModule to wrap a GenreRepository from the provider on each
 * call.
 */
public final class GenrePresenterFactory implements Factory<GenreContract> {
    private final GenreDataModule module;

    /**
     * Governs repository sharing: fed by GenreDataRepositoryFactory, two get calls give two
     * presenters, each over its own GenreRepository.
     */
    private final Provider<GenreRepository> repositoryProvider;

    public GenrePresenterFactory(GenreDataModule module, Provider<GenreRepository> repositoryProvider) {
        // Only checked when assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GenreContract get() {
        return providePresenter();
    }

    public GenreContract providePresenter() {
        // The repository is fetched before createPresenter runs, so a failing provider aborts the
        // call with no presenter built.
        GenreContract genreContract =
                module.createPresenter(repositoryProvider.get());
        if (genreContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return genreContract;
    }

    public static Factory<GenreContract> create(GenreDataModule module,
                                                Provider<GenreRepository> repositoryProvider) {
        return new GenrePresenterFactory(module, repositoryProvider);
    }
}
