/*
 * Fills an ArtistMusicFragment's injectable fields: it first runs the Fragment base-type injector,
 * then assigns the presenter from a TrackContract provider. The static create method builds one.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v4.app.Fragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbevo.freemusic.mvp.contract.track.TrackContract;

public final class ArtistMusicFragmentMembersInjector implements MembersInjector<ArtistMusicFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<TrackContract> presenterProvider;

  public ArtistMusicFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<TrackContract> presenterProvider) {
    // These are enforced only when assertions are enabled; otherwise a null argument is stored and
    // fails inside injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ArtistMusicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-type fields are filled before the presenter.
    fragmentInjector.injectMembers(instance);
    // The provider is asked once for each injectMembers call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ArtistMusicFragment> create(MembersInjector<Fragment> fragmentInjector,
      Provider<TrackContract> presenterProvider) {
    return new ArtistMusicFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
