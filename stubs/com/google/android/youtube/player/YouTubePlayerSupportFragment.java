// Stand-in for the YouTube Android Player API's player fragment (not served): no video is played.
// initialize reports success with a fresh player, and the cued video id shows in the fragment's
// view.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView videoView;
    private String cuedVideo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new TextView(inflater.getContext());
        videoView.setText(cuedVideo);
        return videoView;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            // Style and control flags change nothing where no video plays.
            @Override
            public void b(int style) {
            }

            @Override
            public void d(int flag) {
            }

            @Override
            public void a(String videoId) {
                cuedVideo = videoId;
                if (videoView != null) {
                    videoView.setText(videoId);
                }
            }
        }, false);
    }
}
