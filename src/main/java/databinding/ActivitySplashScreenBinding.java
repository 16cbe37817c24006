/*
 * Inflates activity_splash_screen and binds its root and its loading text view; inflate is the
 * only way to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import telnerio.com.pc_wattage_calculator.R;

/**
 * The splash layout: its root and the loading text that SplashTimer updates.
 */
public final class ActivitySplashScreenBinding {
    public final View rootView;
    public final TextView loadingText;

    private ActivitySplashScreenBinding(View rootView) {
        this.rootView = rootView;
        this.loadingText = rootView.findViewById(R.id.loadingText);
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        // Not attached to any parent; SplashScreenActivity sets rootView as its content.
        return new ActivitySplashScreenBinding(inflater.inflate(R.layout.activity_splash_screen, null, false));
    }
}
