/*
 * Click handler for the result screen whose action depends on the mode given at construction. Any
 * non-zero mode asks for write-external-storage permission through Dexter and hands the outcome to
 * a PermissionResultListener wrapping a ResultActions built with 3; mode 0 shares a text message
 * holding the app's store page address through a chooser.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;
import telnerio.com.pc_wattage_calculator.R;

import app.result.ResultActions;
import telnerio.com.pc_wattage_calculator.Activitys.PermissionResultListener;
import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;

import java.util.Objects;

public final class ResultActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultActivity activity;

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            ResultActivity activity = this.activity;
            ResultActions actions = new ResultActions(3, activity);
            Dexter.withContext(activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultListener(actions)).check();
        } else {
            Context context = this.activity;
            Context applicationContext = context.getApplicationContext();
            // Fails at once with NullPointerException when there is no application context, before
            // the address is built.
            Objects.requireNonNull(applicationContext);
            // The store address ends in the package name, so it follows whichever package the app
            // is installed as.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + applicationContext.getPackageName());
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "Download " + context.getString(R.string.app_name) + " from this Url " + uri);
            context.startActivity(Intent.createChooser(intent, "Share using"));
        }
    }

    public ResultActionClickListener(ResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
