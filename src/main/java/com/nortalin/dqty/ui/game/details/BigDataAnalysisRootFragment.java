/*
 * Decides, per match and per user, which child screen fills R.id.root, and loads the analysis
 * data. onCreateView reads the match id from the arguments and queries the local database for a
 * matching analysis record. With no record it shows BigDataAnalysisFragment; otherwise it goes
 * straight to the analyzing screen and starts loading. Loading requests the data on an io thread
 * and holds it there for two seconds. Then, on the main thread, it swaps in GameDataFragment and
 * stores a new record, or on failure shows a toast and returns to BigDataAnalysisFragment.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.predictor.PreCommonDataReq;
import com.nortalin.dqty.api.bean.resp.predictor.UniqueDatasResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.dao.DaoManager;
import com.nortalin.dqty.db.mode.MatchAnalyzedDao;
import com.nortalin.dqty.db.mode.MatchAnalyzedRecord;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.Date;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  大数据分析的根Fragment
 */

public class BigDataAnalysisRootFragment extends BaseFragment {

    /**
     * Empty until onCreateView copies the MATCH_ID argument; it feeds both the database query and
     * the request.
     */
    private String matchId = "";

    /**
     * commitAllowingStateLoss lets the swap proceed even after the host has saved its state, as
     * the async callbacks may do; such a change can be lost on restore.
     */
    private void showAnalysisFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root, new BigDataAnalysisFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }


    private void loadUniqueData() {
        EventTracker.onEvent(getContext(), "none_bury_20180608_2", "球王分析");

        PreCommonDataReq preCommonDataReq = new PreCommonDataReq();
        preCommonDataReq.setMatchId(matchId);
        preCommonDataReq.setUserId(UserManage.getInstance().getUserId2());
        final long t=System.currentTimeMillis();
        // The request is subscribed on Schedulers.io(), so the flatMap below, and its sleep, run
        // off the main thread.
        addSubscription(Api.ins().getPredictorAPI().uniqueDatas(preCommonDataReq)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<UniqueDatasResp, Observable<UniqueDatasResp>>() {
                    @Override
                    public Observable<UniqueDatasResp> call(UniqueDatasResp data) {
                        long t2 = System.currentTimeMillis();
                        // 保证分析动画至少展示一段时间
                        try {
                            // Blocks the io thread for 2000 ms after the response arrives, so the
                            // analyzing screen stays visible at least that long; an interrupt only
                            // prints the trace and the data still passes on.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return Observable.just(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UniqueDatasResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // A ServerError supplies its own message to show; any other failure shows
                        // a generic text.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        } else {
                            ToastUtil.getInstance().show("分析失败");
                        }
                        // After a failure the user is put back on the same screen shown when no
                        // record exists.
                        showAnalysisFragment();

                    }

                    @Override
                    public void onNext(UniqueDatasResp uniqueDatasResp) {
                        LogUtil.d("uniqueDatasResp:" + uniqueDatasResp);
                        // The record is written only after a successful response, so a later
                        // onCreateView for this match and user finds it and goes straight to
                        // loading.
                        showGameData(uniqueDatasResp);

                        // 保存到当前数据库
                        MatchAnalyzedRecord record = new MatchAnalyzedRecord(null, matchId, UserManage.getInstance().getUserId2(), new Date());
                        // Runs synchronously on the main thread, since the subscriber observes on
                        // AndroidSchedulers.mainThread().
                        DaoManager.getInstance().getDaoSession().getMatchAnalyzedDao().insert(record);
                        UserManage.getInstance().refreshVipPrivilege();

                    }
                }));
    }

    /**
     * Package-private so other classes in this package can start the load; the analyzing screen
     * goes in first, so it shows during the request and the two-second hold.
     */
    void showAnalyzingAndLoad() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root, new BigDataAnalyzingFragment());
        fragmentTransaction.commitAllowingStateLoss();

        loadUniqueData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_data_analysis_root, container, false);

        // getArguments() must not be null here; if MATCH_ID is absent, matchId becomes null.
        matchId = getArguments().getString("MATCH_ID");

        QueryBuilder<MatchAnalyzedRecord> query = DaoManager.getInstance().getDaoSession().getMatchAnalyzedDao().queryBuilder();
        // A logged-in user matches records with their own id; a logged-out user matches only
        // records whose user id is null.
        query.where(
                MatchAnalyzedDao.Properties.MatchId.eq(matchId),
                // 未登录用户没有分析记录
                UserManage.isLoggedIn() ? MatchAnalyzedDao.Properties.UserId.eq(UserManage.getInstance().getUserId2())
                        : MatchAnalyzedDao.Properties.UserId.isNull());
        List<MatchAnalyzedRecord> list = query.build().list();

        // With no stored record the entry screen is shown; with one or more, the load runs again
        // at once.
        if (list.isEmpty()) {
            showAnalysisFragment();
        } else {
            showAnalyzingAndLoad();
        }

        return view;
    }

    void showGameData(UniqueDatasResp uniqueDatasResp) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The response reaches GameDataFragment only through newInstance.
        fragmentTransaction.replace(R.id.root, GameDataFragment.newInstance(uniqueDatasResp));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
