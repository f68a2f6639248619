package com.valnedor.sg.channel8news.videoplayer;

/**
 * VideoPlayer is a standard interface for Video Player.
 */
public interface VideoPlayer {
    /**
     * Set video URL for player to play video from
     *
     * @param url URL of video
     */
    void setVideoPath(String url);

    /**
     * Let you add callback to video player.
     *
     * @param playerCallback implemented VideoPlayer.PlayerCallback
     */
    void addPlayerCallback(VideoPlayer.PlayerCallback playerCallback);

    /**
     * Let you remove callback from player
     *
     * @param playerCallback implemented VideoPlayer.PlayerCallback
     */
    void removePlayerCallback(VideoPlayer.PlayerCallback playerCallback);

    /**
     * Tell the player to start playing
     */
    void play();

    /**
     * Tell the player to pause
     */
    void pause();

    /**
     * Tell the player to seek in the video by millisecond
     *
     * @param milliSeconds you want to seek in
     */
    void seekTo(int milliSeconds);

    /**
     * Stop video playback
     */
    void stopPlayback();

    /**
     * Get current playhead position (by millisecond)
     */
    int getCurrentPosition();

    /**
     * Get duration of video (by millisecond)
     */
    int getDuration();

    boolean isPlaying();

    void disablePlaybackControls();

    void enablePlaybackControls();

    /**
     * VideoPlayer.PlayerCallback is the callback of video player event
     */
    interface PlayerCallback {
        /**
         * Tell you that player is starting playing
         */
        void onPlay();

        /**
         * Tell you that player is pausing
         */
        void onPause();

        /**
         * Tell you that player is resuming playing
         */
        void onResume();

        /**
         * Tell you that player is playing completion
         */
        void onCompleted();

        void onError();
    }
}
