package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h0.j_2;

public final class SheetCollapseClickListener implements j_2 {
    public final int state;
    public final BottomSheetBehavior behavior;

    public SheetCollapseClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Passes the state fixed at construction to the behavior on every call, and always returns
     * true.
     */
    @Override
    public final boolean a(View view) {
        behavior.C(state);
        return true;
    }
}
