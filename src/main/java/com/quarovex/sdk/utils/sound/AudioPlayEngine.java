/*
 * Plays one audio URL at a time through a single shared MediaPlayer and mirrors playback in an
 * optional ProgressBar, an animation view and a PlayListener. play() either toggles the current
 * track when given the same URL, or releases the old player and prepares a new one asynchronously.
 * The prepared, completion and error callbacks then start or stop playback, notify the listener
 * and post animation messages. All state is static, so every caller, including the singleton from
 * Instance(), shares one player, listener and bar. A main-thread Handler flips isStart, which
 * together with isPlaying keeps background progress threads polling every 100 ms.
 */
package com.quarovex.sdk.utils.sound;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.IOException;

/**
 * 播放封装
 */
public class AudioPlayEngine {

    /**
     * Flag values passed to PlayListener.onPause: FLAG_PLAY_END after natural completion,
     * FLAG_HANDLE_PLAY_END for a pause through this class or a data source that failed to load,
     * and FLAG_ERROR_END from the MediaPlayer error callback.
     */
    public static final int FLAG_PLAY_END = 1;
    public static final int FLAG_HANDLE_PLAY_END = 2;
    public static final int FLAG_HANDLE_FOREVER_PLAY_END = 3;
    public static final int FLAG_ERROR_END = 4;
    private volatile static AudioPlayEngine mAudioPlayEngine;
    /**
     * URL of the loaded track; play() compares against it to choose between toggling and
     * reloading, and destroyMedia() clears it.
     */
    private static String playurl;
    private static String TAG = "AudioPlayEngine";
    private static MediaPlayer mMediaPlayer;
    private static ProgressBar mProgressBar;
    private static PlayListener mPlayListener;
    private static AnimInterface mBindAnimView;
    private static final int MSG_VIEW_PLAY_ANIM = 1;
    private static final int MSG_VIEW_STOP_ANIM = 2;
    private static final int MSG_ERROR_TEXT=3;
    /**
     * Set to true by the play-animation message and to false by the stop-animation message, on
     * pause and before a new track is loaded. The progress loops read it from worker threads.
     */
    private static volatile boolean isStart = true;//播放的状态,这里会有一个时间差  处理真实状态和假相

    /**
     * Lazily creates the singleton with double-checked locking; the volatile field makes the
     * constructed object visible to threads that skip the lock.
     */
    public static AudioPlayEngine Instance() {
        if (null == mAudioPlayEngine) {
            synchronized (AudioPlayEngine.class) {
                if (null == mAudioPlayEngine) {
                    mAudioPlayEngine = new AudioPlayEngine();
                }
            }
        }
        return mAudioPlayEngine;
    }

    public static boolean continuePlay() {
        return continuePlay(false);
    }

