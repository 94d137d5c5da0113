/*
 * Injects a PlayqueueDialog. It first runs the DialogFragment members injector on the instance,
 * then sets its presenter field to the value from the AlbumContract provider. The static create
 * method builds the injector from those two dependencies.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.v4.app.DialogFragment;

import com.renbevo.freemusic.mvp.contract.album.AlbumContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayqueueDialog_MembersInjector implements MembersInjector<PlayqueueDialog> {
    private final MembersInjector<DialogFragment> fragmentInjector;
    private final Provider<AlbumContract> presenterProvider;

    public PlayqueueDialog_MembersInjector(
            MembersInjector<DialogFragment> fragmentInjector,
            Provider<AlbumContract> presenterProvider) {
        // These asserts reject null dependencies only when Java assertions are enabled; otherwise
        // a null is stored and fails later inside injectMembers.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PlayqueueDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the presenter is assigned, so
        // DialogFragment-level fields are already set when presenter is filled in.
        fragmentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PlayqueueDialog> create(
            MembersInjector<DialogFragment> fragmentInjector,
            Provider<AlbumContract> presenterProvider) {
        return new PlayqueueDialog_MembersInjector(fragmentInjector, presenterProvider);
    }
}
