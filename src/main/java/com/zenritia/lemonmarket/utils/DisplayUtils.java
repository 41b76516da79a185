package com.zenritia.lemonmarket.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp to pixels, rounded half up by the +0.5 once the caller casts to int: 20dp at density 3
     * gives 60.5, cast to 60.
     */
    public static float dip2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
