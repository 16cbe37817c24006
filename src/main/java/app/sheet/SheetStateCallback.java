/*
 * Stores a bottom-sheet behavior and an expand-on-show flag as an x_2.a_2 implementation; the
 * class defines no method that reads either value.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p2.x_2;

public final class SheetStateCallback implements x_2.a_2 {
    public final boolean expandOnShow;
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(BottomSheetBehavior behavior, boolean expandOnShow) {
        this.behavior = behavior;
        this.expandOnShow = expandOnShow;
    }
}
