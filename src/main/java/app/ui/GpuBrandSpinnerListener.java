/*
 * Stores the selected item's text as MainActivity.ssd and sets ssdWattage from a lookup of that
 * text in MainActivity.ssds; clearing the selection changes nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class GpuBrandSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.ssd = adapterView.getItemAtPosition(position).toString();
        // Relies on ssd having been assigned on the line above before the lookup reads it.
        MainActivity.ssdWattage = MainActivity.findWattage(activity, MainActivity.ssds, MainActivity.ssd);
    }

    public GpuBrandSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
