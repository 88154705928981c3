// Stand-in for Google's ads library: an interstitial that "loads" on the next turn of the main
// looper and, when shown, only logs its ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The context is ignored here. Loading always succeeds one looper turn later. show() logs even
 * when nothing is loaded, unlike the real ad.
 */
public class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        Log.d(TAG, "show: interstitial " + mAdUnitId);
        mLoaded = false;
        if (mAdListener != null) {
            mAdListener.onAdOpened();
        }
    }
}
