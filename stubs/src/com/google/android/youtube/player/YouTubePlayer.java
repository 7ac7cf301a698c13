/* Stand-in for the YouTube Android Player API, which no registry serves: the calls the app makes. */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    boolean isPlaying();

    void play();

    void pause();

    void release();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Only UNKNOWN here, while the real ErrorReason lists many reasons, and the real interface has
     * far more methods.
     */
    enum ErrorReason {
        UNKNOWN
    }
}
