/*
 * Shows long snackbars over an activity's content view, red for errors and green for success, and
 * reads an asset file into a string. Both show methods recolour the message and action text by
 * casting the snackbar view's first child to SnackbarContentLayout, so they depend on that child
 * being first.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;
import telnerio.com.pc_wattage_calculator.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class SnackbarUtils {
    public static void showError(ResultActivity res, String text) {
        // The tint colours only the background, the message
        // and action text.
        Snackbar snackbar = Snackbar.make(res.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(res.getColor(R.color.white));
        // The background tint is the only thing that differs between showError and showSuccess.
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(res.getColor(R.color.red)));
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(res.getColor(R.color.teal_200));
        snackbar.show();
    }

    public static void showSuccess(ResultActivity res, String text) {
        Snackbar snackbar = Snackbar.make(res.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(res.getColor(R.color.white));
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(res.getColor(R.color.green)));
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(res.getColor(R.color.teal_200));
        snackbar.show();
    }

    public static String readAssetText(Context context, String fileName) {
        // The buffer is sized by available() and filled by one read call, so the whole asset must
        // arrive at once. The bytes are decoded as UTF-8; any exception prints its stack trace and
        // returns null, which callers must handle.
        try {
            InputStream open = context.getAssets().open(fileName);
            int size = open.available();
            byte[] buffer = new byte[size];
            open.read(buffer);
            open.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
