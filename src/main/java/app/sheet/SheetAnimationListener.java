package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import w2.g_2;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    /**
     * Casting to float assumes the animator was built with float values; an int animator makes
     * this throw ClassCastException.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = (float) valueAnimator.getAnimatedValue();

        g_2 slideListener = behavior.h;
        // With no listener attached, each update is dropped silently.
        if (slideListener != null) {
            slideListener.n(animatedFraction);
        }
    }

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
