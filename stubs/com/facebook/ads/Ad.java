// Stand-in for Facebook Audience Network (an ad service that can't be had here): the ad that
// the listeners' callbacks are given.
package com.facebook.ads;

public interface Ad {
}
