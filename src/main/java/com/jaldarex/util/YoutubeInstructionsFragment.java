/*
 * Fragment that plays a given video through the YouTube Player API. playVideo initializes the
 * player with the API key from resources. On success it keeps and configures the player, and it
 * passes the video id only to a player that was not restored. On a user-recoverable failure it
 * shows the library's error dialog.
 */
package com.jaldarex.util;

import com.jaldarex.pushupsworkout.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YoutubeInstructionsFragment extends YouTubePlayerSupportFragment {

    YouTubePlayer player;

    public void playVideo(final String ytUrl){
        initialize(getString(R.string.youtube_api_key), new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                player = youTubePlayer;
                player.b(1);
                player.d(4);
                player.d(2);

                // A restored player keeps its earlier state, so the video id is passed only when
                // the player starts fresh.
                if(!wasRestored){
                    player.a(ytUrl);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                if(youTubeInitializationResult.isUserRecoverableError()){
                    // The dialog is shown over the hosting activity with request code 1; failures
                    // that are not user-recoverable are ignored.
                    youTubeInitializationResult.getErrorDialog(getActivity(),1).show();
                }
            }
        });
    }
}
