/*
 * Lists every artist on the device. onCreate injects and attaches the presenter, builds the
 * adapter and subscribes to load, fetch and refresh events, each with its own subscriber pair and
 * all keyed on this fragment so onDestroy releases them together. onCreateView chooses a
 * two-column grid or a single-column list from the preferences, attaches the adapter and starts a
 * load only if storage can be read; the result arrives in showArtists.
 */
package com.renbevo.freemusic.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.renbevo.freemusic.mvp.contract.artist.ArtistContract;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.permission.PermissionHelper;
import com.renbevo.freemusic.ui.lists.ArtistListAdapter;
import com.renbevo.freemusic.util.AppPreferences;
import com.tubelistening.freemusic.R;

import java.util.List;

/**
 * All artists of the device, in a grid or a list as the settings say.
 */
public class ArtistFragment extends Fragment implements ArtistContract.View {

    ArtistContract presenter;
    /**
     * The fixed load argument handed to the presenter for the full artist list.
     */
    String loadArgument = "navigate_all_artist";
    ArtistListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
        presenter.attachView(this);
        // Built once in onCreate, so it survives view recreation and the same adapter is attached
        // to each new list.
        adapter = new ArtistListAdapter(getActivity(), null);
        EventBus bus = EventBus.getInstance();
        bus.register(this, bus.observe(LoadEvent.class).subscribe(new ArtistEventSubscriber(this), new ArtistEventErrorSubscriber(this)));
        bus.register(this, bus.observe(FetchEvent.class).subscribe(new ArtistLoadSubscriber(this), new ArtistErrorSubscriber(this)));
        bus.register(this, bus.observe(RefreshEvent.class).subscribe(new ArtistRefreshSubscriber(this), new ArtistRefreshErrorSubscriber(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        // Read each time the view is created, so a changed setting shows on the next recreation
        // rather than at once.
        if (AppPreferences.getInstance(getActivity()).isArtistsInGrid()) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setAdapter(adapter);
        // Without read permission nothing is loaded here, and the list stays empty until
        // showArtists is called.
        if (PermissionHelper.canReadStorage()) {
            presenter.load(loadArgument);
        }
        return recyclerView;
    }

    @Override
    public void showArtists(List<Artist> artists) {
        adapter.setArtists(artists);
    }

    @Override
    public void onDestroy() {
        // Removes every subscription registered under this key in onCreate.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
