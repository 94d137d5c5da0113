/*
 * Supplies lyrics adapters: get() asks the provider for a LyricsRepositoryImpl, passes it to
 * LyricsModule.createLyricsAdapter and returns the adapter. No instance is cached, so each call
 * yields a new adapter; whether the repository is shared is up to the provider.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class LyricsAdapterFactory  implements Factory {
  private final LyricsModule module;

  private final Provider<com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl> repositoryProvider;

  @Override
  public Object get() {
    return provideLyricsAdapter();
  }

  public LyricsAdapterFactory(LyricsModule module, Provider<com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl> repositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails with a NullPointerException on get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public com.renbevo.freemusic.mvp.contract.LyricsContract.Adapter provideLyricsAdapter() {
    com.renbevo.freemusic.mvp.contract.LyricsContract.Adapter result = module.createLyricsAdapter(repositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.contract.LyricsContract.Adapter> create(LyricsModule module, Provider<com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl> repositoryProvider) {
    return new LyricsAdapterFactory(module, repositoryProvider);
  }
}
