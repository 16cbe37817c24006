package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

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
        // Chip keeps this listener in a private field with no getter; it is read by name, which
        // holds for the pinned material version.
        CompoundButton.OnCheckedChangeListener internal;
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            internal = (CompoundButton.OnCheckedChangeListener) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (internal != null) {
            internal.onCheckedChanged(button, isChecked);
        }
    }
}
