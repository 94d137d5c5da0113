/*
 * Supplies album repositories: get() takes an ApiService from the provider, hands it to
 * AlbumModule.createAlbumRepository and returns the result. Nothing is kept between calls, so each
 * get() yields a separate repository around whatever service the provider returns.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class AlbumRepositoryFactory  implements Factory {
  private final AlbumModule module;

  private final Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider;

  @Override
  public Object get() {
    return provideAlbumRepository();
  }

  public AlbumRepositoryFactory(AlbumModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl provideAlbumRepository() {
    com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl result = module.createAlbumRepository(serviceProvider.get());
    // A null from the module becomes an immediate NullPointerException here instead of reaching
    // whatever asked for the repository.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl> create(AlbumModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    return new AlbumRepositoryFactory(module, serviceProvider);
  }
}
