package telnerio.com.pc_wattage_calculator.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SplashTimer;

import databinding.ActivitySplashScreenBinding;

/**
 * The launcher: shows the loading text while SplashTimer runs, and the timer then opens
 * MainActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {
    public ActivitySplashScreenBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivitySplashScreenBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        new SplashTimer(this, 2000).start();
    }
}
