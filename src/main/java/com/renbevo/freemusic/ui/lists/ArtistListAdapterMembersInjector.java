/*
 * Sets an ArtistListAdapter's presenter field from the provider: create builds the injector, and
 * injectMembers fills one adapter.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.mvp.usecase.GetArtistInfo;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects an ArtistListAdapter by setting its presenter.
 */
public final class ArtistListAdapterMembersInjector implements MembersInjector<ArtistListAdapter> {
  private final Provider<GetArtistInfo> presenterProvider;

  public ArtistListAdapterMembersInjector(Provider<GetArtistInfo> presenterProvider) {
    // Only checked when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ArtistListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so each adapter gets whatever instance the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ArtistListAdapter> create(Provider<GetArtistInfo> presenterProvider) {
    return new ArtistListAdapterMembersInjector(presenterProvider);
  }
}
