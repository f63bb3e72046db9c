/*
 * Inflates up to seven status views in the constructor from layout ids that subclasses supply:
 * analyzing, retry, placeholder, empty, member-open, member-only and custom-model. It then calls
 * the subclass hooks in a fixed order: onPreBind, bindRetryAndBack, onPostBind, bindEmptyText,
 * bindMemberOpenClick, bindMemberOnlyView, bindCustomModelView. A layout id that fails the
 * validity check leaves its view null. The hooks run inside the super constructor, before any
 * subclass field initializers or constructor body, so implementations see those fields at their
 * default values.
 */
package com.nortalin.dqty.ui.statusView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/*
 * desc : a factory that create empty,error,analyzing views.<br>
 */
public abstract class AbstractStatusView {

    /**
     * Obtained from the context's system service and kept for subclasses.
     */
    protected LayoutInflater inflater;
    //--------views
    protected View analyzingView;
    protected View retryView;
    protected View placeholderView;
    protected View emptyView;
    protected View memberOpenView;
    protected View memberOnlyView;
    protected View customModelView;


    public View getEmptyView() {
        return emptyView;
    }

    public View getAnalyzingView() {
        return analyzingView;
    }
    
    public View getMemberOnlyView() {
        return memberOnlyView;
    }

    public View getMemberOpenView() {
        return memberOpenView;
    }

    public View getCustomModelView() {
        return customModelView;
    }

    public View getRetryView() {
        return retryView;
    }

    public View getPlaceholderView() {
        return placeholderView;
    }


    public AbstractStatusView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isValidLayoutId(getAnalyzingLayoutId())) {
            // Inflated with a null parent, so the root LayoutParams from the XML are not applied
            // until the view is added to a container.
            analyzingView = inflater.inflate(getAnalyzingLayoutId(), null);
        }
        if (isValidLayoutId(getRetryLayoutId())) {
            retryView = inflater.inflate(getRetryLayoutId(), null);
        }
        if (isValidLayoutId(getPlaceholderLayoutId())) {
            placeholderView = inflater.inflate(getPlaceholderLayoutId(), null);
        }
        if (isValidLayoutId(getEmptyLayoutId())) {
            emptyView = inflater.inflate(getEmptyLayoutId(), null);
        }
        if (isValidLayoutId(getMemberOpenLayoutId())) {
            memberOpenView = inflater.inflate(getMemberOpenLayoutId(), null);
        }

        if (isValidLayoutId(getMemberOnlyLayoutId())) {
            memberOnlyView = inflater.inflate(getMemberOnlyLayoutId(), null);
        }

        if (isValidLayoutId(getCustomModelLayoutId())) {
            customModelView = inflater.inflate(getCustomModelLayoutId(), null);
        }


        /***binding data***/
        //set default status icon,UI
        onPreBind();
        //bind click eventListener for retry view.
        bindRetryAndBack();
        onPostBind();
        //set empty text
        bindEmptyText();
        // These hooks run even when the matching view was not inflated, so an implementation gets
        // a null field for any layout id that was rejected.
        bindMemberOpenClick();
        bindMemberOnlyView();
        bindCustomModelView();
    }


    // rejects 0 and ids whose package byte is below 0x02
    private boolean isValidLayoutId(int layoutId) {
        // The unsigned shift keeps the top byte in 0..255. Example: 0x7f030001 gives 127 and is
        // accepted; 0 gives 0 and is rejected.
        return (layoutId >>> 24) >= 2;
    }


    /**
     * 设置空视图的layoutId,如果不需要,设置为0即可
     */
    public abstract int getEmptyLayoutId();

    /**
     * 设置"正在分析视图"的layoutId,如果不需要,设置为0即可
     */
    public abstract int getAnalyzingLayoutId();


    /**
     * 设置"非会员不可访问视图"的layoutId,如果不需要,设置为0即可
     */
    public abstract int getMemberOnlyLayoutId();
    /**
     * 设置"会员过期，请开通会员视图"的layoutId,如果不需要,设置为0即可
     */
    public abstract int getMemberOpenLayoutId();

    /**
     * 设置"自定义盘赔模型"的layoutId,如果不需要,设置为0即可
     */
    public abstract int getCustomModelLayoutId();


    /**
     * 设置"加载失败，点此重试视图"的layoutId,如果不需要,设置为0即可
     */
    public abstract int getRetryLayoutId();

    /**
     * 设置"初始化占位布局"的layoutId,如果不需要,设置为0即可
     */
    public abstract int getPlaceholderLayoutId();

    /**
     * 针对空视图设置自定义文本
     */
    public abstract void bindEmptyText();

    /**
     * 创建view完成之后,在执行binding之前被回调<br>
     * e.g.实现设置菊花的图片
     */
    public abstract void onPreBind();

    /**
     * 绑定"非会员不可访问视图"的数据
     */
    public abstract void bindMemberOnlyView();

    /**
     * 绑定"会员过期，请开通会员视图"的点击事件
     */
    public abstract void bindMemberOpenClick();


    /**
     * 绑定自定义盘赔模型的点击事件
     */
    public abstract void bindCustomModelView();

    /**
     * 设置重试按钮跟返回按钮的onClick事件
     */
    public abstract void bindRetryAndBack();

    /**
     * do something after what you know setting<br>
     * e.g.UI,data listener
     */
    public abstract void onPostBind();


}
