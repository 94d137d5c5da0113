package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Injects an AlbumDetailFragment by running the base Fragment injector and then setting its
 * profile presenter.
 */
public final class AlbumDetailFragmentMembersInjector implements a.a_2<AlbumDetailFragment> {
  private final a.a_2<Fragment> fragmentInjector;
  private final b.a.a_2<com.renbevo.freemusic.mvp.contract.albumdetail.ProfileContract> presenterProvider;

  public AlbumDetailFragmentMembersInjector(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<com.renbevo.freemusic.mvp.contract.albumdetail.ProfileContract> presenterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(AlbumDetailFragment instance) {
    // A null instance is rejected straight away, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injection runs first and the presenter is set afterwards, in that order.
    fragmentInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static a.a_2<AlbumDetailFragment> create(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<com.renbevo.freemusic.mvp.contract.albumdetail.ProfileContract> presenterProvider) {
    return new AlbumDetailFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
