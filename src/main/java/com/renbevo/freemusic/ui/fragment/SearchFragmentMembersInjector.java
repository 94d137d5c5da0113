/*
 * Fills a SearchFragment's injectable fields: the Fragment base-type injector runs first, then the
 * presenter is assigned from a GenreContract provider. The static create method builds the
 * injector.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbevo.freemusic.mvp.contract.genre.GenreContract;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<GenreContract> presenterProvider;

  public SearchFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<GenreContract> presenterProvider) {
    // The asserts apply only with assertions enabled; without them a null is stored and fails
    // later in injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection happens before the presenter is set.
    fragmentInjector.injectMembers(instance);
    // The provider is queried again for each injected fragment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SearchFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<GenreContract> presenterProvider) {
    return new SearchFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
