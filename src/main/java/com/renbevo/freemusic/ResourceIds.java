package com.renbevo.freemusic;

import com.tubelistening.freemusic.R;

/**
 * Resource ids that views read by index.
 */
public final class ResourceIds {

    /**
     * A view reading these attributes by index depends on the order noted below.
     */
    public static final class StyleableIds {
        /** Indices 0-6: max, progress, secondaryProgress, secondaryFullWidth, barCornerRadius, progressColor, secondaryProgressColor. */
        public static final int[] MyHorizontalProgressBar = R.styleable.MyHorizontalProgressBar;
    }
}
