// Stand-in for the Audience Network SDK (com.facebook.ads) class of this name, which is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * No ad network serves native ads here, so an ad has no content of its own: its getters answer
 * null, and a caller that needs content (a test) overrides them.
 */
public class NativeAd implements Ad {

    /**
     * Both arguments are dropped here; the SDK's ad keeps them for loading.
     */
    public NativeAd(Context context, String placementId) {
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    /** Nothing to open on a click: there is no ad network. */
    public void registerViewForInteraction(View view) {
    }

    /** Nothing is downloaded here; the view keeps what it shows. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public static class Image {
    }
}
