// Stand-in for Facebook Audience Network (an ad service that can't be had here): the callbacks
// of an ad's load and use.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
