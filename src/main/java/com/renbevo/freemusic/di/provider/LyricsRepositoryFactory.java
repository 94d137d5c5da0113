/*
 * Supplies lyrics repositories: get() takes an ApiService from the provider, passes it to
 * LyricsModule.createLyricsRepository and returns the result. Nothing is kept between calls, so
 * each get() yields a separate repository.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class LyricsRepositoryFactory  implements Factory {
  private final LyricsModule module;

  private final Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider;

  @Override
  public Object get() {
    return provideLyricsRepository();
  }

  public LyricsRepositoryFactory(LyricsModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl provideLyricsRepository() {
    com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl result = module.createLyricsRepository(serviceProvider.get());
    // A null from the module is rejected here with a NullPointerException rather than passed on.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl> create(LyricsModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    return new LyricsRepositoryFactory(module, serviceProvider);
  }
}
