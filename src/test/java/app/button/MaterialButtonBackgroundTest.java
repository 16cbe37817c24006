/*
 * Runs MaterialButtonBackground under Robolectric on a themed MaterialButton, with the tint,
 * stroke, corner and elevation values set in setUp. The tests check the drawable tree it builds: a
 * RippleDrawable whose first layer is an InsetDrawable around a two-layer LayerDrawable of
 * MaterialShapeDrawables, and whose second layer is a shape as well. They also check that shape,
 * padding and style updates reach those layers.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import telnerio.com.pc_wattage_calculator.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonBackgroundTest {
    private MaterialButton button;
    private MaterialButtonBackground bg;

    @Before
    public void setUp() {
        // The theme wrapper lets the Material attributes the button and the background read
        // resolve.
        button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        bg = new MaterialButtonBackground(button, ShapeAppearanceModel.builder().build());
        bg.backgroundTint = ColorStateList.valueOf(Color.BLUE);
        bg.strokeColor = ColorStateList.valueOf(Color.RED);
        bg.strokeWidth = 3;
        bg.cornerRadius = 9;
        bg.elevation = 5;
    }

    /**
     * Index 0 of the inner layers is the shape the tests treat as inverse and index 1 the regular
     * one. Callers must have built rippleDrawable first.
     */
    private MaterialShapeDrawable layer(int index) {
        InsetDrawable inset = (InsetDrawable) bg.rippleDrawable.getDrawable(0);
        return (MaterialShapeDrawable) ((LayerDrawable) inset.getDrawable()).getDrawable(index);
    }

    @Test
    public void rebuildBackgroundBuildsRippleOverInsetShapeLayers() {
        bg.rebuildBackground();
        assertSame(bg.rippleDrawable, button.getBackground());
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        // Two layers: the inset shapes at index 0 and a further shape at index 1, which a later
        // test reads.
        assertEquals(2, ripple.getNumberOfLayers());
        MaterialShapeDrawable regular = layer(1);
        assertEquals(bg.backgroundTint, regular.getTintList());
        assertEquals(3f, regular.getStrokeWidth(), 0f);
        assertSame(bg.strokeColor, regular.getStrokeColor());
        assertEquals(5f, regular.getElevation(), 0f);
        MaterialShapeDrawable inverse = layer(0);
        assertEquals(3f, inverse.getStrokeWidth(), 0f);
        // The inverse layer keeps the stroke width of 3 but draws the stroke transparent in this
        // setup.
        assertEquals(Color.TRANSPARENT, inverse.getStrokeColor().getDefaultColor());
    }

    @Test
    public void setShapeAppearanceReachesAllLayers() {
        bg.rebuildBackground();
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCornerSizes(7f).build();
        bg.setShapeAppearance(model);
        assertSame(model, layer(0).getShapeAppearanceModel());
        assertSame(model, layer(1).getShapeAppearanceModel());
        // The ripple's second layer gets the same model, so all three shapes share one corner
        // shape.
        assertSame(model, ((MaterialShapeDrawable) bg.rippleDrawable.getDrawable(1)).getShapeAppearanceModel());
    }

    @Test
    public void updatePaddingShiftsByInsetChange() {
        // Worked numbers: top padding 12 with old insetTop 6 and new top inset 10 becomes 12 + (10
        // - 6) = 16. The asserted bottom of 4 shows a bottom change of 0.
        button.setPadding(0, 12, 0, 4);
        bg.insetTop = 6;
        bg.updatePadding(10, 0);
        assertEquals(16, button.getPaddingTop());
        assertEquals(4, button.getPaddingBottom());
        // The inset drawable's optical top inset takes the new value of 10.
        assertEquals(10, ((InsetDrawable) bg.rippleDrawable.getDrawable(0)).getOpticalInsets().top);
    }

    @Test
    public void refreshBackgroundStylePushesStroke() {
        bg.rebuildBackground();
        bg.strokeColor = ColorStateList.valueOf(Color.GREEN);
        bg.strokeWidth = 4;
        // With useSurfaceColor set, the inverse layer's stroke takes the theme's colorSurface,
        // which is what the last assert compares.
        bg.useSurfaceColor = true;
        bg.refreshBackgroundStyle();
        // assertSame checks that the same ColorStateList instance is passed on, not an equal copy.
        assertSame(bg.strokeColor, layer(1).getStrokeColor());
        assertEquals(4f, layer(1).getStrokeWidth(), 0f);
        assertEquals(MaterialColors.getColor(button, R.attr.colorSurface), layer(0).getStrokeColor().getDefaultColor());
    }
}
