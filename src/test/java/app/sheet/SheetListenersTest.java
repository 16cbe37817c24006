/*
 * Drives the two sheet listeners directly against a BottomSheetBehavior. One copies an animator's
 * current value into the sheet's shape interpolation, and the other sets the sheet to a given
 * state.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.ContextThemeWrapper;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import telnerio.com.pc_wattage_calculator.R;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    @Test
    public void animationUpdateSetsShapeInterpolation() throws Exception {
        // The themed context and the shapeAppearance attribute give the behaviour a shape to build
        // its MaterialShapeDrawable from, which the private field read below depends on.
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.MaterialComponents.LargeComponent")
                        .build());
        // At fraction 1, an animator running from 0 to 0.3 reports 0.3, and the listener must pass
        // that value on unchanged; the check uses zero tolerance.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.3f);
        animator.setCurrentFraction(1f);
        new SheetAnimationListener(behavior).onAnimationUpdate(animator);
        Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
        field.setAccessible(true);
        assertEquals(0.3f, ((MaterialShapeDrawable) field.get(behavior)).getInterpolation(), 0f);
    }

    @Test
    public void collapseCommandSetsSheetState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // STATE_EXPANDED differs from a new behaviour's starting state, so the assertion passes
        // only if perform changed it; both perform arguments can be null here.
        new SheetCollapseClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(null, null);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
