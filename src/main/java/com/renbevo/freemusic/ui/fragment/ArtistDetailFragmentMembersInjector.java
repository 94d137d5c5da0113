package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import com.renbevo.freemusic.mvp.contract.artistdetail.ArtistDetailContract;

/**
 * Injects an ArtistDetailFragment by running the base Fragment injector and then setting its
 * presenter.
 */
public final class ArtistDetailFragmentMembersInjector implements a.a_2<ArtistDetailFragment> {
  private final a.a_2<Fragment> fragmentInjector;
  private final b.a.a_2<ArtistDetailContract> presenterProvider;

  public ArtistDetailFragmentMembersInjector(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<ArtistDetailContract> presenterProvider) {
    // The asserts are skipped when assertions are off, so a null argument may get past this check.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ArtistDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injection runs first and the presenter is set afterwards, in that order.
    fragmentInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static a.a_2<ArtistDetailFragment> create(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<ArtistDetailContract> presenterProvider) {
    return new ArtistDetailFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
