// Stand-in for the maker's ads library (com.google.ads.pro.callback.LoadAdsCallback), which no
// registry serves. Java, so that callers may override onLoadFailed with String or String?.
package com.google.ads.pro.callback;

public abstract class LoadAdsCallback {
    public void onLoadSuccess() {
    }

    public void onLoadFailed(String message) {
    }
}
