package com.nortalin.dqty.util;

import android.content.Context;

/**
 * Size conversions.
 */
public class DimensionUtil {

    public static class DensityUtil {

        /**
         * dp to whole pixels, rounded, e.g. 8dp at density 3 gives 24.
         */
        public static int dp2px(Context context, float dp) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }
    }
}
