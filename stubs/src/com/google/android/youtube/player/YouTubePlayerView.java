/*
 * Stand-in for the YouTube Android Player API, which no registry serves. It renders nothing: the
 * view is a plain frame, and its player only keeps the loaded video and whether it plays.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    public static class Player implements YouTubePlayer {
        public String videoId;
        public boolean playing;
        public boolean released;
        private PlayerStateChangeListener listener;

        /** Reports loading, loaded and started later on the main looper, as a real player does. */
        @Override
        public void loadVideo(final String videoId) {
            this.videoId = videoId;
            playing = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    playing = true;
                    if (listener != null) {
                        listener.onLoading();
                        listener.onLoaded(videoId);
                        listener.onVideoStarted();
                    }
                }
            });
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void release() {
            released = true;
            playing = false;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }
    }
}
