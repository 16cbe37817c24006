/*
 * Bundles three callbacks around one target object, cast to whatever each callback needs: a
 * ResultActivity for saving a screenshot, a View for content committed by a keyboard, and a
 * MainActivity for toolbar menu clicks. A callback run with a target of another type fails with
 * ClassCastException. The screenshot path draws a layout into a bitmap and doubles its size. It
 * then writes a PNG through MediaStore or to a file in the public DCIM folder, and reports the
 * outcome in a snackbar.
 */
package app.result;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.Toolbar;

import app.ui2.SnackbarUtils;

import telnerio.com.pc_wattage_calculator.R;

import command.ViewCommand;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;
import telnerio.com.pc_wattage_calculator.Activitys.FavoriteActivity;
import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

public final class ResultActions implements InputConnectionCompat.OnCommitContentListener, Toolbar.OnMenuItemClickListener, ViewCommand, ResultActivity.ScreenshotListener {
    public final Object target;

    public ResultActions(Object target) {
        this.target = target;
    }

    /**
     * With save false nothing is captured, and message is shown in an error snackbar; message is
     * used only in that case.
     */
    public void saveScreenshot(String message, boolean save) {
        ResultActivity activity = (ResultActivity) target;
        if (save) {
            // The layout must already be measured: a zero width or height makes
            // Bitmap.createBitmap throw, and that call sits outside the try below.
            View captureView = activity.binding.screenshotLayout;
            int width = captureView.getWidth();
            int height = captureView.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The background is painted before the view itself; without one, the canvas is filled
            // with colour 0, which is fully transparent in ARGB.
            Drawable background = captureView.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(0);
            }

            captureView.draw(canvas);
            String appName = activity.getString(R.string.app_name);
            // The saved image is written at twice the captured size
            int scaledHeight = bitmap.getHeight() * 2;
            int scaledWidth = bitmap.getWidth() * 2;
            Calendar calendar = Calendar.getInstance();
            // The current time in milliseconds is appended to the app name, so saves made in
            // different milliseconds get distinct file names.
            long timeInMillis = calendar.getTimeInMillis();
            String _time = String.valueOf(timeInMillis);
            // Only the pre-29 branch sets filePath, and that decides below whether the media
            // scanner is told about the file.
            String filePath = null;
            try {
                OutputStream output;
                if (Build.VERSION.SDK_INT >= 29) {
                    // Android 10 and later: write through MediaStore instead of a file path
                    ContentResolver contentResolver = activity.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The row gets a PNG MIME type and lands under DCIM followed by the app name,
                    // through RELATIVE_PATH.
                    contentValues.put(MediaStore.DownloadColumns.DISPLAY_NAME, appName + _time);
                    contentValues.put(MediaStore.DownloadColumns.MIME_TYPE, "image/png");
                    contentValues.put(MediaStore.DownloadColumns.RELATIVE_PATH, "DCIM/" + activity.getResources().getString(R.string.app_name));
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Uri imageUri = contentResolver.insert(contentUri, contentValues);
                    output = contentResolver.openOutputStream(imageUri);
                } else {
                    String externalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
                    filePath = externalPath + File.separator + activity.getResources().getString(R.string.app_name);
                    File dir = new File(filePath);
                    // mkdir creates only the final folder level; if the folder is still missing,
                    // opening the FileOutputStream throws and the catch shows the error snackbar.
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    String imageName = appName + _time + ".png";
                    File imageFile = new File(filePath, imageName);
                    output = new FileOutputStream(imageFile);
                    // filePath switches from the folder to the image file, so the scan broadcast
                    // below names the file itself.
                    filePath = imageFile.getPath();
                }
                // try-with-resources closes the stream after writing, whether or not compress
                // succeeds.
                try (output) {
                    // Example: a 540 by 960 capture is scaled with filtering to 1080 by 1920
                    // before compression. PNG is lossless, so the quality of 100 does not change
                    // the output.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    scaledBitmap.compress(format, 100, output);
                    output.flush();
                }
                String successMessage = "Image saved Successful";
                SnackbarUtils.showSuccess(activity, successMessage);
            } catch (Exception e) {
                String errorMessage = "Image saved Unsuccessful";
                SnackbarUtils.showError(activity, errorMessage);
                e.printStackTrace();
            }

            if (filePath != null) {
                // Let the media scanner pick up the new file on older versions
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                File scanFile = new File(filePath);
                Uri scanUri = Uri.fromFile(scanFile);
                intent.setData(scanUri);
                activity.sendBroadcast(intent);
            }
        } else {
            SnackbarUtils.showError(activity, message);
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag 1 asks for read permission on the committed content
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return handled;
            }
            // The platform InputContentInfo goes into a copy of opts, so the caller's bundle is
            // not modified, and a null opts becomes a fresh bundle.
            InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        // A single ClipData item carries the content URI under the content's description; the link
        // URI and the extras travel on the ContentInfoCompat.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // Nothing left over means the view consumed all of the content
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity ma = (MainActivity) target;
        int id = menuItem.getItemId();
        Intent intent;
        if (id == telnerio.com.pc_wattage_calculator.R.id.savedList) {
            intent = new Intent(ma, FavoriteActivity.class);
        } else {
            id = telnerio.com.pc_wattage_calculator.R.id.about;
            int itemId = menuItem.getItemId();
            if (itemId == id) {
                // AboutActivity is built from the application context, while FavoriteActivity uses
                // the activity itself; both are started through ma.startActivity.
                Context ctx = ma.getApplicationContext();
                intent = new Intent(ctx, AboutActivity.class);
            } else {
                return false;
            }
        }
        ma.startActivity(intent);
        return true;
    }

    public ResultActions(int i, Object obj) {
        this.target = obj;
    }
}
