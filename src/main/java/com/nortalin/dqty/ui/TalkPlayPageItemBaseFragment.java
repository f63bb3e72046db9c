package com.nortalin.dqty.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.index.ListenVoiceReq;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.JoinPrivilegeEvent;
import com.nortalin.dqty.eventbus.PrivilegeUpdateEvent;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.PlayedExpertsTalkRecorder;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.PrivilageDialogView;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A page with expert / user voice comments. playVoice applies the listening rules; the page's player
 * listener (from getVoiceListener, getPlayListener or getPlayerListener, whichever the page
 * overrides) is added to the shared AudioPlayer while the page's view exists. The page listens to
 * JoinPrivilegeEvent and PrivilegeUpdateEvent, which carry the user's new privilege counters.
 */
public class TalkPlayPageItemBaseFragment extends BaseFragment {

    /**
     * Activity id of the share-to-listen offer shown when the free plays are used up.
     */
    private static final String VOICE_ACT_ID = "F001";

    private AudioPlayer.PlayerListener addedListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addedListener = getVoiceListener();
        if (addedListener != null) {
            AudioPlayer.getInstance().addListener(addedListener);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        AudioPlayer.getInstance().removeListener(addedListener);
        addedListener = null;
        super.onDestroyView();
    }

    /**
     * The page's player listener; by default the one of getPlayListener.
     */
    public AudioPlayer.PlayerListener getVoiceListener() {
        return getPlayListener();
    }

    /**
     * By default the one of getPlayerListener.
     */
    public AudioPlayer.PlayerListener getPlayListener() {
        return getPlayerListener();
    }

    /**
     * A page that shows playback state overrides one of the three listener getters; null means it
     * shows none.
     */
    public AudioPlayer.PlayerListener getPlayerListener() {
        return null;
    }

    /**
     * Plays or pauses a voice comment. voiceId is the match id for an expert voice or the user
     * voice id for a user voice (isUserVoice). Needs a login. A voice that is playing, listened to
     * before (listenThis or recorded on this device) or the user's own toggles at once; any other
     * uses one free play of the day (dayVoice, -1 = unlimited) through the listen request and then
     * plays. With no free play left the share / open-VIP offer is shown.
     */
    public void playVoice(final String voiceId, final String professorId, final String voiceUrl, Boolean listenThis, final boolean isUserVoice) {
        if (StringUtil.isEmpty(voiceUrl)) {
            LogUtil.w("voice url is empty");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || UserManage.redirectToLoginIfNeeded(activity)) {
            return;
        }
        EventTracker.onEvent(activity, "videoPlay", "语言播放");

        AudioPlayer player = AudioPlayer.getInstance();
        boolean ownVoice = !StringUtil.isEmpty(professorId) && professorId.equals(UserManage.getInstance().getUserId2());
        if (player.isUrlPlaying(voiceUrl) || Boolean.TRUE.equals(listenThis) || ownVoice
                || PlayedExpertsTalkRecorder.isRecorded(voiceId)) {
            player.togglePlay(voiceUrl);
            return;
        }

        PrivilegeValueBean privilege = UserManage.getInstance().getPrivilegeValue();
        Integer dayVoice = privilege.getDayVoice();
        if (dayVoice != null && (dayVoice == -1 || dayVoice > 0)) {
            listenVoice(voiceId, professorId, voiceUrl, isUserVoice);
        } else {
            PrivilageDialogView.getInstance().queryQualifyAndShow(activity, "语音点评", 0,
                    UserManage.getInstance().getVipType(), VOICE_ACT_ID);
        }
    }

    /**
     * Reports the listen, which uses one free play, then records the voice as played and plays it.
     */
    private void listenVoice(final String voiceId, String professorId, final String voiceUrl, boolean isUserVoice) {
        ListenVoiceReq req = new ListenVoiceReq();
        req.setObjId(voiceId);
        req.setType(isUserVoice ? 2 : 0);
        if (!isUserVoice) {
            req.setProfessorId(professorId);
        }
        req.setLimitType(0);
        final String content = professorId;
        addSubscription(Api.ins().getHomePageAPI().listenVoice(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        } else {
                            ToastUtil.getInstance().show("播放失败，请检查网络");
                        }
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        PrivilegeValueBean privilege = UserManage.getInstance().getPrivilegeValue();
                        Integer dayVoice = privilege.getDayVoice();
                        if (dayVoice != null && dayVoice > 0) {
                            privilege.setDayVoice(dayVoice - 1);
                        }
                        PlayedExpertsTalkRecorder.saveRecord(voiceId, voiceUrl, content);
                        UserManage.getInstance().refreshVipPrivilege();
                        AudioPlayer.getInstance().play(voiceUrl);
                    }
                }));
    }

    /**
     * The user joined a share-to-unlock activity; its privilege counters replace the cached ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JoinPrivilegeEvent event) {
        if (event != null && event.privilege != null) {
            UserManage.getInstance().setPrivilegeValue(event.privilege);
        }
    }

    /**
     * A privilege was used or bought; its counters replace the cached ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrivilegeUpdateEvent event) {
        if (event != null && event.privilege != null) {
            UserManage.getInstance().setPrivilegeValue(event.privilege);
        }
    }

    /**
     * Resource id of the view named name in the app's package, 0 when there is none; e.g.
     * "experts_user_head_img_01".
     */
    public int getViewId(String name, FragmentActivity activity) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
