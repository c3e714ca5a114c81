// Stand-in for the Google Mobile Ads SDK's full-screen ad callback. onAdShowedFullScreenContent() is
// called once the ad has shown, onAdDismissedFullScreenContent() once it is closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
