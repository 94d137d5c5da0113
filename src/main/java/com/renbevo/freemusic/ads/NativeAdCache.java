package com.renbevo.freemusic.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tubelistening.freemusic.R;

public class NativeAdCache {

    public static class AdHelper {

        /**
         * Layout shown when there is no native ad: left unbound, its own texts are the fallback.
         */
        public static int fallbackAdLayout = R.layout.list_facebook;

        /**
         * Inflated with group for its layout params and added as the last child. Callers must not
         * add the returned view again.
         */
        public static View getAdViewInGroup(Context context, ViewGroup group, int layoutId) {
            View adView = LayoutInflater.from(context).inflate(layoutId, group, false);
            group.addView(adView);
            return adView;
        }
    }
}
