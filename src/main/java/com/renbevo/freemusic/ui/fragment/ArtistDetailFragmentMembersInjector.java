/*
 * Fills an ArtistDetailFragment's injectable fields by running the Fragment base-type injector and
 * then assigning the presenter from a PlaylistContract provider. The static create method returns
 * a new injector.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbevo.freemusic.mvp.contract.playlist.PlaylistContract;

public final class ArtistDetailFragmentMembersInjector implements MembersInjector<ArtistDetailFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<PlaylistContract> presenterProvider;

  public ArtistDetailFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<PlaylistContract> presenterProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null argument is kept
    // and fails when injectMembers runs.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ArtistDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-type fields are filled first, then the presenter.
    fragmentInjector.injectMembers(instance);
    // The provider is queried once per injectMembers call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ArtistDetailFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<PlaylistContract> presenterProvider) {
    return new ArtistDetailFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
