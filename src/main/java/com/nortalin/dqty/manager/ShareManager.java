/*
 * Builds a WeChat media message on an io thread and sends it on the main thread. The picker from
 * bindSelectView calls share, which sends the picture if one is set and otherwise the web page.
 * shareImage and shareWebPage wrap message building in an Observable that send runs; on the main
 * thread, send registers the WeChat API if needed, checks that WeChat is installed and sends the
 * request. Any failure before WeChat takes the request goes out through report as a ShareEvent.
 * setWebPage and setImage each clear the other's main field, so the last one called wins.
 */
package com.nortalin.dqty.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nortalin.dqty.R;
import com.nortalin.dqty.eventbus.ShareEvent;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.wxapi.WeChatFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares a web page or a picture (e.g. a screenshot) to WeChat friends or Moments through the
 * WeChat SDK. WeChat's answer arrives in WXEntryActivity, which posts a ShareEvent; a share
 * that cannot be sent is posted the same way, with the WeChat error code and a text.
 */
public class ShareManager {

    /**
     * Thumbnail edge in pixels: web page thumbs are 120x120, and picture thumbs are 120 wide.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * Used for resources, the app icon and an application context for as long as the manager
     * lives.
     */
    private final Activity activity;

    private String webUrl;
    private String title;
    private String description;
    private String thumbUrl;
    /**
     * Path or address of a picture; when it is non-empty, share sends it instead of the web page.
     */
    private String image;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * What the picker shares: a web page, with an optional thumbnail address.
     */
    public void setWebPage(String webUrl, String title, String description, String thumbUrl) {
        this.webUrl = webUrl;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        // Clearing image makes share fall through to the web page.
        this.image = null;
    }

    /**
     * What the picker shares: a picture, from a file path or an http(s) address.
     */
    public void setImage(String image) {
        this.image = image;
        // Clearing webUrl makes the picture the only content; title and description stay set, but
        // shareImage does not send them.
        this.webUrl = null;
    }

