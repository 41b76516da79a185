/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation; the library is not served by
 * Maven Central): the easing curves PieChart.animateY can run, each usable as an animator's interpolator.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /** Accelerates through the first half, decelerates through the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float input) {
                if (input < 0.5f) {
                    return 2f * input * input;
                }
                float rest = 1f - input;
                return 1f - 2f * rest * rest;
            }
        }
    }
}
