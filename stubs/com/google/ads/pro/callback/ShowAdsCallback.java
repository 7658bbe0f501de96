// Stand-in for the maker's ads library (com.google.ads.pro.callback.ShowAdsCallback), which no
// registry serves. Java, so that callers may override onShowFailed with String or String?.
package com.google.ads.pro.callback;

public abstract class ShowAdsCallback {
    public void onShowSuccess() {
    }

    public void onShowFailed(String message) {
    }

    public void onAdClosed() {
    }

    public void onGetReward(int amount, String type) {
    }
}
