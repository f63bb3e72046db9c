/*
 * Concrete status view that supplies the layout ids and binds images, text and click handlers. The
 * member-only, member-open and custom-model views inflate one shared layout as three separate
 * instances. Member buttons check login through UserManage when the context is a BaseActivity and
 * then open MemberActivity; the custom-model button opens CustomModelActivity. Binding runs in the
 * super constructor, before context, emptyText and retryListener are assigned. The click handlers
 * therefore read those fields at click time, and setEmptyText binds the text again. create()
 * builds an instance with its text and listener already set.
 */
package com.nortalin.dqty.ui.statusView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.homefunc.CustomModelActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.widget.WJTextView;

/*
 * desc : StatusView is a factory that create empty,error,analyzing views.<br>
 * 静态用法:<br>
 * StatusView.create(context,"",listener).setEmptyText("").setErrorMsg(""). <br>
 */

public class StatusView extends AbstractStatusView {


    /**
     * Assigned after super() returns, so it is null during constructor-time binding; it is read
     * only inside click handlers, which run later.
     */
    private Context context;


    public StatusView(Context context) {
        super(context);
        this.context = context;
    }


    public StatusView setErrorMsg(String errorMsg) {
        // findViewById must find error_msg in the retry layout, or the cast result is null and
        // setText throws.
        TextView errorTextView = (TextView) retryView.findViewById(R.id.error_msg);
        errorTextView.setText(errorMsg);
        return this;
    }

    /***init***/

    @Override
    public void onPreBind() {
    }

    @Override
    public void bindEmptyText() {
        // emptyText is still null while the super constructor runs this; setEmptyText calls it
        // again once the field holds a value.
        if (!StringUtil.isEmpty(emptyText)) {
            TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text);
            emptyTextView.setText(emptyText);
        }
    }


    @Override
    public void bindMemberOnlyView() {
        ImageView memberImg = (ImageView) memberOnlyView.findViewById(R.id.item_layout_member_img);
        memberImg.setImageResource(R.mipmap.icon_empty_member_high);
        TextView memberText = (TextView) memberOnlyView.findViewById(R.id.item_layout_member_text);
        memberText.setText("当前功能只对会员开放");
        WJTextView memberOpenVipView = (WJTextView) memberOnlyView.findViewById(R.id.item_layout_member_open_vip);
        memberOpenVipView.setText("开通会员");
        memberOpenVipView.setTextColor(Color.parseColor("#FFFFFF"));
        memberOpenVipView.setGradientColor(Color.parseColor("#FF773D"),Color.parseColor("#FF360A"));
        memberOpenVipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the login redirect reports true; a context that is not a
                // BaseActivity goes straight to MemberActivity.
                if(context instanceof BaseActivity && UserManage.redirectToLoginIfNeeded((BaseActivity) context)){
                    return;
                }
                MemberActivity.startMe(context);
            }
        });
    }

    @Override
    public void bindMemberOpenClick() {
        // Only the button listener is set here, so this view keeps the image and text from the
        // layout.
        memberOpenView.findViewById(R.id.item_layout_member_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof BaseActivity && UserManage.redirectToLoginIfNeeded((BaseActivity) context)){
                    return;
                }
                MemberActivity.startMe(context);
            }
        });
    }

    @Override
    public void bindCustomModelView() {
        ImageView memberImg = (ImageView) customModelView.findViewById(R.id.item_layout_member_img);
        memberImg.setImageResource(R.mipmap.odds_model_setting);
        TextView customModelText = (TextView) customModelView.findViewById(R.id.item_layout_member_text);
        customModelText.setText("尊敬的SVIP用户，您还没有配置自定义盘赔模型的参数，请先去配置再返回此页面查看比赛");
        WJTextView customModelBtn = (WJTextView) customModelView.findViewById(R.id.item_layout_member_open_vip);
        customModelBtn.setText("去配置");
        customModelBtn.setTextColor(Color.parseColor("#FFFFFF"));
        customModelBtn.setGradientColor(Color.parseColor("#FF773D"),Color.parseColor("#FF360A"));
        customModelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomModelActivity.startMe(context);
            }
        });
    }

    @Override
    public void bindRetryAndBack() {
        retryView.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each click, so one set after construction through
                // setRetryListener still takes effect.
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        retryView.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a context that is not an Activity, the back button does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public void onPostBind() {

    }

    // ----------------动画---------------


    /**
     * 开始小球动画
     */
    public void startBallAnimation() {

        final ImageView imageView = (ImageView) analyzingView.findViewById(R.id.iv_ball);
        imageView.clearAnimation();
        // speed is passed to dp2px as a distance, so the ball rises by 50 dp; each leg lasts 600
        // ms.
        final int speed = 50;
        final int duration = 600;

        // X stays fixed while Y moves from getY() to getY() minus the converted distance.
        final TranslateAnimation animation = new TranslateAnimation(imageView.getX(), imageView.getX(), imageView.getY(), imageView.getY() - DimensionUtil.DensityUtil.dp2px(context, speed));
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(duration);
        animation.setRepeatCount(Integer.MAX_VALUE);
        // REVERSE with a repeat count of Integer.MAX_VALUE makes the ball move up and down for as
        // long as the view runs the animation.
        animation.setRepeatMode(Animation.REVERSE);
        animation.start();
        // The clearAnimation call above removes any earlier animation, so repeated calls do not
        // stack.
        imageView.setAnimation(animation);
    }


    /**
     * 创建StatusView,空视图文本为空字符串
     */
    public static StatusView create(Context context, OnRetryListener listener) {
        // Delegates with an empty string for the empty-view text.
        return create(context, "", listener);
    }

    public static StatusView create(Context context, String emptyText, OnRetryListener listener) {
        StatusView statusView = new StatusView(context);

        // The empty text and the listener are set only after the constructor has finished all
        // binding, which is why setEmptyText binds again.
        statusView.setEmptyText(emptyText);
        statusView.setRetryListener(listener);
        return statusView;
    }


    /***************</setters>**********/
    public OnRetryListener retryListener;
    private String emptyText;

    public StatusView setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    public StatusView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        // binding already ran in the super constructor, so apply the text now
        bindEmptyText();
        return this;
    }


    /**************</setters>*************/

    public interface OnRetryListener {
        void onRetry();
    }

    /***implement children view***/
    @Override
    public int getEmptyLayoutId() {
        return R.layout.item_layout_empty_view;
    }

    @Override
    public int getAnalyzingLayoutId() {
        return R.layout.fragment_big_data_analyzing;
    }


    @Override
    public int getMemberOnlyLayoutId() {
        return R.layout.item_layout_member_view;
    }

    /**
     * This layout is also returned by the member-only and custom-model getters; each is inflated
     * separately, so the three views are independent instances.
     */
    @Override
    public int getMemberOpenLayoutId() {
        return R.layout.item_layout_member_view;
    }

    @Override
    public int getCustomModelLayoutId() {
        return R.layout.item_layout_member_view;
    }


    @Override
    public int getRetryLayoutId() {
        return R.layout.item_layout_retry;
    }

    @Override
    public int getPlaceholderLayoutId() {
        // 0 fails isValidLayoutId, so placeholderView stays null.
        return 0;
    }


}
