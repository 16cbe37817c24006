/*
 * Tests ResultActivity from both ends: the calculation that MainActivity performs and sends, and
 * the actions on the result screen. Expected wattages are recomputed from the catalogue JSON
 * assets, while a second case with fixed extras checks the arithmetic by hand. The screenshot
 * tests render real pixels and capture the PNG either through a ShadowContentResolver stream or
 * from the file written on older SDK levels. Permission is either granted on the application
 * shadow or left out to reach the denial path through Dexter's activity.
 */
package telnerio.com.pc_wattage_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.DexterActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.ui2.SnackbarUtils;
import databinding.ActivityMainBinding;
import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;
import telnerio.com.pc_wattage_calculator.Activitys.FavoriteActivity;
import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;
import telnerio.com.pc_wattage_calculator.RoomDB.WattDatabase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real drawing: the PNG and the Snackbar colour are rendered pixels
public class ResultTest {
    /**
     * Runs before and after each test so no test inherits an open WattDatabase singleton; clearing
     * the field makes the next getInstance build a new one.
     */
    @Before
    @After
    public void resetDatabase() {
        if (WattDatabase.instance != null) WattDatabase.instance.close();
        WattDatabase.instance = null;
    }

    /** The wattage the catalogue asset gives the spinner's selected title. */
    private static int watt(MainActivity a, String asset, Spinner spinner) throws Exception {
        // Catalogue files keep their entries under components or, in some files, childs. The first
        // entry whose title equals the spinner's selected text gives the wattage; a title found in
        // neither fails the test rather than adding 0.
        JSONObject root = new JSONObject(SnackbarUtils.readAssetText(a, asset));
        JSONArray items = root.has("components") ? root.getJSONArray("components") : root.getJSONArray("childs");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString("title").equals(spinner.getSelectedItem())) return item.getInt("wattage");
        }
        throw new AssertionError(spinner.getSelectedItem() + " not in " + asset);
    }

    /**
     * setup runs create, start and resume, so on return the screen has already read its extras and
     * filled its views.
     */
    private static ResultActivity result(Intent intent) {
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static ResultActivity result() { // 65 W CPU + 2 x 160 W GPUs
        return result(new Intent().putExtra("processorWatt", 65).putExtra("gpuWatt", 160).putExtra("gpuQuantity", 2));
    }

    /** The shown Snackbar as "message #colour", the colour being a rendered background pixel. */
    private static String snackbar(ResultActivity a) {
        // Idling first lets a Snackbar that was only posted get added to the content view.
        ShadowLooper.idleMainLooper();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Searches from the last child down, since a newer Snackbar sits above older views.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View v = content.getChildAt(i);
            if (v instanceof Snackbar.SnackbarLayout) {
                // The sample point is at the centre, two pixels below the top edge, on the
                // background rather than the message text. For an opaque colour, toHexString gives
                // ff followed by six colour digits.
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                return ((SnackbarContentLayout) ((ViewGroup) v).getChildAt(0)).getMessageView().getText()
                        + " #" + Integer.toHexString(bitmap.getPixel(v.getWidth() / 2, 2));
            }
        }
        throw new AssertionError("no Snackbar shown");
    }

    @Test
    public void calculateOpensResultWithPickedPartsTotalAndRecommendation() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding b = main.binding;
        // Each part is chosen through MainScreenTest.select so the activity's listeners record it
        // before the calculation runs.
        MainScreenTest.select(b.processorBrand, 1); // Intel
        MainScreenTest.select(b.socket, 1);         // LGA1200
        MainScreenTest.select(b.cpuModel, 1);
        MainScreenTest.select(b.formFactorMotherboard, 1);
        MainScreenTest.select(b.gpuBrand, 1);       // NVIDIA
        MainScreenTest.select(b.gpuModel, 2);
        MainScreenTest.select(b.gpuCountSpinner, 1); // 2 cards
        MainScreenTest.select(b.memoryModule, 2);
        MainScreenTest.select(b.ramQuantity, 3);    // 4 modules
        MainScreenTest.select(b.ssdSize, 2);
        MainScreenTest.select(b.ssdQuantity, 1);    // 2 SSDs
        MainScreenTest.select(b.hddSize, 1);
        MainScreenTest.select(b.hddQuantity, 2);    // 3 HDDs
        MainScreenTest.select(b.formFactorOpticalDrive, 1);
        // The expected total mirrors the selections: CPU, board and drive once, the GPU twice, RAM
        // four times, SSDs twice and HDDs three times, matching the quantity positions chosen
        // above.
        int total = watt(main, "LGA1200.json", b.cpuModel) + watt(main, "Motherboard.json", b.formFactorMotherboard)
                + 2 * watt(main, "gpu_nvidia.json", b.gpuModel) + 4 * watt(main, "ram.json", b.memoryModule)
                + 2 * watt(main, "ssd.json", b.ssdSize) + 3 * watt(main, "hdd.json", b.hddSize)
                + watt(main, "optical_drive.json", b.formFactorOpticalDrive);
        // Adds 30 percent headroom and rounds up to a multiple of 50 W. A 500 W total gives
        // exactly 650 W, while 400 W gives 520 / 50 = 10.4, rounded up to 11, so 550 W.
        int recommended = (int) Math.ceil(total * 1.3 / 50) * 50;

        b.calculation.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Intel LGA1200", intent.getStringExtra("processorBrand") + " " + intent.getStringExtra("processorSocket"));
        assertEquals(b.cpuModel.getSelectedItem(), intent.getStringExtra("processorModel"));
        assertEquals(b.gpuModel.getSelectedItem(), intent.getStringExtra("gpuModel"));
        assertEquals(2, intent.getIntExtra("gpuQuantity", 0));
        assertEquals(b.formFactorOpticalDrive.getSelectedItem(), intent.getStringExtra("opticalDriveName"));
        // The click also stores the build; since the database is empty at the start, row 0 is this
        // build and its stored total must match.
        assertEquals(total, WattDatabase.getInstance(main).getDao().getAll().get(0).totalWatt);

        ResultActivity shown = result(intent);
        // Uses contains rather than equals, since the parts text lists every component and only
        // the GPU line with its count is checked here.
        assertTrue(shown.binding.parts.getText().toString().contains("GPU: NVIDIA " + b.gpuModel.getSelectedItem() + " x 2"));
        assertEquals("Total: " + total + " W", shown.binding.totalWatt.getText().toString());
        assertEquals("Recommended PSU: " + recommended + " W", shown.binding.recommendedWatt.getText().toString());

        // Hand-checked: 65 + 2 x 160 = 385 W; 385 x 1.3 = 500.5, rounded up to the next 50 W = 550 W.
        ResultActivity hand = result();
        assertEquals("Total: 385 W", hand.binding.totalWatt.getText().toString());
        assertEquals("Recommended PSU: 550 W", hand.binding.recommendedWatt.getText().toString());
    }

    @Test
    public void saveScreenshotWithPermissionWritesPngThroughMediaStoreAndShowsGreenSnackbar() {
        // The permission is granted up front so the click saves at once instead of starting the
        // request activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResultActivity a = result();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        // No MediaStore provider in Robolectric: the first insert answers <uri>/1; we supply its stream.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), png);

        a.binding.screenshot.performClick();

        // The save makes one MediaStore insert into the external images collection, with the PNG
        // type, a name starting with the app's title, and a DCIM subfolder.
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("PC Wattage Calculator"));
        assertEquals("DCIM/PC Wattage Calculator", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] bytes = png.toByteArray();
        // The first eight bytes must be the standard PNG signature, showing the supplied stream
        // received a PNG.
        assertEquals("\u0089PNG\r\n\u001a\n", new String(bytes, 0, 8, StandardCharsets.ISO_8859_1));
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved image is twice the layout's size in each dimension, so the capture is drawn at
        // a scale of 2.
        assertEquals(2 * a.binding.screenshotLayout.getWidth(), image.getWidth());
        assertEquals(2 * a.binding.screenshotLayout.getHeight(), image.getHeight());
        // Success is reported in a Snackbar whose rendered background equals the green colour
        // resource.
        assertEquals("Image saved Successful #" + Integer.toHexString(a.getColor(R.color.green)), snackbar(a));
    }

    @Test
    public void saveScreenshotBeforeAndroid10WritesPngFileAndScansThatFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResultActivity a = result();
        // SDK_INT is lowered after setup, so the activity is created normally and only the click
        // takes the pre-Android 10 branch that writes the file itself.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        a.binding.screenshot.performClick();

        // That branch announces the new file with a media-scanner broadcast whose data is the
        // file's path, which is how the test finds the file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        File png = new File(scan.getData().getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PC Wattage Calculator"), png.getParentFile());
        // The name is the app title followed by digits and .png; the message argument shows the
        // actual name if it does not match.
        assertTrue(png.getName(), png.getName().matches("PC Wattage Calculator\\d+\\.png"));
        byte[] bytes = Files.readAllBytes(png.toPath());
        assertEquals(2 * a.binding.screenshotLayout.getWidth(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    @Test
    public void saveScreenshotWithPermissionDeniedShowsRedSnackbar() {
        // No permission is granted here, so the click sends the request through Dexter's own
        // activity instead of saving.
        ResultActivity a = result();
        a.binding.screenshot.performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Building that activity from the captured intent makes it issue the platform permission
        // request, which the shadow records.
        DexterActivity dialog = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // Answering with PERMISSION_DENIED finishes the request activity; the result screen then
        // shows the red message and saves nothing.
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(dialog.isFinishing());
        assertEquals("Storage permission is needed to save the screenshot #" + Integer.toHexString(a.getColor(R.color.red)), snackbar(a));
        assertTrue(shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareStartsChooserWithStoreAddress() {
        ResultActivity a = result();
        a.binding.share.performClick();
        // The share button wraps a plain-text SEND intent in a chooser, and the text must include
        // the store page address.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=telnerio.com.pc_wattage_calculator"));
    }

    @Test
    public void closeFinishesAndMenuOpensSavedListAndAbout() {
        ResultActivity a = result();
        // performIdentifierAction returns true only when the item was handled, so each menu action
        // is checked for that as well as for the activity it starts.
        assertTrue(a.binding.resultToolbar.getMenu().performIdentifierAction(R.id.savedList, 0));
        Intent saved = shadowOf(a).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), saved.getComponent().getClassName());
        Robolectric.buildActivity(FavoriteActivity.class, saved).setup(); // opens without crashing
        assertTrue(a.binding.resultToolbar.getMenu().performIdentifierAction(R.id.about, 0));
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Robolectric.buildActivity(AboutActivity.class, about).setup();

        a.binding.close.performClick();
        assertTrue(a.isFinishing());
    }
}
