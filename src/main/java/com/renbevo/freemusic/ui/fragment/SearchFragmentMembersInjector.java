package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import com.renbevo.freemusic.mvp.contract.search.GenreContract;

/**
 * Injects a SearchFragment by running the base Fragment injector first and then setting its
 * presenter field.
 */
public final class SearchFragmentMembersInjector implements a.a_2<SearchFragment> {
  private final a.a_2<Fragment> fragmentInjector;
  private final b.a.a_2<GenreContract> presenterProvider;

  public SearchFragmentMembersInjector(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<GenreContract> presenterProvider) {
    // These asserts only run with assertions enabled, so a null argument may otherwise pass
    // unnoticed until injection.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first so the presenter is assigned last, after anything the Fragment
    // injector sets.
    fragmentInjector.a(instance);
    instance.presenter = presenterProvider.b();
  }

  public static a.a_2<SearchFragment> create(a.a_2<Fragment> fragmentInjector,
      b.a.a_2<GenreContract> presenterProvider) {
    return new SearchFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
