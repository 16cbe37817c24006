/*
 * Accessibility command that, when performed, moves a bottom sheet to the state fixed at
 * construction; the view and arguments are ignored, and it always reports the action as handled.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetCollapseClickListener implements AccessibilityViewCommand {
    public final int state;
    public final BottomSheetBehavior behavior;

    public SheetCollapseClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        behavior.setState(state);
        return true;
    }
}