    /**
     * Binds the share picker in view: WeChat and Moments share what was set and then call
     * onDone, as cancel does. QQ and Weibo have no SDK here and stay hidden.
     */
    public ShareSelectViewHolder bindSelectView(View view, final View.OnClickListener onDone) {
        ShareSelectViewHolder holder = new ShareSelectViewHolder();
        ButterKnife.bind(holder, view);
        holder.llQq.setVisibility(View.GONE);
        holder.llWeibo.setVisibility(View.GONE);
        holder.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share only starts the work, so onDone runs right away, before the message is
                // built or sent.
                share(false);
                done(onDone, v);
            }
        });
        holder.llFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true);
                done(onDone, v);
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done(onDone, v);
            }
        });
        return holder;
    }

    private static void done(View.OnClickListener onDone, View v) {
        if (onDone != null) {
            onDone.onClick(v);
        }
    }

    /**
     * Shares what was set; timeline chooses Moments over a friend chat.
     */
    public void share(boolean timeline) {
        // A picture wins over a web page; with neither set, a failure event is posted and nothing
        // is sent.
        if (!TextUtils.isEmpty(image)) {
            shareImage(image, timeline);
        } else if (!TextUtils.isEmpty(webUrl)) {
            shareWebPage(webUrl, title, description, thumbUrl, timeline);
        } else {
            report(BaseResp.ErrCode.ERR_SENT_FAILED, "没有可分享的内容");
        }
    }

    /**
     * The thumbnail is loaded on an io thread; without one the app's icon is used.
     */
    public void shareWebPage(final String webUrl, final String title, final String description,
                             final String thumbUrl, boolean timeline) {
        send(Observable.fromCallable(new Callable<WXMediaMessage>() {
            @Override
            public WXMediaMessage call() throws Exception {
                // Runs on the io thread, so the blocking thumbnail load stays off the main thread.
                WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(webUrl));
                message.title = title;
                message.description = description;
                Bitmap thumb = TextUtils.isEmpty(thumbUrl) ? null : loadBitmap(thumbUrl);
                if (thumb == null) {
                    // decodeResource returns null when the icon cannot be decoded as a bitmap,
                    // which is why the next check is needed.
                    thumb = BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon);
                }
                if (thumb != null) {
                    // Scaled to 120x120 whatever its aspect ratio.
                    message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
                }
                return message;
            }
        }), timeline, "webpage");
    }

    public void shareImage(final String image, boolean timeline) {
        send(Observable.fromCallable(new Callable<WXMediaMessage>() {
            @Override
            public WXMediaMessage call() throws Exception {
                Bitmap bitmap = loadBitmap(image);
                if (bitmap == null) {
                    // Throwing routes the error to onError, which reports a failed share.
                    throw new IllegalArgumentException("no picture at " + image);
                }
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                // Keeps the aspect ratio at 120 wide; for example, 1080x1920 gives 120*1920/1080 =
                // 213. The max(1, …) guards stop a zero width from dividing and a zero result from
                // being passed on.
                int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
                message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true));
                return message;
            }
        }), timeline, "img");
    }

    private Bitmap loadBitmap(String source) throws Exception {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            // Blocks until Glide delivers the bitmap, which is why callers run it on the io
            // thread; a failed load throws out of get.
            return Glide.with(activity.getApplicationContext()).asBitmap().load(source).submit().get();
        }
        // Anything else is treated as a file path; decodeFile returns null for a missing or
        // undecodable file.
        return BitmapFactory.decodeFile(source);
    }

    private void send(Observable<WXMediaMessage> message, final boolean timeline, final String type) {
        // Building runs on io; the send and any report run on the main thread.
        message.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WXMediaMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading errors and the missing-picture exception both end here as one
                        // generic failure.
                        LogUtil.e(e);
                        report(BaseResp.ErrCode.ERR_SENT_FAILED, "分享失败");
                    }

                    @Override
                    public void onNext(WXMediaMessage mediaMessage) {
                        IWXAPI api = WeChatFactory.ins().getWXApi();
                        // Registers the API lazily when none exists yet.
                        if (api == null) {
                            WeChatFactory.ins().register(activity.getApplicationContext());
                            api = WeChatFactory.ins().getWXApi();
                        }
                        // shares go out under the share app id
                        WeChatFactory.ins().updateShareAppId();
                        // With WeChat not installed, nothing is sent and an unsupported event is
                        // posted.
                        if (!api.isWXAppInstalled()) {
                            report(BaseResp.ErrCode.ERR_UNSUPPORT, "请先安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Tags each request with its kind and send time; for example, "img" sent
                        // at 1000 gives "img1000".
                        req.transaction = type + System.currentTimeMillis();
                        req.message = mediaMessage;
                        // Timeline posts to Moments; otherwise the message goes to a chat.
                        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        // false means the request was not handed to WeChat, so a failure is posted
                        // here.
                        if (!api.sendReq(req)) {
                            report(BaseResp.ErrCode.ERR_SENT_FAILED, "分享失败");
                        }
                    }
                });
    }

    private static void report(int errCode, String errStr) {
        // type carries the WeChat error code and content the text; media is always WEIXIN.
        ShareEvent event = new ShareEvent();
        event.type = errCode;
        event.media = SHARE_MEDIA.WEIXIN;
        event.content = errStr;
        EventBus.getDefault().post(event);
    }

    /**
     * ButterKnife fills these package-private fields; they stay null until the binding constructor
     * runs.
     */
    public static class ShareSelectViewHolder {
        @BindView(R.id.ll_wechat)
        LinearLayout llWechat;
        @BindView(R.id.ll_friend_circle)
        LinearLayout llFriendCircle;
        @BindView(R.id.ll_qq)
        LinearLayout llQq;
        @BindView(R.id.ll_weibo)
        LinearLayout llWeibo;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
    }
}
