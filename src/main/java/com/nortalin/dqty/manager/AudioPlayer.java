/*
 * Wraps one shared MediaPlayer in a lazily created singleton that remembers which URL is loaded
 * and whether asynchronous preparation is still running. play loads a new URL with prepareAsync,
 * and the prepared callback starts it; calling play again with the same URL resumes it instead. A
 * one-second Rx timer, started in the constructor, pushes progress to the registered listeners on
 * the main thread while something is playing. State changes from play, pause and the player's
 * error, completion and prepared callbacks all go to the same listener set through
 * notifyListeners.
 */
package com.nortalin.dqty.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.nortalin.dqty.util.LogUtil;
import com.google.common.collect.Sets;

import rx.Subscriber;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioPlayer {

    /**
     * volatile lets the double-checked null test in getInstance see a fully built instance without
     * taking the lock.
     */
    private static volatile AudioPlayer instance;

    private final MediaPlayer mediaPlayer;
    private String currentUrl;
    /**
     * True from prepareAsync until onPrepared or onError; while it is set, play with the same URL
     * does nothing, because start is not allowed before preparation ends.
     */
    private boolean preparing;

    private AudioPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d("media player error. what:%d,extra:%d", what, extra);
                preparing = false;
                notifyListeners(false, true);
                // Returning false tells MediaPlayer the error was not handled, so Android then
                // also calls the completion listener and listeners can get a second (false, true)
                // notification.
                return false;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.d("onCompletion");
                notifyListeners(false, true);
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.d("onPrepared");
                preparing = false;
                mp.start();
                // Reports the real isPlaying value after start, so listeners learn whether
                // playback actually began.
                notifyListeners(mediaPlayer.isPlaying(), false);
            }
        });

        // 定时器
        // 每间隔一秒发送进度
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e(throwable);

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mediaPlayer.isPlaying()) {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            double percent = 0;
                            double duration = mediaPlayer.getDuration();
                            // getDuration can report -1 when the length is unknown, and 0 would
                            // divide by zero; in both cases percent stays 0. Example: position
                            // 30000 ms of 120000 ms gives 0.25, a fraction and not a percentage.
                            if (duration != -1 && duration != 0) {
                                percent = currentPosition / duration;
                            }
                            for (PlayerListener listener : listeners) {
                                listener.onProgress(currentUrl, currentPosition, percent, duration);
                            }
                        }
                    }
                });
    }


    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public void play(String url) {
        LogUtil.d("play url:" + url);
        if (url == null) {
            LogUtil.w("url is null");
            return;
        }
        // Same URL: resume, unless it is still preparing, in which case the pending onPrepared
        // will start it.
        if (url.equals(currentUrl)) {
            if (preparing) {
                return;
            }
            mediaPlayer.start();
            notifyListeners(mediaPlayer.isPlaying(), false);
        } else {
            // Runs before currentUrl changes, because notifyListeners reports the current URL, so
            // the old track is reported as stopped.
            if (!TextUtils.isEmpty(currentUrl)) {
                // 换歌曲的时候，以前的歌曲停止播放
                notifyListeners(false, false);
            }
            // MediaPlayer must be reset before setDataSource can be called again on a used player.
            mediaPlayer.reset();
            currentUrl = url;
            try {
                mediaPlayer.setDataSource(url);
                preparing = true;
                mediaPlayer.prepareAsync();
                // Reports playing=true straight away, before preparation finishes, so listeners
                // can show the new URL as active while it loads.
                notifyListeners(true, false);
            } catch (Exception e) {
                LogUtil.e(e);
                preparing = false;
                // Listeners are told the failed URL stopped while currentUrl still names it; only
                // after that is it cleared.
                notifyListeners(false, false);
                mediaPlayer.reset();
                currentUrl = null;
            }
        }
    }


    /**
     * Listeners are held in a plain HashSet; adding the same listener twice keeps one entry.
     */
    private HashSet<PlayerListener> listeners = Sets.newHashSet();

    public void togglePlay(String url) {
        LogUtil.d("toggle url:" + url);
        // A loaded but paused URL counts as not playing, so it resumes through play.
        if (isUrlPlaying(url)) {
            pause();
        } else {
            play(url);
        }
    }

    /**
     * When anything is playing, the url argument is ignored and the loaded track seeks to
     * progress, in milliseconds; otherwise url starts playing from the beginning or resumes.
     */
    public void seekOrPlay(String url, int progress) {
        if (isPlaying()) {
            mediaPlayer.seekTo(progress);
        } else {
            play(url);
        }
    }

    public boolean isUrlPlaying(String url) {
        if (url == null) {
            LogUtil.w("url is null");
            return false;
        }
        if (url.equals(currentUrl)) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Clears the loaded URL without notifying listeners, so the next play of any URL loads it
     * again.
     */
    public void reset() {
        LogUtil.d("reset");
        mediaPlayer.reset();
        currentUrl = null;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(boolean playing, boolean isEnd) {
        for (PlayerListener listener : listeners) {
            listener.onStateChanged(currentUrl, playing, isEnd);
        }
    }

    public void pause() {
        LogUtil.d("pause");
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Listeners are notified even when nothing was playing.
        notifyListeners(mediaPlayer.isPlaying(), false);
    }

    public void removeListener(PlayerListener onBufferUpdateListener) {
        if (onBufferUpdateListener == null) {
            return;
        }
        listeners.remove(onBufferUpdateListener);
    }

    /**
     * Both callbacks carry the URL, so one listener can follow several items and react only to its
     * own.
     */
    public interface PlayerListener {
        /**
         * 间隔一秒发送一次播放进度
         */
        void onProgress(String url, long currentProgress, double percent, double total);

        /**
         * 状态改变的时候
         */
        void onStateChanged(String url, boolean isPlaying, boolean isEnd);
    }
}
