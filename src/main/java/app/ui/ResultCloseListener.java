/*
 * Closes the result activity passed at construction on any click of the view this listener is set
 * on.
 */
package app.ui;

import android.view.View;

import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;

public final class ResultCloseListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultCloseListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
