// Stand-in for Facebook Audience Network (an ad service that can't be had here): the callbacks
// of a full-screen ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
