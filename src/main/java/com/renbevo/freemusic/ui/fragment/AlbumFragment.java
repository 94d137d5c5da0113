/*
 * Lists albums for the action string passed to newInstance. onCreate injects and attaches the
 * presenter, builds the adapter with that action and subscribes to load, fetch and refresh events,
 * each with its own success and error subscriber, all keyed on this fragment. onCreateView
 * attaches the adapter and starts a load only when storage can be read; the presenter's answer
 * arrives in showAlbums. The subscriptions live from onCreate to onDestroy, longer than the view.
 */
package com.renbevo.freemusic.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.EventBus;
import com.renbevo.freemusic.event.FetchEvent;
import com.renbevo.freemusic.event.LoadEvent;
import com.renbevo.freemusic.event.RefreshEvent;
import com.renbevo.freemusic.mvp.contract.library.LibraryContract;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.permission.PermissionHelper;
import com.renbevo.freemusic.ui.lists.AlbumListAdapter;
import com.tubelistening.freemusic.R;

import java.util.List;

/**
 * An album list: all albums, or those of the favourites or recently played songs, by its action.
 */
public class AlbumFragment extends Fragment implements LibraryContract.View {

    /**
     * Action value for the full album list; other action strings may be passed to newInstance, and
     * the same string goes to both the adapter and the presenter.
     */
    public static final String ACTION_ALL_ALBUMS = "navigate_all_album";
    private static final String ACTION = "action";

    LibraryContract presenter;
    String loadArgument;
    AlbumListAdapter adapter;

    public static AlbumFragment newInstance(String action) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putString(ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
        presenter.attachView(this);
        // Bundle.getString gives null when the key is absent.
        loadArgument = getArguments().getString(ACTION);
        adapter = new AlbumListAdapter(getActivity(), loadArgument);
        EventBus bus = EventBus.getInstance();
        // The three registrations share the key this, so one unregister in onDestroy releases all
        // of them.
        bus.register(this, bus.observe(LoadEvent.class).subscribe(new AlbumEventSubscriber(this), new AlbumEventErrorSubscriber(this)));
        bus.register(this, bus.observe(FetchEvent.class).subscribe(new AlbumLoadSubscriber(this), new AlbumErrorSubscriber(this)));
        bus.register(this, bus.observe(RefreshEvent.class).subscribe(new AlbumRefreshSubscriber(this), new AlbumRefreshErrorSubscriber(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Without read permission no load is started here, so the list stays as the adapter has it
        // until showAlbums is called.
        if (PermissionHelper.canReadStorage()) {
            presenter.load(loadArgument);
        }
        return recyclerView;
    }

    @Override
    public void showAlbums(List<Album> albums) {
        adapter.setAlbums(albums);
    }

    @Override
    public void onDestroy() {
        // Drops all three subscriptions made in onCreate before the fragment is torn down.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
