/*
 * Passes the answer to the storage permission request on to the result screen's
 * ScreenshotListener.
 */
package telnerio.com.pc_wattage_calculator.Activitys;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Dexter's answer for the storage permission: granted saves the screenshot, denied shows why it
 * was not saved.
 */
public final class PermissionResultListener implements PermissionListener {
    public final ResultActivity.ScreenshotListener listener;

    public PermissionResultListener(ResultActivity.ScreenshotListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        // No message is needed when saving goes ahead.
        listener.saveScreenshot(null, true);
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        // Passes save as false, so the listener shows this text instead of writing an image.
        listener.saveScreenshot("Storage permission is needed to save the screenshot", false);
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Lets the system permission dialog go ahead without showing any rationale of its own
        // first.
        token.continuePermissionRequest();
    }
}
