/*
 * Inflates activity_result and binds each of its views by id in the private constructor, so
 * inflate is the only way to get a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import telnerio.com.pc_wattage_calculator.R;

/**
 * The result layout. screenshotLayout holds the parts, the total and the recommendation, and is
 * what a saved screenshot shows.
 */
public final class ActivityResultBinding {
    public final View rootView;
    public final MaterialToolbar resultToolbar;
    public final LinearLayout screenshotLayout;
    public final TextView parts;
    public final TextView totalWatt;
    public final TextView recommendedWatt;
    public final Button share;
    public final Button screenshot;
    public final Button close;

    private ActivityResultBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, and the field would
        // then stay null with no error here.
        this.resultToolbar = rootView.findViewById(R.id.resultToolbar);
        this.screenshotLayout = rootView.findViewById(R.id.screenshotLayout);
        this.parts = rootView.findViewById(R.id.parts);
        this.totalWatt = rootView.findViewById(R.id.totalWatt);
        this.recommendedWatt = rootView.findViewById(R.id.recommendedWatt);
        this.share = rootView.findViewById(R.id.share);
        this.screenshot = rootView.findViewById(R.id.screenshot);
        this.close = rootView.findViewById(R.id.close);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the root itself
        // with setContentView, as ResultActivity does.
        return new ActivityResultBinding(inflater.inflate(R.layout.activity_result, null, false));
    }
}
