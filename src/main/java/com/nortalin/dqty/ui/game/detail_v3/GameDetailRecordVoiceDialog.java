/*
 * Records a voice draft for a match. show first checks the microphone permission, then showDialog
 * opens a dialog whose action button toggles between startRecording and stopRecording; a non-null
 * recorder means a recording is running. A one-second ticker updates the elapsed time and stops
 * the recording at 60 s. A stop at 3 s or later renames the temporary file, writes the draft to
 * preferences and opens GameDetailMyMatchRecordActivity. A shorter or failed stop, or dismissing
 * the dialog mid-recording, deletes the file instead.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Records a voice comment on a match not started yet. The finished recording becomes the pending
 * draft in the "mUserRecord" preferences ("audio_path", "extra_data" = the match as JSON,
 * "elpased" = length in ms), which GameDetailMyMatchRecordActivity plays back and submits.
 */
public class GameDetailRecordVoiceDialog {

    /**
     * Lets the permission callback recognise the answer to this dialog's own request.
     */
    private static final int REQUEST_RECORD_AUDIO = 301;
    /**
     * A stop before this many milliseconds discards the file as too short.
     */
    private static final long MIN_LENGTH_MS = 3000;
    /**
     * The ticker stops the recording once this length is reached, and the stored length is capped
     * to it.
     */
    private static final long MAX_LENGTH_MS = 60000;

    private BaseActivity activity;
    private MatchListBean match;
    private Dialog dialog;
    private TextView timeView;
    private TextView actionView;
    private MediaRecorder recorder;
    private File audioFile;
    /**
     * Set from elapsedRealtime, which keeps counting through deep sleep.
     */
    private long startedAt;
    private Subscription ticker;

    public void show(final BaseActivity activity, final MatchListBean match, final boolean supportUpDown) {
        if (match == null) {
            ToastUtil.getInstance().show("数据错误，请稍后再试");
            return;
        }
        this.activity = activity;
        this.match = match;
        // When checkReadPermission returns true the dialog opens at once; when it returns false,
        // the code waits for the activity's permission callback set below.
        if (activity.checkReadPermission(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO)) {
            showDialog(supportUpDown);
            return;
        }
        // Answers with other request codes are ignored, and an empty grantResults, which Android
        // delivers when the request is interrupted, counts as a denial.
        activity.setOnRequestPermissionResultListener(new BaseActivity.OnRequestPermissionResultListener() {
            @Override
            public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                if (requestCode != REQUEST_RECORD_AUDIO) {
                    return;
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showDialog(supportUpDown);
                } else {
                    ToastUtil.getInstance().show("录音需要麦克风权限");
                }
            }
        });
    }

    private void showDialog(boolean supportUpDown) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_record_voice, null);
        ((TextView) view.findViewById(R.id.record_voice_teams)).setText(match.getHomeTeamName() + "  VS  " + match.getGuestTeamName());
        ((TextView) view.findViewById(R.id.record_voice_hint)).setText(supportUpDown
                ? "本场为悬赏比赛，点评审核通过即可获得奖励"
                : "说说你对本场比赛的看法，最长60秒");
        timeView = view.findViewById(R.id.record_voice_time);
        actionView = view.findViewById(R.id.record_voice_action);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recorder doubles as the recording flag, since a failed start and every release
                // leave it null, so the same button starts again.
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        view.findViewById(R.id.record_voice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A new Dialog is created on each showDialog, before any listener above can call dismiss
        // on it.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside taps do not close the dialog, but the cancel button and the back key still
        // dismiss it through the listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // closing while recording drops the recording
                if (recorder != null) {
                    // Released without stop, and the partial file is deleted so that no unfinished
                    // recording remains.
                    releaseRecorder();
                    audioFile.delete();
                }
            }
        });
        dialog.show();
    }

    private void startRecording() {
        // Falls back to the internal cache when getExternalCacheDir returns null because external
        // storage is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // For match 123 this is match_voice_123.tmp.m4a, which is renamed to match_voice_123.m4a
        // only after a kept stop.
        audioFile = new File(dir, "match_voice_" + match.getMatchId() + ".tmp.m4a");
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, format, encoder and output file set in this order before
        // prepare and start; any other order throws IllegalStateException.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(e);
            // On failure the recorder is released and nulled, so the button stays in start mode
            // and no ticker has been started.
            releaseRecorder();
            ToastUtil.getInstance().show("录音启动失败");
            return;
        }
        // Set only after start succeeds, so elapsed times measure actual recording.
        startedAt = SystemClock.elapsedRealtime();
        actionView.setText("结束录音");
        timeView.setText("00:00");
        // interval emits on a background scheduler, and observeOn moves each tick to the main
        // thread where the views may be changed.
        ticker = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        long elapsed = SystemClock.elapsedRealtime() - startedAt;
                        // Whole seconds, truncated: 65400 ms gives 65 s, shown as 01:05.
                        int seconds = (int) (elapsed / 1000);
                        timeView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                        // The check runs after the label update, so the stop can land slightly
                        // past 60 s; the stored length is capped back to 60000.
                        if (elapsed >= MAX_LENGTH_MS) {
                            stopRecording();
                        }
                    }
                });
    }

    private void stopRecording() {
        // Measured before stop, so the time stop takes to finish the file is not counted.
        long elapsed = SystemClock.elapsedRealtime() - startedAt;
        boolean saved;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, and
            // that case is handled like a too-short recording.
            recorder.stop();
            saved = true;
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            LogUtil.e(e);
            saved = false;
        }
        releaseRecorder();
        actionView.setText("开始录音");
        // For example, a stop at 2500 ms is below 3000, so the file is deleted and any earlier
        // draft in preferences stays unchanged.
        if (!saved || elapsed < MIN_LENGTH_MS) {
            audioFile.delete();
            ToastUtil.getInstance().show("录音时间太短");
            return;
        }
        File target = new File(audioFile.getParentFile(), "match_voice_" + match.getMatchId() + ".m4a");
        // If the rename fails, the .tmp file is kept and its path is the one stored.
        if (audioFile.renameTo(target)) {
            audioFile = target;
        }
        // The key names, including elpased, are what the draft's reader looks up, so they must
        // stay exactly as written.
        SharedPreferences sp = activity.getSharedPreferences("mUserRecord", Context.MODE_PRIVATE);
        // commit writes synchronously, so the draft is on disk before the next screen opens and
        // reads it.
        sp.edit()
                .putString("audio_path", audioFile.getAbsolutePath())
                .putString("extra_data", JsonUtils.toJson(match))
                .putLong("elpased", Math.min(elapsed, MAX_LENGTH_MS))
                .commit();
        // releaseRecorder has already nulled recorder, so the dismiss listener leaves the saved
        // file alone.
        dialog.dismiss();
        // review, play back and submit there
        GameDetailMyMatchRecordActivity.startMe(activity);
    }

    private void releaseRecorder() {
        // The ticker is stopped first, so no later tick can call stopRecording on a released
        // recorder.
        if (ticker != null) {
            ticker.unsubscribe();
            ticker = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
