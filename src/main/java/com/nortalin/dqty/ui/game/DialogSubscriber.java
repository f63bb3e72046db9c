package com.nortalin.dqty.ui.game;

import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A request a screen makes behind its progress dialog: the dialog closes on either outcome, a
 * failure is told with the server's message or failText, a reply goes to onSuccess.
 */
public abstract class DialogSubscriber<T> extends Subscriber<T> {

    private final BaseActivity activity;
    private final String failText;

    protected DialogSubscriber(BaseActivity activity, String failText) {
        this.activity = activity;
        this.failText = failText;
    }

    /**
     * Shows the progress dialog and sends the call, kept until the screen is destroyed; the reply
     * comes on the main thread.
     */
    public void send(Observable<T> call) {
        activity.showProgressDialog();
        activity.addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this));
    }

    protected abstract void onSuccess(T resp);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissDialog();
        LogUtil.e(e);
        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : failText);
    }

    @Override
    public void onNext(T resp) {
        activity.dismissDialog();
        onSuccess(resp);
    }
}
