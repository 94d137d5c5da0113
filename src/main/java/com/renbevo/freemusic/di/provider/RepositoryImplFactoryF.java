package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.genre.GenreContract;
import com.renbevo.freemusic.mvp.repository.GenreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies GenreContract by asking DataModuleF to wrap a GenreRepository from the provider on each
 * call.
 */
public final class RepositoryImplFactoryF implements Factory<GenreContract> {
    private final DataModuleF module;

    private final Provider<GenreRepository> repositoryProvider;

    public RepositoryImplFactoryF(DataModuleF module, Provider<GenreRepository> repositoryProvider) {
        // Asserts only run when enabled; otherwise a null module fails later at the first get
        // call.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GenreContract get() {
        return provideRepositoryImpl();
    }

    public GenreContract provideRepositoryImpl() {
        // The repository provider is resolved on every call, so no instance is shared unless that
        // provider caches.
        GenreContract genreContract =
                module.createRepositoryImpl(repositoryProvider.get());
        // A null from the module is turned into an immediate exception with a fixed message.
        if (genreContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return genreContract;
    }

    public static Factory<GenreContract> create(DataModuleF module,
                                                Provider<GenreRepository> repositoryProvider) {
        return new RepositoryImplFactoryF(module, repositoryProvider);
    }
}
