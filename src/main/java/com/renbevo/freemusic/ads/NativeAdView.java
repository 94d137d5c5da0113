/*
 * Frame that holds one Facebook native ad view. When given an ad, it inflates the list_facebook
 * layout, fills the icon, title, call-to-action button and AdChoices container from the ad, and
 * replaces any earlier children with it. When given null, it shows a fallback layout until
 * showNativeAd is called.
 */
package com.renbevo.freemusic.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.tubelistening.freemusic.R;

/**
 * Frame that shows a Facebook native ad, or a
 * fallback ad view when no native ad is given.
 */
public class NativeAdView extends FrameLayout  {
	
    private LayoutInflater inflater;
    private int cachedWidth = 0;

    public NativeAdView(Context context, NativeAd nativeAd){ 
        super(context);
        // With no native ad the fallback ad layout fills this frame and the inflater is kept for a
        // later showNativeAd call.
        if (nativeAd == null) {
            inflater = LayoutInflater.from(context);
            NativeAdCache.AdHelper.getAdViewInGroup(context, this, NativeAdCache.AdHelper.fallbackAdLayout);
        } else { 
            inflater = LayoutInflater.from(context); 
            showNativeAd(nativeAd);
        }
    }

    public void showNativeAd(final NativeAd nativeAd){ 
        // Read once from the display metrics and kept for the life of this view.
        if(cachedWidth == 0) cachedWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        View adView = inflater.inflate(R.layout.list_facebook, null);
        bindNativeAd(nativeAd, adView);
        // Clears whatever was shown before, including the fallback layout, so the frame holds
        // exactly one ad view.
        removeAllViews();
        addView(adView);
    }

    public void bindNativeAd(final NativeAd nativeAd, View adView) {
        // A null ad leaves the inflated layout unfilled.
        if(nativeAd != null){
            ImageView ivIcon = (ImageView) adView.findViewById(com.facebook.ads.R.id.icon);
            TextView tvTitle = (TextView) adView.findViewById(com.facebook.ads.R.id.title);
            Button ctaButton = (Button) adView.findViewById(R.id.cta);
            ViewGroup adChoice = (ViewGroup) adView.findViewById(R.id.ad_choice_container);

            tvTitle.setText(nativeAd.getAdTitle());
            ctaButton.setText(nativeAd.getAdCallToAction());
            AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
            // Inserted at index 0 so the AdChoices view comes before any children the container
            // already has.
            adChoice.addView(adChoicesView, 0);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), ivIcon);
            // Only the call-to-action button is registered, so only it triggers the ad's click.
            nativeAd.registerViewForInteraction(ctaButton);
        }
    }
}
