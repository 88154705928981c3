// Stand-in for Google's ads library: the callbacks the activities override, each doing nothing here.
package com.google.android.gms.ads;

/**
 * Nothing in these stubs calls onAdFailedToLoad or onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
