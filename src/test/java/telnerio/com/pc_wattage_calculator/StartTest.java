/*
 * Walks the app from splash to main screen under Robolectric. It sets up the splash activity and
 * checks its loading text, then advances the main looper's clock three seconds and expects the
 * splash to have started MainActivity and be finishing. Next it launches MainActivity from that
 * captured intent and checks the toolbar title, several non-empty spinners and the default
 * processor brand.
 */
package telnerio.com.pc_wattage_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.Activitys.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainScreenWithCataloguesLoaded() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("Loading...", ((TextView) splash.get().findViewById(R.id.loadingText)).getText().toString());

        // Runs main-looper tasks due within the next three seconds; the assertions below expect
        // the start to have happened by then.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Building from the captured intent gives MainActivity the same extras the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.app_name), main.toolbar.getTitle().toString());
        // A count above zero means each spinner's adapter received at least one entry.
        assertTrue(main.binding.formFactorMotherboard.getCount() > 0);
        assertTrue(main.binding.formFactorOpticalDrive.getCount() > 0);
        assertTrue(main.binding.ssdSize.getCount() > 0);
        assertTrue(main.binding.hddSize.getCount() > 0);
        assertTrue(main.binding.memoryModule.getCount() > 0);
        assertEquals("AMD", main.binding.processorBrand.getSelectedItem());
    }
}
