/*
 * Toolbar menu handler for the result screen: savedList opens FavoriteActivity, about opens
 * AboutActivity, and both return true to mark the click consumed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import telnerio.com.pc_wattage_calculator.Activitys.AboutActivity;
import telnerio.com.pc_wattage_calculator.Activitys.FavoriteActivity;
import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;
import telnerio.com.pc_wattage_calculator.R;

public final class ResultMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ResultActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context = this.activity;
        // Items are matched by resource id, so a menu item must use exactly these ids to reach
        // either screen.
        if (menuItem.getItemId() == R.id.savedList) {
            context.startActivity(new Intent(context, FavoriteActivity.class));
            return true;
        } else if (menuItem.getItemId() != R.id.about) {
            // Any other item returns false, reporting the click as not handled.
            return false;
        } else {
            context.startActivity(new Intent(context, AboutActivity.class));
            return true;
        }
    }

    public ResultMenuListener(ResultActivity activity) {
        this.activity = activity;
    }
}
