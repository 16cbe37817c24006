/*
 * Builds and maintains a button's background as a RippleDrawable. Its content is an InsetDrawable
 * around a two-layer LayerDrawable: a transparent "inverse" shape with its own stroke underneath,
 * and the tinted, stroked main shape on top. A separate shape serves as the ripple mask. The
 * public fields hold the style, and rebuildBackground reads them all to create and install fresh
 * drawables. setShapeAppearance and refreshBackgroundStyle instead push changes into the installed
 * layers, found through getBackgroundDrawable and getRippleBackgroundLayer, and both getters
 * return null until the first rebuild.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import androidx.core.graphics.drawable.DrawableCompat;

import telnerio.com.pc_wattage_calculator.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import com.google.android.material.ripple.RippleUtils;

import androidx.core.view.ViewCompat;

public final class MaterialButtonBackground {

    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearanceModel;

    /**
     * Insets are baked into the InsetDrawable only when rebuildBackground runs; changing these
     * fields alone does not move an installed background.
     */
    public int insetTop, insetBottom, insetLeft, insetRight;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint, strokeColor, rippleColor;
    public int strokeWidth;
    public boolean useSurfaceColor = false;
    public int elevation;
    public int cornerRadius;
    /**
     * Read only by updatePadding: while false, a padding update triggers a full rebuild so the new
     * insets take effect.
     */
    public boolean backgroundBuilt = false;
    public boolean hasStroke = false;
    /**
     * Shape tinted with -1 (all ARGB bits set, opaque white), so the ripple is clipped to the
     * button outline rather than coloured by the mask.
     */
    public MaterialShapeDrawable rippleMask;
    public boolean drawBackground = true;
    public RippleDrawable rippleDrawable;
    public boolean checkable;

    public MaterialButtonBackground(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    // Third layer if present, otherwise the second one (the ripple mask)
    public final Shapeable getRippleBackgroundLayer() {
        // Fewer than two layers means the ripple has no mask layer to reshape.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }

        // The cast assumes the chosen layer implements Shapeable; rebuildBackground puts the mask
        // at index 1.
        return rippleDrawable.getNumberOfLayers() > 2
                ? (Shapeable) rippleDrawable.getDrawable(2)
                : (Shapeable) rippleDrawable.getDrawable(1);
    }

    // Layer 0 of the inset layers is the inverse background, layer 1 the regular one
    public final MaterialShapeDrawable getBackgroundDrawable(boolean isCheckable) {
        // Layer 0 is the InsetDrawable set up in rebuildBackground, and the casts rely on that
        // exact nesting.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layerDrawable = (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
            return (MaterialShapeDrawable) layerDrawable.getDrawable(isCheckable ? 0 : 1);
        }

        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearanceModel = shapeAppearance;

        // Update background
        if (getBackgroundDrawable(false) != null) {
            getBackgroundDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        // Update inverse background
        if (getBackgroundDrawable(true) != null) {
            getBackgroundDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        // The mask gets the same shape so the ripple stays inside the new corners.
        if (getRippleBackgroundLayer() != null) {
            getRippleBackgroundLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Swaps in new top and bottom insets and shifts vertical padding by the difference, so content
     * keeps its distance from the visible background edge. Example: paddingTop 20, old insetTop 6,
     * new top 10 gives paddingTop 20 + 10 - 6 = 24.
     */
    public final void updatePadding(int top, int bottom) {
        final int paddingStart = ViewCompat.getPaddingStart(button);
        final int topPadding = button.getPaddingTop();
        final int paddingEnd = ViewCompat.getPaddingEnd(button);
        final int bottomPadding = button.getPaddingBottom();
        final int top_bottomInset_old = insetTop;
        final int bottom_bottomInset_old = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // When a background already counts as built, the new insets are stored but the installed
        // InsetDrawable keeps its old ones until the next rebuild.
        if (!backgroundBuilt) {
            rebuildBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                paddingStart, topPadding + top - top_bottomInset_old, paddingEnd,
                bottomPadding + bottom - bottom_bottomInset_old);
    }

    /**
     * Pushes strokeWidth, strokeColor and the surface stroke into the existing layers without
     * rebuilding. Does nothing before the first build.
     */
    public final void refreshBackgroundStyle() {
        // Both are null before the first build, so the method then changes nothing.
        MaterialShapeDrawable background = getBackgroundDrawable(false);
        MaterialShapeDrawable inverseBackground = getBackgroundDrawable(true);

        // Stroke color
        if (background != null) {
            background.setStroke(strokeWidth, strokeColor);

            // Inverse background stroke color
            if (inverseBackground != null) {
                // colorSurface is resolved from the button's theme; without useSurfaceColor the
                // inverse layer's stroke is transparent.
                final int fillColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                ColorStateList fillColorList = ColorStateList.valueOf(fillColor);
                inverseBackground.setStroke(strokeWidth, fillColorList);
            }
        }
    }

    /**
     * Replaces the whole background with new drawables made from the current fields, so anything
     * set directly on the previous drawables is lost.
     */
    public final void rebuildBackground() {
        final MaterialButton materialButton = button;
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearanceModel);
        background.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(background, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(background, tintMode);
        }

        background.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable inverseBackground = new MaterialShapeDrawable(shapeAppearanceModel);
        // Only the inverse layer's stroke can show, because its fill is transparent.
        inverseBackground.setTint(Color.TRANSPARENT);
        final int fillColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
        ColorStateList fillColorList = ColorStateList.valueOf(fillColor);
        inverseBackground.setStroke(strokeWidth, fillColorList);

        rippleMask = new MaterialShapeDrawable((shapeAppearanceModel));
        DrawableCompat.setTint(rippleMask, -1);

        ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        // Array order is draw order: the inverse layer is painted first, beneath the main
        // background.
        LayerDrawable maskLayers = new LayerDrawable(new Drawable[]{inverseBackground, background});

        rippleDrawable = new RippleDrawable(
                rippleColorStateList,
                new InsetDrawable(maskLayers, insetLeft, insetTop, insetRight, insetBottom),
                rippleMask);


        materialButton.setBackgroundDrawable(rippleDrawable);

        // Looks the main layer up again through the installed ripple drawable, the same chain the
        // getters use.
        background = getBackgroundDrawable(false);
        if (background != null) {
            background.setElevation(elevation);
            // Copies the button's current pressed/checked state so the new drawable does not start
            // out in its default state.
            background.setState(button.getDrawableState());
        }
    }

}
