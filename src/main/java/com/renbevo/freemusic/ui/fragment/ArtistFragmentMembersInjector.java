/*
 * Fills an ArtistFragment's injectable fields: the Fragment base-type injector runs first, then
 * the presenter is taken from an ArtistContract provider. The static create method builds the
 * injector.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbevo.freemusic.mvp.contract.artist.ArtistContract;

public final class ArtistFragmentMembersInjector implements MembersInjector<ArtistFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ArtistContract> presenterProvider;

  public ArtistFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<ArtistContract> presenterProvider) {
    // The asserts only run with assertions enabled; without them a null is stored and fails later
    // in injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ArtistFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection precedes the presenter assignment.
    fragmentInjector.injectMembers(instance);
    // The provider is called anew for each injected fragment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ArtistFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<ArtistContract> presenterProvider) {
    return new ArtistFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
