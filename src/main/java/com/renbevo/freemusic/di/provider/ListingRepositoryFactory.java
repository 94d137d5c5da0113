/*
 * Supplies listing repositories: get() takes an ApiService from the provider, passes it to
 * ListingModule.createListingRepository and returns the new repository. Nothing is cached, so each
 * call builds another repository around whatever service the provider returns.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class ListingRepositoryFactory  implements Factory {
  private final ListingModule module;

  private final Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider;

  @Override
  public Object get() {
    return provideListingRepository();
  }

  public ListingRepositoryFactory(ListingModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public com.renbevo.freemusic.mvp.repository.ListingRepositoryImpl provideListingRepository() {
    // The service is fetched before the module runs, so a null provider fails at
    // serviceProvider.get() and a null result fails at the check below.
    com.renbevo.freemusic.mvp.repository.ListingRepositoryImpl result = module.createListingRepository(serviceProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.repository.ListingRepositoryImpl> create(ListingModule module, Provider<com.renbevo.freemusic.network.api.ApiService> serviceProvider) {
    return new ListingRepositoryFactory(module, serviceProvider);
  }
}
