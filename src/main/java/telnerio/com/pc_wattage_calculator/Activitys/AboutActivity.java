/*
 * Shows the about screen and hooks four of its views to click listeners. Each listener class
 * serves two views, which differ only in the 0 or 1 passed as the second argument.
 */
package telnerio.com.pc_wattage_calculator.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AboutActionListener;
import app.ui.AboutClickListener;

import telnerio.com.pc_wattage_calculator.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the findViewById calls; without a content view they return null and
        // setOnClickListener would throw.
        this.setContentView(R.layout.activity_about);
        this.findViewById(R.id.email).setOnClickListener(new AboutActionListener(this, 0));
        this.findViewById(R.id.close).setOnClickListener(new AboutActionListener(this, 1));
        this.findViewById(R.id.website).setOnClickListener(new AboutClickListener(this, 0));
        this.findViewById(R.id.copyNumber).setOnClickListener(new AboutClickListener(this, 1));
    }
}
