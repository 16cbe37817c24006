/*
 * Click handler for the about screen with two actions chosen by mode: any non-zero mode copies a
 * fixed phone number to the clipboard and shows a centered toast, while mode 0 opens a fixed web
 * address with a VIEW intent.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;

public final class AboutClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            Context context = activity;
            // Any exception while copying or showing the toast, including a null clipboard
            // service, is printed and otherwise ignored.
            try {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "+15550100000"));
                Toast toast = Toast.makeText(context, "Number Copied to clipboard", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Context context = activity;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://developer.example"));
            // Unlike the copy branch, this start is outside any try, so an exception here
            // propagates out of onClick.
            context.startActivity(intent);
        }
    }

    public AboutClickListener(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
