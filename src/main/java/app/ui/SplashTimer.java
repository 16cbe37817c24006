/*
 * Splash countdown that shows "Loading..." on each tick, then on finish starts MainActivity and
 * finishes the splash activity so it is removed.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.Activitys.SplashScreenActivity;

public final class SplashTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    @Override
    public final void onFinish() {
        ((TextView) this.activity.binding.loadingText).setText("Successfully Loaded..");
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public final void onTick(long j) {
        ((TextView) this.activity.binding.loadingText).setText("Loading...");
    }

    public SplashTimer(SplashScreenActivity activity, long j) {
        // The total length j comes from the caller, while ticks arrive about once per second until
        // it runs out.
        super(j, 1000);
        this.activity = activity;
    }
}
