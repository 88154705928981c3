// Stand-in for Google's ads library: a request that carries nothing; only what the activities call.
package com.google.android.gms.ads;

/**
 * The builder takes no options, unlike the library's.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
