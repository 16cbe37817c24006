/*
 * Exercises MainActivity's part pickers, navigation and back handling under Robolectric. Tests
 * change spinners through select, which also runs the main looper so the activity's selection
 * callbacks fire. They then read the static fields MainActivity fills with the chosen titles,
 * wattages and quantities. Other tests follow menu actions to the activities they start, step
 * through the drawer-then-dialog back sequence, and check the rating prompt shown on a later
 * start.
 */
package telnerio.com.pc_wattage_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;
import telnerio.com.pc_wattage_calculator.Activitys.FavoriteActivity;
import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void start() {
        // Every test begins with one fully set-up MainActivity; the rate-prompt test relies on
        // this being the first start.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Package-visible and static so the other test classes can reuse it. Idling the looper lets
     * the activity's selection listener run before any field is read.
     */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cpuBrandSocketAndModelSetTheCpu() {
        // Spinners are chosen top-down (brand, then socket, then model), since the test expects
        // the lower lists to hold the entries for the brand and socket picked above them.
        select(main.binding.processorBrand, 0);
        select(main.binding.socket, 2);
        assertEquals("AM3+/FM2/FM2+", MainActivity.cpuSocket);
        select(main.binding.cpuModel, 2);
        assertEquals("FX-9590", MainActivity.cpuModel);
        assertEquals(220, MainActivity.cpuWattage);

        select(main.binding.processorBrand, 1);
        select(main.binding.socket, 0);
        select(main.binding.cpuModel, 1);
        assertEquals("Intel", MainActivity.cpuBrand);
        assertEquals("Core i5-12600K", MainActivity.cpuModel);
        assertEquals(125, MainActivity.cpuWattage);
    }

    @Test
    public void socketWithoutDataKeepsTheModelList() {
        select(main.binding.processorBrand, 0);
        // Swaps in a socket list whose second entry has no model data behind it. Picking that
        // entry must record the socket yet leave the model spinner's count and selection as they
        // were, without closing the activity.
        MainActivity.populateSocketSpinner(main, Arrays.asList("AM4", "AM9"));
        select(main.binding.socket, 0);
        int models = main.binding.cpuModel.getCount();
        Object shown = main.binding.cpuModel.getSelectedItem();
        select(main.binding.socket, 1);
        assertEquals("AM9", MainActivity.cpuSocket);
        assertEquals(models, main.binding.cpuModel.getCount());
        assertEquals(shown, main.binding.cpuModel.getSelectedItem());
        assertFalse(main.isFinishing());
    }

    @Test
    public void gpuBrandModelAndCountSetTheGpu() {
        select(main.binding.gpuBrand, 1);
        select(main.binding.gpuModel, 2);
        // Quantity spinners are zero-based: position 1 here means two cards, just as ramQuantity 3
        // gives 4, ssdQuantity 1 gives 2 and hddQuantity 2 gives 3 in the next test.
        select(main.binding.gpuCountSpinner, 1);
        assertEquals("NVIDIA", MainActivity.gpuBrand);
        assertEquals("GeForce RTX 3080", MainActivity.gpuModel);
        assertEquals(320, MainActivity.gpuWattage);
        assertEquals(2, MainActivity.gpuQuantity);
    }

    @Test
    public void otherPartsSetTheirFields() {
        select(main.binding.formFactorMotherboard, 3);
        select(main.binding.formFactorOpticalDrive, 1);
        select(main.binding.memoryModule, 1);
        select(main.binding.ramQuantity, 3);
        select(main.binding.ssdSize, 1);
        select(main.binding.ssdQuantity, 1);
        select(main.binding.hddSize, 1);
        select(main.binding.hddQuantity, 2);
        // Expected values come from MainActivity's own catalogue lists at the same index, so the
        // test follows whatever titles and wattages those lists hold.
        assertEquals(MainActivity.motherboards.get(3).title, MainActivity.motherboard);
        assertEquals(MainActivity.motherboards.get(3).wattage, MainActivity.motherboardWattage);
        assertEquals(MainActivity.opticalDrives.get(1).title, MainActivity.opticalDrive);
        assertEquals(MainActivity.opticalDrives.get(1).wattage, MainActivity.opticalDriveWattage);
        assertEquals(MainActivity.ramModules.get(1).title, MainActivity.ramModule);
        assertEquals(MainActivity.ramModules.get(1).wattage, MainActivity.ramWattage);
        assertEquals(4, MainActivity.ramQuantity);
        assertEquals(MainActivity.ssds.get(1).title, MainActivity.ssd);
        assertEquals(MainActivity.ssds.get(1).wattage, MainActivity.ssdWattage);
        assertEquals(2, MainActivity.ssdQuantity);
        assertEquals(MainActivity.hdds.get(1).title, MainActivity.hdd);
        assertEquals(MainActivity.hdds.get(1).wattage, MainActivity.hddWattage);
        assertEquals(3, MainActivity.hddQuantity);
    }

    /**
     * Takes the next recorded start and removes it from the queue, so each call below sees only
     * the activity started by the action just before it.
     */
    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toolbarAndDrawerOpenSavedListAndAbout() {
        main.toolbar.getMenu().performIdentifierAction(R.id.savedList, 0);
        assertEquals(FavoriteActivity.class.getName(), started());
        main.toolbar.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals(AboutActivity.class.getName(), started());
        main.navigationView.getMenu().performIdentifierAction(R.id.savedList, 0);
        assertEquals(FavoriteActivity.class.getName(), started());
        main.navigationView.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals(AboutActivity.class.getName(), started());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        // Passing false opens the drawer at once, without animation, so it is open when back is
        // pressed.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // The drawer slides shut as frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms advance one second of clock time, drawing the window each time so
        // the closing animation can progress.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(main.exitDialog.isShowing());
        // No only dismisses the dialog; the activity stays open.
        main.exitDialog.findViewById(R.id.alertNo).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press, followed by Yes, finishes the activity.
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.alertYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratePromptShowsOnTheSecondStartOnly() {
        // Nothing was shown by the first start in start().
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((android.app.AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling before reading lets any work the click posted run first.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=telnerio.com.pc_wattage_calculator", store.getDataString());
    }
}
