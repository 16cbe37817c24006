/*
 * Walks the About screen from start to finish. It reaches AboutActivity from the main toolbar,
 * then presses the email, website, copy-number and close buttons in turn, checking the intent,
 * clipboard text, toast or finishing state that each one produces.
 */
package telnerio.com.pc_wattage_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;
import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutButtonsMailBrowseCopyAndClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbar.getMenu().performIdentifierAction(R.id.about, 0);
        // The About screen is built from the exact intent MainActivity started, so it gets
        // whatever extras the menu action put there.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        about.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent as its EXTRA_INTENT; a SENDTO with a mailto
        // address limits the choice to mail apps.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.hasExtra(Intent.EXTRA_SUBJECT));

        about.findViewById(R.id.website).performClick();
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://developer.example", site.getDataString());

        // Copy puts the number into the system clipboard as the first clip item and announces it
        // with a toast.
        about.findViewById(R.id.copyNumber).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+15550100000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Number Copied to clipboard", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.close).performClick();
        assertTrue(about.isFinishing());
    }
}
