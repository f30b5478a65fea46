// Stand-in for Facebook Audience Network (an ad service that can't be had here): the error that
// onError reports when an ad can't load.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the real AdError.
 */
public class AdError {
}
