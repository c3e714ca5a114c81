// Stand-in for the Google Mobile Ads SDK's full-screen ad callback. e() is called once the ad has
// shown, onAdDismissedFullScreenContent() once it is closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void e() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
