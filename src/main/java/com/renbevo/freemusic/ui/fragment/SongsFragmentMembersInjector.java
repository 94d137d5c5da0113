package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import com.renbevo.freemusic.mvp.contract.songs.ChartContract;

/**
 * Injects a SongsFragment by running the base Fragment injector and then setting its chart
 * presenter.
 */
public final class SongsFragmentMembersInjector implements a.a_2<SongsFragment> {
  private final a.a_2<Fragment> fragmentInjector;
  private final b.a.a_2<ChartContract> presenterProvider;

  public SongsFragmentMembersInjector(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<ChartContract> presenterProvider) {
    // The asserts are skipped when assertions are off, so a null argument may get past this check.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SongsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base Fragment members are injected before the presenter, which is set last.
    fragmentInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static a.a_2<SongsFragment> create(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<ChartContract> presenterProvider) {
    return new SongsFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
