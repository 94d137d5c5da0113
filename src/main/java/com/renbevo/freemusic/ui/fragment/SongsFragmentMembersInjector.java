/*
 * Fills a SongsFragment's injectable fields: it runs the Fragment base-type injector, then assigns
 * the presenter from a ChartContract provider. The static create method returns a new injector.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbevo.freemusic.mvp.contract.chart.ChartContract;

public final class SongsFragmentMembersInjector implements MembersInjector<SongsFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ChartContract> presenterProvider;

  public SongsFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<ChartContract> presenterProvider) {
    // These are checked only when assertions are enabled; otherwise a null is stored and fails in
    // injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SongsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-type fields are filled before the presenter.
    fragmentInjector.injectMembers(instance);
    // The provider is called once per injectMembers call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SongsFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<ChartContract> presenterProvider) {
    return new SongsFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
