/*
 * Fills the injectable fields of an AlbumDetailFragment. It first runs the injector for the
 * Fragment base type, then assigns the fragment's presenter from a ProfileContract provider;
 * create is the static way to build one.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AlbumDetailFragmentMembersInjector implements MembersInjector<AlbumDetailFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<com.renbevo.freemusic.mvp.contract.profile.ProfileContract> presenterProvider;

  public AlbumDetailFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<com.renbevo.freemusic.mvp.contract.profile.ProfileContract> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlbumDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-type fields are injected first, and the presenter is assigned after them.
    fragmentInjector.injectMembers(instance);
    // The provider is asked again on each injectMembers call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AlbumDetailFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<com.renbevo.freemusic.mvp.contract.profile.ProfileContract> presenterProvider) {
    return new AlbumDetailFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
