package com.nortalin.dqty;

import android.view.animation.Animation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The app's loading views repeat their animation without end; Robolectric runs every frame of a
 * running view animation at once, so in tests an animation repeats once at most.
 */
@Implements(Animation.class)
public class CappedAnimation {

    @RealObject
    private Animation real;

    @Implementation
    protected void setRepeatCount(int repeatCount) {
        reflector(AnimationReflector.class, real).setRepeatCount(Math.min(repeatCount, 1));
    }

    @ForType(Animation.class)
    interface AnimationReflector {
        @Direct
        void setRepeatCount(int repeatCount);
    }
}
