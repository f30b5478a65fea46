/*
 * Shows the splash layout while an Audience Network interstitial loads, then after six seconds
 * either shows the ad or opens MainActivity directly. If the ad is shown, its dismiss callback
 * opens MainActivity, so both paths end on the main screen and finish the splash. onDestroy
 * cancels the pending delayed check and destroys the ad.
 */
package com.quarizo.martsjoyusa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Splash extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    /**
     * Created with the activity on the main thread, so the delayed runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                // Dismissal is the only ad callback that moves on, and finish keeps Back from
                // returning to the splash.
                Splash.this.startActivity(mainIntent);
                Splash.this.finish();
            }

            // A load failure does nothing here; the delayed check then sees isAdLoaded() as false
            // and opens MainActivity directly.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
        // Becomes 6 * 1000 = 6000 ms in postDelayed below.
        int secondsDelayed = 6;
        // After the delay, show the ad if it has loaded, otherwise go straight to the main screen
        handler.postDelayed(new Runnable() {
            public void run() {
                // An ad that finishes loading after the six seconds is not shown.
                if(interstitialAd != null && interstitialAd.isAdLoaded() ) {
                    interstitialAd.show();
                } else {
                    Intent mainIntent = new Intent(Splash.this, MainActivity.class);
                    Splash.this.startActivity(mainIntent);
                    Splash.this.finish();
                }
            }
        }, secondsDelayed * 1000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, so leaving the splash early does not later
        // start MainActivity from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
}
