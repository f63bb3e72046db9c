/*
 * Shows an analyzing label and a ball image that bobs up and down for as long as the view lives.
 * ButterKnife binds the views when the view is created and unbinds them when it is destroyed.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.DimensionUtil;

/**
 * 大数据正在分析
 */

public class BigDataAnalyzingFragment extends BaseFragment {
    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_ball)
    ImageView ivBall;
    @BindView(R.id.iv_ball_shadow)
    ImageView ivBallShadow;
    @BindView(R.id.tv_analyzing)
    TextView tvAnalyzing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_data_analyzing, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvAnalyzing.setText("分析中 ∙ ∙ ∙");

        // Offsets are relative to the view's own position, so the ball travels from its resting
        // place to 50 dp above it.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                ivBall.getX(), ivBall.getX(),
                ivBall.getY(), ivBall.getY() - DimensionUtil.DensityUtil.dp2px(getContext(), 50.0F)
        );
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(600);
        // With REVERSE each repeat runs the other way, so one up-and-down trip takes 1200 ms, and
        // Integer.MAX_VALUE repeats keep it going for the life of the view.
        translateAnimation.setRepeatCount(Integer.MAX_VALUE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.start();
        ivBall.setAnimation(translateAnimation);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three view fields are null, so nothing may touch them past onDestroyView.
        unbinder.unbind();
    }
}
