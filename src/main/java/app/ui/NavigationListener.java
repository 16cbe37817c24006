package app.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.result.ResultActions;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

/**
 * The drawer's items do what the same items of the toolbar menu do.
 */
public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return new ResultActions(activity).onMenuItemClick(menuItem);
    }
}
