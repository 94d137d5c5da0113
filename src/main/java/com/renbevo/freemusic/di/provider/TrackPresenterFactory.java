/*
 * Reached from get, providePresenter takes a TrackRepository from the provider, lets
 * TrackDataModule wrap it in a new TrackContractImpl, and throws NullPointerException if that is
 * null.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.track.TrackContract;
import com.renbevo.freemusic.mvp.repository.TrackRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies TrackContract by asking TrackDataModule to wrap a TrackRepository from the provider on each
 * call.
 */
public final class TrackPresenterFactory implements Factory<TrackContract> {
    private final TrackDataModule module;

    /**
     * Controls sharing: backed by TrackDataRepositoryFactory, two presenters would wrap two
     * separate TrackRepository objects.
     */
    private final Provider<TrackRepository> repositoryProvider;

    public TrackPresenterFactory(TrackDataModule module, Provider<TrackRepository> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TrackContract get() {
        return providePresenter();
    }

    public TrackContract providePresenter() {
        TrackContract trackContract =
                module.createPresenter(repositoryProvider.get());
        if (trackContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return trackContract;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<TrackContract> create(TrackDataModule module,
                                                Provider<TrackRepository> repositoryProvider) {
        return new TrackPresenterFactory(module, repositoryProvider);
    }
}
