/*
 * Builds two views inside the given CoordinatorLayout: the inflated panel and a LyricView that
 * starts zero pixels high at the bottom. Each ItemChangeEvent refreshes title, artist and the
 * play/pause icon from PlaylistManager, and a changed audio id cancels any pending lyrics request
 * and starts a new one on the lyrics adapter. Opening and closing set the start and end height and
 * translation fields, then run a PanelSlideAnimation built with this panel. release drops the
 * event registration and any lyrics request.
 */
package com.renbevo.freemusic;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevo.freemusic.event.ItemChangeEvent;
import com.renbevo.freemusic.mvp.contract.LyricsContract;
import com.renbevo.freemusic.util.ThemeUtils;
import com.renbevo.freemusic.widget.LyricView;
import com.tubelistening.freemusic.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Now-playing panel at the bottom of the start screen: title, artist and play/pause; a tap slides
 * the playing song's lyrics open above it, a tap on the lyrics slides them back.
 */
public class PlayerPanel implements View.OnClickListener {

    private static final long SLIDE_DURATION_MS = 300;

    /**
     * The start and end height and translation fields describe the current slide; they are set
     * just before each call to slide, whose animation is built with this panel.
     */
    Context context;
    LyricView lyricView;
    int startHeight;
    int endHeight;
    float startTranslationY;
    float endTranslationY;

    private final CoordinatorLayout root;
    private final View panelView;
    private final TextView titleView;
    private final TextView artistView;
    private final ImageView playPauseView;
    private final LyricsContract.Adapter lyricsAdapter;
    private Subscription lyricsSubscription;
    /**
     * Id whose lyrics were last requested; it starts at -1, so the first update loads lyrics for
     * any other id.
     */
    private long audioId = -1;
    /**
     * Whether the last slide opened the lyrics; panel clicks choose between opening and closing by
     * it.
     */
    private boolean lyricsOpen;

    /**
     * The panel is inflated without attaching and then added, so it gets the root's layout params.
     * The lyric view is added after it, zero high at the bottom, with the theme's background
     * colour (0 if unset) behind its text.
     */
    public PlayerPanel(Activity activity, CoordinatorLayout root) {
        this.context = activity;
        this.root = root;
        this.lyricsAdapter = ((AppApplication) activity.getApplication()).getAppComponent().lyricsAdapter();

        panelView = LayoutInflater.from(activity).inflate(R.layout.player_panel, root, false);
        titleView = (TextView) panelView.findViewById(R.id.panel_title);
        artistView = (TextView) panelView.findViewById(R.id.panel_artist);
        playPauseView = (ImageView) panelView.findViewById(R.id.panel_play_pause);
        panelView.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        root.addView(panelView);

        lyricView = new LyricView(activity);
        lyricView.setTextColor(ThemeUtils.getTextColor(activity));
        TypedArray background = activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        lyricView.setBackgroundColor(background.getColor(0, 0));
        background.recycle();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.gravity = Gravity.BOTTOM;
        root.addView(lyricView, params);

        // Events are delivered on the main thread since update touches views; registering under
        // this lets release unregister it. The update call after it fills the panel for whatever
        // is already loaded.
        EventBus.getInstance().register(this, EventBus.getInstance().observe(ItemChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ItemChangeEvent>() {
                    @Override
                    public void call(ItemChangeEvent event) {
                        update();
                    }
                }));
        update();
    }

    @Override
    public void onClick(View view) {
        if (view == playPauseView) {
            PlaylistManager.togglePlayback();
            // Refreshes the icon at once instead of waiting for a change event.
            updatePlayPause();
        } else if (lyricsOpen) {
            onLyricViewClick();
        } else {
            // The lyrics grow from nothing to fill the root above the panel.
            lyricsOpen = true;
            startHeight = 0;
            // Example: root 1600 px, panel 200 px: the lyrics grow from 0 to 1400 px and move up
            // 200 px, so their bottom meets the panel's top.
            endHeight = root.getHeight() - panelView.getHeight();
            startTranslationY = 0;
            endTranslationY = -panelView.getHeight();
            slide(new PanelAnimationListener(this));
        }
    }

    /**
     * Slides the lyrics back behind the panel.
     */
    void onLyricViewClick() {
        // Playback and touch on the lyrics are switched off before the slide back.
        lyricsOpen = false;
        lyricView.setPlayable(false);
        lyricView.setTouchable(false);
        lyricView.setOnClickListener(null);
        // Starts from the current height and translation, so closing works from wherever the
        // opening slide left the view.
        startHeight = lyricView.getHeight();
        endHeight = 0;
        startTranslationY = lyricView.getTranslationY();
        endTranslationY = 0;
        slide(null);
    }

    public void release() {
        EventBus.getInstance().unregister(this);
        // Cancels a pending lyrics request so its answer can't reach the view after release.
        if (lyricsSubscription != null) {
            lyricsSubscription.unsubscribe();
        }
        lyricView.setPlayable(false);
    }

    /**
     * listener may be null, as when closing.
     */
    private void slide(Animation.AnimationListener listener) {
        Animation animation = new PanelSlideAnimation(this);
        animation.setDuration(SLIDE_DURATION_MS);
        animation.setAnimationListener(listener);
        lyricView.startAnimation(animation);
    }

    /**
     * Text and icon refresh on every event; lyrics reload only when the audio id changed, so play
     * and pause events fetch nothing.
     */
    private void update() {
        titleView.setText(PlaylistManager.getTrackTitle());
        artistView.setText(PlaylistManager.getTrackArtist());
        updatePlayPause();
        long id = PlaylistManager.getAudioId();
        if (id != audioId) {
            audioId = id;
            loadLyrics();
        }
    }

    private void updatePlayPause() {
        playPauseView.setImageResource(PlaylistManager.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void loadLyrics() {
        // Unsubscribing the previous request keeps a late answer for the old track from replacing
        // the new one's lyrics.
        if (lyricsSubscription != null) {
            lyricsSubscription.unsubscribe();
        }
        // Old lyrics are cleared first, so the previous track's text never shows for the new one;
        // a negative id leaves them empty.
        lyricView.setLyrics("");
        if (audioId < 0) {
            return;
        }
        // Looks up by the loaded track's title, artist and duration; the request runs on the io
        // scheduler, and its text, or an empty one on error, is set on the main thread.
        lyricsSubscription = lyricsAdapter.getLyrics(PlaylistManager.getTrackTitle(), PlaylistManager.getTrackArtist(), PlaylistManager.getDuration())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String lrc) {
                        lyricView.setLyrics(lrc);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        lyricView.setLyrics("");
                    }
                });
    }
}
