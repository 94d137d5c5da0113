package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import com.renbevo.freemusic.mvp.contract.artist.ArtistContract;

/**
 * Injects an ArtistFragment by running the base Fragment injector and then setting its presenter.
 */
public final class ArtistFragmentMembersInjector implements a.a_2<ArtistFragment> {
  private final a.a_2<Fragment> fragmentInjector;
  private final b.a.a_2<ArtistContract> presenterProvider;

  public ArtistFragmentMembersInjector(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<ArtistContract> presenterProvider) {
    // The asserts are skipped when assertions are off, so a null argument may get past this check.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ArtistFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base Fragment members are injected before the presenter, which is set last.
    fragmentInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static a.a_2<ArtistFragment> create(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<ArtistContract> presenterProvider) {
    return new ArtistFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
