package telnerio.com.pc_wattage_calculator;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import databinding.ActivityMainBinding;
import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.Activitys.SplashScreenActivity;

/**
 * The start example: Robolectric plays the device. It launches the splash, lets its timer run out,
 * follows the started intent into MainActivity and prints what the main screen shows.
 * Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ActivityMainBinding b = main.binding;
        System.out.println("== " + main.toolbar.getTitle());
        Spinner[] spinners = {b.processorBrand, b.socket, b.cpuModel, b.formFactorMotherboard, b.gpuBrand, b.gpuModel,
                b.gpuCountSpinner, b.memoryModule, b.ramQuantity, b.ssdSize, b.ssdQuantity, b.hddSize, b.hddQuantity,
                b.formFactorOpticalDrive};
        for (Spinner spinner : spinners) {
            System.out.println(main.getResources().getResourceEntryName(spinner.getId()) + ": " + spinner.getSelectedItem());
        }
        System.out.println("[" + b.calculation.getText() + "]");
    }
}
