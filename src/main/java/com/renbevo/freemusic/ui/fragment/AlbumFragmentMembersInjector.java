/*
 * Fills an AlbumFragment's injectable fields: the Fragment base-type injector runs first, then the
 * presenter field receives an instance from the LibraryContract provider. The static create method
 * builds the injector.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbevo.freemusic.mvp.contract.library.LibraryContract;

public final class AlbumFragmentMembersInjector implements MembersInjector<AlbumFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<LibraryContract> presenterProvider;

  public AlbumFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<LibraryContract> presenterProvider) {
    // The assert checks apply only when assertions are enabled; without them a null is stored and
    // surfaces later in injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection runs before the presenter is assigned.
    fragmentInjector.injectMembers(instance);
    // A fresh call to the provider happens for every injected instance.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AlbumFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<LibraryContract> presenterProvider) {
    return new AlbumFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
