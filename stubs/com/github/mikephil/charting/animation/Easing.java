// Part of a small replacement for the chart library, which no registry here serves: only the
// easing name that the app passes; the replacement chart does not animate.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
