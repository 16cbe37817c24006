/*
 * Stores the selected item's text as MainActivity.ramModule and sets ramWattage from a lookup of
 * that text in MainActivity.ramModules; clearing the selection changes nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class CpuBrandSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.ramModule = adapterView.getItemAtPosition(position).toString();
        // Passes the field assigned just above, so the two assignments must stay in this order.
        MainActivity.ramWattage = MainActivity.findWattage(activity, MainActivity.ramModules, MainActivity.ramModule);
    }

    public CpuBrandSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
