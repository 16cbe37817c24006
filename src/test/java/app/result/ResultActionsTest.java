/*
 * Checks that content committed from a keyboard through ResultActions reaches the view's
 * receive-content listener with the same image URI.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest {
    @Test
    public void commitContentReachesReceiveContentListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A one-slot array lets the lambda hand the payload back to the test.
        ContentInfoCompat[] received = new ContentInfoCompat[1];
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received[0] = payload;
            return null;
        });
        Uri uri = Uri.parse("content://example/image.png");
        InputContentInfoCompat info = new InputContentInfoCompat(uri, new ClipDescription("image", new String[]{"image/png"}), null);
        // Flags 0 and null options; a true return means the commit was accepted, and the next line
        // expects the listener to have run already.
        assertTrue(new ResultActions(view).onCommitContent(info, 0, null));
        assertEquals(uri, received[0].getClip().getItemAt(0).getUri());
    }
}
