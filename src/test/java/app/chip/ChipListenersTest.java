/*
 * Checks two chip helpers under Robolectric: ChipOutlineProvider must give the same outline as the
 * chip's own drawable, and ChipCheckListener must report a check to the enclosing ChipGroup.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import telnerio.com.pc_wattage_calculator.R;

@RunWith(RobolectricTestRunner.class)
public class ChipListenersTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void outlineProviderTakesOutlineFromChipDrawable() {
        Chip chip = new Chip(context);
        // Bounds are set by hand so the drawable yields a known 120 by 40 rectangle for its
        // outline.
        chip.getChipDrawable().setBounds(0, 0, 120, 40);
        Outline expected = new Outline();
        chip.getChipDrawable().getOutline(expected);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        Rect rect = new Rect();
        // getRect succeeds only for rectangle or rounded-rectangle outlines, so this also checks
        // the outline's kind.
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 120, 40), rect);
        assertEquals(expected.getRadius(), outline.getRadius(), 0f);
    }

    @Test
    public void checkListenerForwardsToChipGroup() {
        ChipGroup group = new ChipGroup(context);
        group.setSingleSelection(true);
        Chip chip = new Chip(context);
        // The group reports the checked chip by id, so a fixed id gives a known value to assert.
        chip.setId(42);
        group.addView(chip);
        // Calls the listener directly instead of checking the chip, so the group's checked id can
        // only come from what the listener passes on.
        new ChipCheckListener(chip).onCheckedChanged(chip, true);
        assertEquals(42, group.getCheckedChipId());
    }
}