    /**
     * Resumes and returns true only when a player exists and is not playing; returns false when
     * there is no player or it is already playing. isUiCall decides whether the listener hears
     * onStart(true), and each successful resume starts a fresh progress thread.
     */
    public static boolean continuePlay(boolean isUiCall) {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            if (isUiCall && mPlayListener != null) {
                mPlayListener.onStart(true);
            }
            startAnim();
            new Thread(() -> progressLoop()).start();
            return true;
        }
        return false;
    }
    public static boolean pausePlay() {
        return pausePlay(false,FLAG_HANDLE_PLAY_END);
    }

    /**
     * 暂停播放
     */
    public static boolean pausePlay(boolean isUiCall,int code) {
        // Stops the view directly instead of through the handler, so the progress bar keeps its position.
        if (mBindAnimView != null) {
            mBindAnimView.stopAnim();
        }
        // Only a playing player is paused; clearing isStart lets the running progress loop end,
        // since isPlaying also reports false now.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isStart = false;
            if (isUiCall && mPlayListener != null) {
                mPlayListener.onPause(code,true);
            }
            return true;
        }
        return false;
    }
    /**
     * True both when no player exists and when it is paused or finished; isDestroy() tells these
     * cases apart.
     */
    public static boolean isStop() {
        if (mMediaPlayer == null) {
            return true;
        }
        return !mMediaPlayer.isPlaying();
    }

    public static boolean isDestroy() {
        return mMediaPlayer == null;
    }
    public static void startAnim(){
        handler.sendEmptyMessage(MSG_VIEW_PLAY_ANIM);
    }
    public static void stopAnim(){
        handler.sendEmptyMessage(MSG_VIEW_STOP_ANIM);
    }
    /**
     * Sends txt as the message object, to be handled on the main looper.
     */
    public static void toastMsg(String txt){
        handler.obtainMessage(MSG_ERROR_TEXT,txt).sendToTarget();
    }
    /**
     * Runs the loop on the calling thread, so the call returns only after playback has stopped and
     * isStart is false.
     */
    public static void runProgressLoop(){
        progressLoop();
    }
    public static void runProgressTracker(){
        progressTracker();
    }
    /**
     * Because && binds tighter than ||, the loop keeps running while isStart is true even with no
     * player; the inner null check guards the bar update then. Any exception, such as one from
     * querying a released player, ends the loop and is only logged. An interrupt does not stop it,
     * since the sleep's exception is swallowed.
     */
    private static void progressLoop() {
        try {
            while (mMediaPlayer != null && mMediaPlayer.isPlaying() || isStart) {
                if (mProgressBar != null && null!=mMediaPlayer) {
                    mProgressBar.setMax(mMediaPlayer.getDuration());
                    mProgressBar.setProgress(mMediaPlayer.getCurrentPosition());
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "e: " + e);
        }
    }

    /**
     * Same polling as progressLoop(); this is the loop started after a fresh prepare.
     */
    private static void progressTracker() {
        try {
            while (mMediaPlayer != null && mMediaPlayer.isPlaying()||isStart) {
                if (mProgressBar != null && null!=mMediaPlayer) {
                    mProgressBar.setMax(mMediaPlayer.getDuration());
                    mProgressBar.setProgress(mMediaPlayer.getCurrentPosition());
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "e: " + e);
        }
    }

    /**
     * The bar and listener are cleared before destroyMedia(), so neither destroyMedia() nor the
     * queued stop message resets the old bar.
     */
    public void destroy() {
        stopAnim();
        mProgressBar = null;
        mPlayListener = null;
        destroyMedia();
    }

    /**
     * The bar reset here hits whichever bar is still stored, which in play() is the previous
     * track's bar.
     */
    private void destroyMedia(){
        playurl = null;
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if(mProgressBar != null){
            mProgressBar.setProgress(0);
        }
    }
    //开始播放新的资源
    public void play(String urlStr, PlayListener playListener, ProgressBar progressBar) {
        mPlayListener = playListener;
        if (mBindAnimView != null) {
            mBindAnimView.stopAnim();
        }

        // Same URL with a prepared player (duration above zero) acts as a toggle: a paused track
        // resumes, a playing one is paused. The listener gets onStart(true) either way and, when
        // the track was already playing, onPause(FLAG_HANDLE_PLAY_END, true) right after.
        if (playurl != null && playurl.equals(urlStr) && mMediaPlayer!=null && mMediaPlayer.getDuration() > 0) {
            boolean continuePlay = AudioPlayEngine.continuePlay();
            if (mPlayListener != null) {
                mPlayListener.onStart(true);
            }
            if (!continuePlay) {
                if (mPlayListener != null) {
                    mPlayListener.onPause(FLAG_HANDLE_PLAY_END,true);
                }
                AudioPlayEngine.pausePlay();
            }
            return;
        }

        // Cleared before release so progress threads of the old track leave their loop.
        isStart = false;
        destroyMedia();
        mMediaPlayer = new MediaPlayer();

        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setLooping(false);
        try {
            mMediaPlayer.setDataSource(urlStr);
            playurl = urlStr;
        } catch (IOException e) {
            e.printStackTrace();
            if (mPlayListener != null) {
                mPlayListener.onPause(FLAG_HANDLE_PLAY_END,false);
            }
            return;
        }

        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mPlayListener != null) {
                mPlayListener.onBufferingUpdate(mp, percent);
            }
        });
        // Stored only after destroyMedia() has reset the previous bar.
        mProgressBar = progressBar;

        // Playback begins only here, after prepareAsync() completes. startAnim() is posted first
        // and the tracker thread starts after start(), so isPlaying keeps it alive until the main
        // thread sets isStart.
        mMediaPlayer.setOnPreparedListener(mp -> {
            startAnim();
            mMediaPlayer.start();
            if (AudioPlayEngine.mPlayListener != null) {
                mPlayListener.onStart(false);
            }
            new Thread(() -> progressTracker()).start();
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            stopAnim();
            if (AudioPlayEngine.mPlayListener != null) {
                mPlayListener.onPause(FLAG_PLAY_END,true);
            }
        });
        // Returning false makes MediaPlayer call the completion listener next, so the listener
        // receives FLAG_ERROR_END and then FLAG_PLAY_END.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (AudioPlayEngine.mPlayListener != null) {
                mPlayListener.onPause(FLAG_ERROR_END,false);
            }
            // The switch only picks a log line; extra holds the detail code and what the general
            // error type.
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    Log.d(TAG, "MEDIA_ERROR_UNSUPPORTED" + what + "," + extra);
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    Log.d(TAG, "MEDIA_ERROR_MALFORMED" + what + "," + extra);
                    break;
                case MediaPlayer.MEDIA_ERROR_IO:
                    Log.d(TAG, "文件流错误" + what + "," + extra);
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    Log.d(TAG, "MEDIA_ERROR_TIMED_OUT");
                    break;
                default:
                    Log.d(TAG, "未知错误 " + what + "," + extra);
            }
            stopAnim();
            return false;
        });
        mMediaPlayer.prepareAsync();

    }



    /**
     * Runs on the main looper, so the animation view and bar are touched on the UI thread and
     * isStart changes in message order.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VIEW_PLAY_ANIM:
                    isStart=true;
                    if (mBindAnimView != null) {
                        mBindAnimView.startAnim();
                    }
                    break;
                // Unlike the direct stop in pausePlay(), this resets progress to zero and unbinds
                // the animation view.
                case MSG_VIEW_STOP_ANIM:
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(0);
                    }
                    isStart=false;
                    if (mBindAnimView != null) {
                        mBindAnimView.stopAnim();
                        mBindAnimView = null;
                    }
                    break;
            }
        }
    };


    /**
     * Adapter that ignores buffering updates and turns FLAG_ERROR_END into onError(); subclasses
     * still implement onStart. position is only stored here, set by the constructor or
     * setPosition.
     */
    public static abstract class SimplePlayListener implements PlayListener {
        public int position;

        public SimplePlayListener() {
        }

        public SimplePlayListener(int position) {
            this.position = position;
        }

        public void setPosition( int position) {
            this.position = position;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
        @Override
        public void onPause(int flag,boolean callBack) {
            if (flag == FLAG_ERROR_END) {
                onError();
            }
        }

        public abstract void onError();
    }

    /**
     * Called from the main-thread handler, and directly on the caller's thread by play() and
     * pausePlay().
     */
    public interface AnimInterface {
        void startAnim();

        void stopAnim();
    }

    public interface PlayListener {

        /**
         * isResume is true when an existing player resumes or is toggled by play(), false after a
         * new track has been prepared.
         */
        void onStart(boolean isResume);

        /**
         * callBack is true for completion and pauses, false for playback errors and data-source
         * failures.
         */
        void onPause(int flag,boolean callBack);

        void onBufferingUpdate(MediaPlayer mp, int percent);

    }

}
