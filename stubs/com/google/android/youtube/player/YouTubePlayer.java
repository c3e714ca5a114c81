// Stand-in for the YouTube Android Player API's player (not served): no video is played.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    // Sets the player style.
    void b(int style);

    // Adds a fullscreen control flag.
    void d(int flag);

    // Cues the video with this id.
    void a(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
