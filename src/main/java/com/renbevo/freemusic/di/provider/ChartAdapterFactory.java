/*
 * Supplies chart adapters: get() obtains a ChartRepositoryImpl from the provider, passes it to
 * ChartModule.createChartAdapter and returns the result. Nothing is cached here, so each call
 * yields a new adapter around whatever repository the provider gives.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class ChartAdapterFactory  implements Factory {
  private final ChartModule module;

  private final Provider<com.renbevo.freemusic.mvp.repository.ChartRepositoryImpl> repositoryProvider;

  @Override
  public Object get() {
    return provideChartAdapter();
  }

  public ChartAdapterFactory(ChartModule module, Provider<com.renbevo.freemusic.mvp.repository.ChartRepositoryImpl> repositoryProvider) {
    // These asserts run only with assertions enabled; without them a null module or provider is
    // kept and fails with a NullPointerException on get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public com.renbevo.freemusic.mvp.contract.ChartContract.Adapter provideChartAdapter() {
    com.renbevo.freemusic.mvp.contract.ChartContract.Adapter result = module.createChartAdapter(repositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.contract.ChartContract.Adapter> create(ChartModule module, Provider<com.renbevo.freemusic.mvp.repository.ChartRepositoryImpl> repositoryProvider) {
    return new ChartAdapterFactory(module, repositoryProvider);
  }
}
