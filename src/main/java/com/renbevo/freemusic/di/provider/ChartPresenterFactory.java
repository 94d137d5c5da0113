/*
 * Presenter path for charts: get calls providePresenter, which takes an ApiRepository from the
 * provider, has ChartDataModule wrap it in a new ChartContractImpl, and throws
 * NullPointerException on a null result.
 */
package com.renbevo.freemusic.di.provider;

import com.renbevo.freemusic.mvp.contract.chart.ChartContract;
import com.renbevo.freemusic.mvp.repository.ApiRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ChartContract by asking ChartDataModule to wrap an ApiRepository from the provider on each
 * call.
 */
public final class ChartPresenterFactory implements Factory<ChartContract> {
    private final ChartDataModule module;

    /**
     * Paired with ChartDataRepositoryFactory, each presenter would receive its own freshly built
     * ApiRepository rather than a shared one.
     */
    private final Provider<ApiRepository> repositoryProvider;

    public ChartPresenterFactory(ChartDataModule module, Provider<ApiRepository> repositoryProvider) {
        // Skipped unless assertions are enabled, so with assertions off null arguments are
        // accepted.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChartContract get() {
        return providePresenter();
    }

    public ChartContract providePresenter() {
        ChartContract chartContract =
                module.createPresenter(repositoryProvider.get());
        if (chartContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return chartContract;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<ChartContract> create(ChartDataModule module,
                                                Provider<ApiRepository> repositoryProvider) {
        return new ChartPresenterFactory(module, repositoryProvider);
    }
}
