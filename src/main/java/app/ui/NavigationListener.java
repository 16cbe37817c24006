package app.ui;

import com.google.android.material.navigation.NavigationView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

/**
 * Only keeps the activity; no handling logic is defined in this class.
 */
public final class NavigationListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
