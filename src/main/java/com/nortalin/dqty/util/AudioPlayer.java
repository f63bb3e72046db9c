package com.nortalin.dqty.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Plays one local recording for one screen, unlike the process-wide manager.AudioPlayer.
 * mediaPlayer stays null until the first play. The listener gets PLAY_COMPLETE, PLAY_ERROR and,
 * once a second while playing, PLAY_TIME_CHANGE.
 */
public class AudioPlayer {

    /** 播放完成 */
    public static final int PLAY_COMPLETE = 5;
    /** 播放失败 */
    public static final int PLAY_ERROR = 6;
    /** 播放进度变化 */
    public static final int PLAY_TIME_CHANGE = 7;

    public MediaPlayer mediaPlayer;

    private Subscription timer;
    private OnRecordEventListener onRecordEventListener;

    public void setOnRecordEventListener(OnRecordEventListener listener) {
        this.onRecordEventListener = listener;
    }

    public void play(String path) {
        play(path, 0);
    }

    /**
     * Loads path into a fresh player and starts at startMs. A failure releases the player, so
     * mediaPlayer is null again, and reports PLAY_ERROR.
     */
    public void play(String path, int startMs) {
        LogUtil.d("play path:" + path + " start:" + startMs);
        stopTimer();
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.d("onCompletion");
                stopTimer();
                notifyEvent(PLAY_COMPLETE);
            }
        });
        // Returning true keeps MediaPlayer from also calling the completion listener.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d("media player error. what:%d,extra:%d", what, extra);
                stopTimer();
                release();
                notifyEvent(PLAY_ERROR);
                return true;
            }
        });
        try {
            // The file is local, so it is prepared synchronously and seekTo works right after.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            if (startMs > 0) {
                mediaPlayer.seekTo(startMs);
            }
            mediaPlayer.start();
            startTimer();
        } catch (Exception e) {
            LogUtil.e(e);
            release();
            notifyEvent(PLAY_ERROR);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        stopTimer();
    }

    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            startTimer();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 0 when nothing has been played yet.
     */
    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
        }
    }

    /**
     * 每间隔一秒发送进度. A running timer is replaced, so calling it twice keeps one ticker.
     */
    public void startTimer() {
        stopTimer();
        timer = Observable.interval(1000L, TimeUnit.MILLISECONDS)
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
                        if (isPlaying()) {
                            notifyEvent(PLAY_TIME_CHANGE);
                        }
                    }
                });
    }

    public void stopTimer() {
        if (timer != null) {
            timer.unsubscribe();
            timer = null;
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void notifyEvent(int state) {
        if (onRecordEventListener != null) {
            onRecordEventListener.onRecordEvent(state);
        }
    }

    public interface OnRecordEventListener {
        /**
         * state is PLAY_COMPLETE, PLAY_ERROR or PLAY_TIME_CHANGE.
         */
        void onRecordEvent(int state);
    }
}
