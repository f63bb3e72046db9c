/*
 * Loads pictures into views with Glide, but only after canLoad confirms the context can still take
 * a load. The ImageView loaders build RequestOptions with a placeholder and an error drawable and
 * pass them to load. loadImageResult hands the finished drawable to a callback instead of a view.
 * loadNewsImage falls back to a frame of team names, and showTeamNames builds that fallback by
 * hiding the picture and filling a centered TextView in the frame.
 */
package com.nortalin.dqty.api.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.nortalin.dqty.R;

/**
 * Image loading through Glide. Each kind of picture has its placeholder, also shown when the
 * address is empty or the load fails.
 */
public class ImageLoad {

    /**
     * Callback for loadImageResult; it receives the drawable only when a load succeeds.
     */
    public interface LoadResult {
        void loadSuccess(Drawable drawable);
    }

    /**
     * Glide refuses loads for an activity that is finishing or destroyed; those are skipped.
     */
    private static boolean canLoad(Context context) {
        // A null context has nothing to load for, so no request is made.
        if (context == null) {
            return false;
        }
        Context base = context;
        // Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, until it
        // reaches an Activity or a context that is not a wrapper.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            // Stops at a wrapper that has no base or returns itself, so the loop cannot spin
            // forever.
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        // Only an Activity has a lifecycle to check here, so any other context is allowed to load.
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Shared by the ImageView loaders. A null view or a context that fails canLoad makes this a
     * no-op, and the view keeps whatever it showed before.
     */
    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (imageView == null || !canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The shared image_placeholder covers both the loading state and the failed state.
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder));
    }

    /**
     * placeholderRes is shown while loading and when the load fails; circle crops the picture
     * to a circle.
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean circle, int placeholderRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes);
        // The result is reassigned so the crop is kept, whichever object circleCrop returns.
        if (circle) {
            options = options.circleCrop();
        }
        load(context, url, imageView, options);
    }

    /**
     * A team's logo.
     */
    public static void loadGameAvatar(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.mipmap.place_hold_team_avatar)
                .error(R.mipmap.place_hold_team_avatar));
    }

    /**
     * A user's or expert's head picture, cropped to a circle when circle is set.
     */
    public static void loadUserAvatar(Context context, String url, ImageView imageView, boolean circle) {
        // Reuses the four-argument loadImage with the user avatar placeholder.
        loadImage(context, url, imageView, circle, R.mipmap.place_hold_user_avatar);
    }

    /**
     * Hands the loaded picture to result; nothing is called when the load fails.
     */
    public static void loadImageResult(Context context, String url, final LoadResult result) {
        // Unlike the view loaders, an empty url returns early, so the callback never runs for it.
        if (TextUtils.isEmpty(url) || !canLoad(context)) {
            return;
        }
        // There is no view to fill, so a CustomTarget receives the drawable in onResourceReady.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // result may be null; the load still runs, but its picture is dropped.
                if (result != null) {
                    result.loadSuccess(resource);
                }
            }

            // This target keeps no reference to the drawable, so clearing needs no work here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * A news item's picture. Without a picture, or when it fails to load, the team frame shows
     * the two team names instead.
     */
    public static void loadNewsImage(String url, final ImageView imageView, final FrameLayout teamFrame,
                                     final String homeTeamName, final String guestTeamName) {
        // The fallback is chosen up front when there is no url or the context cannot load. For
        // example, an empty url with names "A" and "B" shows the frame with "A\nVS\nB".
        if (TextUtils.isEmpty(url) || !canLoad(imageView.getContext())) {
            showTeamNames(imageView, teamFrame, homeTeamName, guestTeamName);
            return;
        }
        // Both views are reset because an earlier call may have left them showing the fallback.
        imageView.setVisibility(View.VISIBLE);
        if (teamFrame != null) {
            teamFrame.setVisibility(View.GONE);
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.image_placeholder))
                .listener(new RequestListener<Drawable>() {
                    // Returning true tells Glide the failure is handled, so no error drawable is
                    // set on the view and the team names take its place.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        showTeamNames(imageView, teamFrame, homeTeamName, guestTeamName);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into imageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    private static void showTeamNames(ImageView imageView, FrameLayout teamFrame, String homeTeamName, String guestTeamName) {
        // Without a frame there is nowhere to show names, so the placeholder goes into the
        // picture's own view instead.
        if (teamFrame == null) {
            imageView.setImageResource(R.drawable.image_placeholder);
            return;
        }
        imageView.setVisibility(View.GONE);
        teamFrame.setVisibility(View.VISIBLE);
        TextView names = null;
        // Reuses the first TextView child, so repeated calls update one label instead of adding
        // more.
        for (int i = 0; i < teamFrame.getChildCount(); i++) {
            if (teamFrame.getChildAt(i) instanceof TextView) {
                names = (TextView) teamFrame.getChildAt(i);
                break;
            }
        }
        if (names == null) {
            // Created once, centered and filling the frame, when the frame has no TextView yet.
            names = new TextView(teamFrame.getContext());
            names.setGravity(Gravity.CENTER);
            teamFrame.addView(names, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // A null name becomes empty; for example, home "A" with a null guest gives "A\nVS\n".
        names.setText((homeTeamName == null ? "" : homeTeamName) + "\nVS\n" + (guestTeamName == null ? "" : guestTeamName));
    }
}
