// Stand-in for Facebook Audience Network (an ad service that can't be had here): a banner that
// shows a plain placeholder with the word "Ad", as wide as its container and as high as its
// AdSize, and loads whenever the device is online.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    /**
     * placementId is ignored here; the real view uses it to pick its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, loaded whenever online, where the real view fetches an ad and calls back
     * later.
     */
    public void loadAd() {
        if (InterstitialAd.online(getContext())) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError());
        }
    }

    public void destroy() {
        listener = null;
    }
}
