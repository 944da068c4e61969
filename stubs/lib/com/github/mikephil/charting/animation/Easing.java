// Stand-in for MPAndroidChart 3.0's Easing (com.github.mikephil.charting.animation.Easing): the EasingOption enum and its curves.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Only seven options exist here; the library also offers quartic, sine, exponential, circular,
 * elastic, back and bounce curves.
 */
public class Easing {

    /** The easing curves a chart animation can follow. */
    public enum EasingOption {
        Linear,
        EaseInQuad,
        EaseOutQuad,
        EaseInOutQuad,
        EaseInCubic,
        EaseOutCubic,
        EaseInOutCubic
    }

    /** The curve of an option, mapping elapsed time 0..1 to progress 0..1. */
    public static TimeInterpolator getEasingFunctionFromOption(final EasingOption option) {
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                switch (option) {
                    case EaseInQuad:
                        return t * t;
                    case EaseOutQuad:
                        return -t * (t - 2f);
                    case EaseInOutQuad: {
                        float p = t * 2f;
                        if (p < 1f) {
                            return 0.5f * p * p;
                        }
                        p -= 1f;
                        return -0.5f * (p * (p - 2f) - 1f);
                    }
                    case EaseInCubic:
                        return t * t * t;
                    case EaseOutCubic: {
                        float p = t - 1f;
                        return p * p * p + 1f;
                    }
                    case EaseInOutCubic: {
                        float p = t * 2f;
                        if (p < 1f) {
                            return 0.5f * p * p * p;
                        }
                        p -= 2f;
                        return 0.5f * (p * p * p + 2f);
                    }
                    case Linear:
                    default:
                        return t;
                }
            }
        };
    }
}
