package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards every check change to the chip's internal listener, and does nothing while that
 * listener is null.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Chip owner = chip;
        if (owner.onCheckedChangeListenerInternal != null) {
            owner.onCheckedChangeListenerInternal.onCheckedChanged(button, isChecked);
        }
    }
}
