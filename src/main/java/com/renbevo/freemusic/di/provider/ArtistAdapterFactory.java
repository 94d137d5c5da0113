/*
 * Supplies artist adapters: get() asks the provider for an ArtistRepositoryImpl, passes it to
 * ArtistModule.createArtistAdapter and returns the adapter. No instance is cached, so each call
 * builds a new adapter; whether the repository is shared is up to the provider.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class ArtistAdapterFactory  implements Factory {
  private final ArtistModule module;

  private final Provider<com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl> repositoryProvider;

  @Override
  public Object get() {
    return provideArtistAdapter();
  }

  public ArtistAdapterFactory(ArtistModule module, Provider<com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public com.renbevo.freemusic.mvp.contract.ArtistContract.Adapter provideArtistAdapter() {
    // The provider is queried before the module is called, so a null provider fails first, at
    // repositoryProvider.get().
    com.renbevo.freemusic.mvp.contract.ArtistContract.Adapter result = module.createArtistAdapter(repositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.contract.ArtistContract.Adapter> create(ArtistModule module, Provider<com.renbevo.freemusic.mvp.repository.ArtistRepositoryImpl> repositoryProvider) {
    return new ArtistAdapterFactory(module, repositoryProvider);
  }
}
