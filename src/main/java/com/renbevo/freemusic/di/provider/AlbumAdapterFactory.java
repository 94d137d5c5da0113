/*
 * Supplies album adapters to the dependency graph: get() pulls a repository from the provider,
 * passes it to AlbumModule.createAlbumAdapter and returns that adapter. Nothing is cached, so each
 * call builds a new adapter.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class AlbumAdapterFactory  implements Factory {
  private final AlbumModule module;

  private final Provider<com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl> repositoryProvider;

  @Override
  public Object get() {
    return provideAlbumAdapter();
  }

  public AlbumAdapterFactory(AlbumModule module, Provider<com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public com.renbevo.freemusic.mvp.contract.AlbumContract.Adapter provideAlbumAdapter() {
    com.renbevo.freemusic.mvp.contract.AlbumContract.Adapter result = module.createAlbumAdapter(repositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.contract.AlbumContract.Adapter> create(AlbumModule module, Provider<com.renbevo.freemusic.mvp.repository.AlbumRepositoryImpl> repositoryProvider) {
    return new AlbumAdapterFactory(module, repositoryProvider);
  }
}
