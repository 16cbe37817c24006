/*
 * Click handler for the about screen whose action is chosen by the mode given at construction: any
 * non-zero mode closes the activity, and mode 0 opens an email chooser.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;

public final class AboutActionListener implements android.view.View.OnClickListener {
    public final int mode;
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            activity.finish();
        } else {
            Context context = activity;
            // Mode 0 builds a SENDTO intent on a mailto URI, so only email apps can answer it, and
            // the chooser lets the user pick one of them.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "developer@mail.example",  null));
            intent.putExtra("android.intent.extra.SUBJECT", "Regarding Citrolikhon App");
            context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        }
    }

    public AboutActionListener(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
