/*
 * Parses LRC text into parallel arrays of start times and lines, sorted by time, and draws them
 * centred with the current line in the middle of the view. setPosition picks the current line from
 * a playback time. setPlayable starts a runnable that feeds it the player's position every 300 ms
 * until it is stopped or the view leaves its window. Highlighting and scrolling both follow
 * current alone.
 */
package com.renbevo.freemusic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renbevo.freemusic.PlaylistManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws LRC lyrics line by line, the line at the playback position highlighted in the middle.
 */
public class LyricView extends View {

    /**
     * Minutes, seconds and an optional fraction after a dot or colon. Metadata tags containing
     * letters do not match.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
    private static final long UPDATE_INTERVAL_MS = 300;

    private long[] times = new long[0];
    private String[] lines = new String[0];
    /**
     * Index into times and lines, -1 before the first timestamp.
     */
    private int current = -1;
    private int textColor = Color.GRAY;
    private int highLightTextColor = Color.WHITE;
    private boolean touchable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size, used as the spacing between baselines.
     */
    private final float lineHeight;

    /**
     * Reschedules itself after each update, so one post keeps it running.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            setPosition(PlaylistManager.getPosition());
            postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    public LyricView(Context context) {
        super(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = paint.getTextSize() * 2;
    }

    /**
     * Takes LRC text: rows of one or more [mm:ss.xx] tags followed by the line; other rows are skipped.
     */
    public void setLyrics(String lrc) {
        TreeMap<Long, String> timed = new TreeMap<>();
        for (String row : lrc.split("\r?\n")) {
            Matcher matcher = TIME_TAG.matcher(row);
            List<Long> rowTimes = new ArrayList<>();
            int end = 0;
            // Only tags packed at the start of the row count: the first must begin at 0 and each
            // next one where the last ended.
            while (matcher.find() && matcher.start() == end) {
                String fraction = matcher.group(3);
                // [01:23.45] gives 60000 + 23000 + 45 * 1000 / 100 = 83450 ms, and [00:05.5] gives
                // 5500.
                long time = Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000
                        + (fraction == null ? 0 : Long.parseLong(fraction) * 1000 / (long) Math.pow(10, fraction.length()));
                rowTimes.add(time);
                end = matcher.end();
            }
            for (long time : rowTimes) {
                // A row with several tags stores its text once per time. A time seen again keeps
                // the later row's text.
                timed.put(time, row.substring(end).trim());
            }
        }
        times = new long[timed.size()];
        // TreeMap keys and values iterate in the same ascending order, so times[i] belongs to
        // lines[i].
        lines = timed.values().toArray(new String[timed.size()]);
        int i = 0;
        for (long time : timed.keySet()) {
            times[i++] = time;
        }
        current = -1;
        invalidate();
    }

    /**
     * Highlights the last line whose time is not after the position.
     */
    public void setPosition(long positionMs) {
        int line = -1;
        while (line + 1 < times.length && times[line + 1] <= positionMs) {
            line++;
        }
        // Redraws only when the line changes, which keeps the 300 ms polling cheap.
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setHighLightTextColor(int color) {
        highLightTextColor = color;
        invalidate();
    }

    /**
     * While playable the highlighted line follows the playback position.
     */
    public void setPlayable(boolean playable) {
        // Removed first so a repeated call never leaves two chains running.
        removeCallbacks(positionUpdater);
        if (playable) {
            post(positionUpdater);
        }
    }

    /**
     * Touches reach the view (and its click listener) only while it is touchable.
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not touchable, returns false without passing the event on.
        return touchable && super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops polling once the view leaves its window; setPlayable must be called again to
        // restart it.
        removeCallbacks(positionUpdater);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f - lineHeight * Math.max(current, 0);
        for (int i = 0; i < lines.length; i++) {
            float y = centerY + lineHeight * i;
            // Skips lines more than a line height outside the view.
            if (y > -lineHeight && y < getHeight() + lineHeight) {
                paint.setColor(i == current ? highLightTextColor : textColor);
                canvas.drawText(lines[i], getWidth() / 2f, y, paint);
            }
        }
    }
}
