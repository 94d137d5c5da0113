// Stand-in for the Audience Network SDK (com.facebook.ads) view of this name, which is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The ad-choices badge of a native ad; here an empty frame.
 */
public class AdChoicesView extends FrameLayout {

    /**
     * Both arguments are ignored here; the SDK's view shows the ad's AdChoices icon from them.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
