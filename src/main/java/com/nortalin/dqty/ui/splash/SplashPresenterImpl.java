/*
 * Requests the notice list with type 10 on the IO scheduler and handles the reply on the main
 * thread. A null or empty reply clears both cached splash-ad entries in TokenCache. Otherwise the
 * first notice's thumbnail is downloaded, but only when its URL differs from the cached bean's
 * URL. After a successful download the bean is cached and the bitmap goes to the attached view.
 * attachView and detachView set the single view reference that the download callback checks.
 */
package com.nortalin.dqty.ui.splash;

import android.graphics.Bitmap;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.OkDownloadManager;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import rx.Subscriber;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenterImpl implements SplashPresenter {

    private SplashView view;

    @Override
    public void loadSplashAd() {
        NoticeListReq req=new NoticeListReq();
        req.setType(10);
        Api.ins().getHomePageAPI().getNoticeList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NoticeListResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onNext(NoticeListResp resp) {
                LogUtil.d("NoticeListResp addd"+resp);
                // A null reply and an empty list are treated alike: the cached bean and the cached
                // file path are both cleared.
                if (resp == null || ListUtil.isEmpty(resp.getNoticeBeanList())) {
                    TokenCache.getIns().saveSplashAdBean(null);
                    TokenCache.getIns().saveSplashAdFilePath(null);
                    return;
                }
                List<NoticeBean> bigImageList=resp.getNoticeBeanList();
                if (bigImageList != null && bigImageList.size() > 0) {
                    NoticeBean homePageBigBean = bigImageList.get(0);
                    if (!StringUtil.isEmpty(homePageBigBean.getThumbPicUrl())) {
                        NoticeBean previous = TokenCache.getIns().getSplashAdBean();
                        // The picture is downloaded when nothing is cached or the URL has changed;
                        // with the same URL nothing happens, and the view is not updated.
                        if (previous == null || (!homePageBigBean.getThumbPicUrl().equals(previous.getThumbPicUrl()))) {
                            downloadAdPicture(homePageBigBean.getThumbPicUrl(), homePageBigBean);
                        }
                    }
                }
            }
        });
    }

    public void downloadAdPicture(String url, final NoticeBean bean) {
        OkDownloadManager.getDownloadBitmap(url, "AdPicture").subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("广告图片下载失败");
            }

            @Override
            public void onNext(Bitmap bitmap) {
                // The bean is cached only after the bitmap arrives, so a failed download leaves
                // the previous bean in place and the next load tries the new URL again.
                TokenCache.getIns().saveSplashAdBean(bean);
                // The view is null after detachView; the bitmap is then dropped, but the bean
                // stays cached.
                if (view != null) {
                    view.showAdPicture(bitmap);
                }
            }
        });
    }

    @Override
    public void attachView(SplashView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
