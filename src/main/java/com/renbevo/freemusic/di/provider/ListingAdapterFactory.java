/*
 * Supplies listing adapters: get() calls ListingModule.createListingAdapter, which takes no
 * arguments, so unlike the other adapter factories here this one holds only the module and no
 * provider. Each call returns a new ListingAdapterImpl.
 */
package com.renbevo.freemusic.di.provider;

import dagger.internal.Factory;

public final  class ListingAdapterFactory  implements Factory {
  private final ListingModule module;

  @Override
  public Object get() {
    return provideListingAdapter();
  }

  public ListingAdapterFactory(ListingModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public com.renbevo.freemusic.mvp.contract.ListingContract.Adapter provideListingAdapter() {
    com.renbevo.freemusic.mvp.contract.ListingContract.Adapter result = module.createListingAdapter();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.renbevo.freemusic.mvp.contract.ListingContract.Adapter> create(ListingModule module) {
    return new ListingAdapterFactory(module);
  }
}
