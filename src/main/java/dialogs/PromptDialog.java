package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import telnerio.com.pc_wattage_calculator.R;

/**
 * Asks the user to rate the app. Each show() counts one start of the app; the prompt appears only
 * while enabled and while that count lies between lowerLimit and upperLimit, both included.
 */
public final class PromptDialog {
    public final Activity activity;
    public Drawable icon;
    public boolean enabled;
    public int lowerLimit;
    public int upperLimit;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        SharedPreferences preferences = activity.getSharedPreferences("rate_prompt", Activity.MODE_PRIVATE);
        int starts = preferences.getInt("starts", 0) + 1;
        preferences.edit().putInt("starts", starts).apply();
        if (!enabled || starts < lowerLimit || starts > upperLimit) {
            return;
        }
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", please take a moment to rate it.")
                .setPositiveButton("Rate", (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", (d, which) -> d.dismiss())
                .show();
    }
}
