/*
 * Through providePresenter, each get pulls a LibraryRepository from the provider, passes it to
 * LibraryDataModule.createPresenter for a new LibraryContractImpl, and throws NullPointerException
 * if that yields null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.library.LibraryContract;
import com.renbevo.freemusic.mvp.repository.LibraryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies LibraryContract by asking LibraryDataModule to wrap a LibraryRepository from the provider on
 * each call.
 */
public final class LibraryPresenterFactory implements Factory<LibraryContract> {
    private final LibraryDataModule module;

    /**
     * Decides repository sharing: backed by LibraryDataRepositoryFactory, two presenters would
     * wrap two separate LibraryRepository objects.
     */
    private final Provider<LibraryRepository> repositoryProvider;

    public LibraryPresenterFactory(LibraryDataModule module, Provider<LibraryRepository> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LibraryContract get() {
        return providePresenter();
    }

    public LibraryContract providePresenter() {
        // Repository first, then presenter: if the provider throws, no presenter is created.
        LibraryContract libraryContract =
                module.createPresenter(repositoryProvider.get());
        if (libraryContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return libraryContract;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<LibraryContract> create(LibraryDataModule module,
                                                  Provider<LibraryRepository> repositoryProvider) {
        return new LibraryPresenterFactory(module, repositoryProvider);
    }
}
