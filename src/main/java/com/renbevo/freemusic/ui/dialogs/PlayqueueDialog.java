/*
 * Shows the play queue in a dialog and lets the user cycle the play mode or clear the queue.
 * onCreate injects the presenter and attaches this view. onCreateView binds the views, builds the
 * adapter and then asks the presenter to load; the songs come back through showSongs into that
 * adapter. The play mode is not stored here: each time it is read from PlaylistManager's shuffle
 * and repeat values, mapped to an index into the parallel MODE_NAMES and MODE_ICONS arrays, and
 * written back on a tap.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.LocalMusicService;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.contract.album.AlbumContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.tubelistening.freemusic.R;

import java.util.List;

import butterknife.Unbinder;

/**
 * Shows the play queue: tap a song to play it, change the play mode, or clear the queue.
 */
public class PlayqueueDialog extends DialogFragment implements AlbumContract.View {

    /**
     * Play modes in the order taps step through them: shuffle, repeat all, repeat one.
     */
    private static final int[] MODE_NAMES = {R.string.playqueue_mode_shuffle,
            R.string.playqueue_mode_repeat_all, R.string.playqueue_mode_repeat_one};
    /**
     * Must keep the same order and length as MODE_NAMES, since both arrays are indexed by the
     * value getPlayMode returns.
     */
    private static final int[] MODE_ICONS = {R.drawable.ic_play_mode_shuffle,
            R.drawable.ic_play_mode_repeat_all, R.drawable.ic_play_mode_repeat_one};

    AlbumContract presenter;
    TextView tvPlayMode;
    ImageView ivPlayMode;
    ImageView clearAll;
    RecyclerView recyclerView;
    LinearLayout root;
    PlayqueueAdapter adapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // presenter is not assigned anywhere in this class, so the injection just above has to run
        // before it is used here.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_playqueue, container, false);
        // Fills tvPlayMode, ivPlayMode and the other view fields, which every later step here
        // reads, so it must come first; onDestroyView releases them through unbinder.
        unbinder = new PlayqueueDialog_ViewBinding<>(this, view);
        adapter = new PlayqueueAdapter(this);
        adapter.registerAdapterDataObserver(new PlayqueueEmptyObserver(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Sets the label and icon from the stored mode before any tap.
        showPlayMode();
        // Comes after the adapter is created because showSongs writes into it.
        presenter.load();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before super; a new binding is made on each onCreateView, so
        // each binding is unbound once.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showSongs(List<Song> songs) {
        adapter.setSongs(songs);
    }

    /**
     * Returns 0 for shuffle, 1 for repeat all and 2 for repeat one. Shuffle wins over repeat: with
     * shuffle on and REPEAT_CURRENT set the result is still 0. With shuffle off, any repeat value
     * other than REPEAT_CURRENT, including none, reads as 1.
     */
    private int getPlayMode() {
        if (PlaylistManager.getShuffleModeValue() != LocalMusicService.SHUFFLE_NONE) {
            return 0;
        }
        return PlaylistManager.getRepeatModeValue() == LocalMusicService.REPEAT_CURRENT ? 2 : 1;
    }

    private void showPlayMode() {
        int mode = getPlayMode();
        tvPlayMode.setText(MODE_NAMES[mode]);
        ivPlayMode.setImageResource(MODE_ICONS[mode]);
    }

    void onPlayModeClick() {
        // Steps to the next index and wraps: 0 goes to 1, 1 to 2, and 2 back to 0.
        int mode = (getPlayMode() + 1) % MODE_NAMES.length;
        // Both values are written on every tap so the pair always matches one index: 0 gives
        // SHUFFLE_NORMAL with REPEAT_ALL, 1 gives SHUFFLE_NONE with REPEAT_ALL, 2 gives
        // SHUFFLE_NONE with REPEAT_CURRENT; getPlayMode reads each pair back as the same index.
        PlaylistManager.setShuffleMode(mode == 0 ? LocalMusicService.SHUFFLE_NORMAL : LocalMusicService.SHUFFLE_NONE);
        PlaylistManager.setRepeatMode(mode == 2 ? LocalMusicService.REPEAT_CURRENT : LocalMusicService.REPEAT_ALL);
        // Reads the mode back from PlaylistManager rather than reusing mode, so the label shows
        // what was stored.
        showPlayMode();
    }

    void onClearAllClick() {
        // Asks for confirmation first: the queue is only cleared by ClearQueueOnClickListener on
        // the positive button, while the negative button goes to DismissOnClickListener.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.playqueue_clear_title)
                .positiveText(R.string.playqueue_clear_confirm)
                .negativeText(R.string.playqueue_clear_cancel)
                .onPositive(new ClearQueueOnClickListener(this))
                .onNegative(new DismissOnClickListener(this))
                .show();
    }
}
