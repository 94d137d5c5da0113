/*
 * Supplies artist repositories: get() takes an ApiService from the provider, passes it to
 * ArtistModule.createArtistRepository and returns the new repository. Each call builds another
 * repository, as nothing is stored between calls.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class ArtistRepositoryFactory  implements Factory {
  private final ArtistModule module;

  private final Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider;

  @Override
  public Object get() {
    return provideArtistRepository();
  }

  public ArtistRepositoryFactory(ArtistModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl provideArtistRepository() {
    com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl result = module.createArtistRepository(serviceProvider.get());
    // A null from the module is rejected here with a NullPointerException rather than handed on.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl> create(ArtistModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    return new ArtistRepositoryFactory(module, serviceProvider);
  }
}
