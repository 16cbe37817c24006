package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    /**
     * Casting to float assumes the animator was built with float values; an int animator makes
     * this throw ClassCastException.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = (float) valueAnimator.getAnimatedValue();

        // The behavior keeps its shape drawable in a private field with no getter; it is read by
        // name, which holds for the pinned material version.
        MaterialShapeDrawable shapeDrawable;
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            shapeDrawable = (MaterialShapeDrawable) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // With no shape drawable, each update is dropped silently.
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(animatedFraction);
        }
    }

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
