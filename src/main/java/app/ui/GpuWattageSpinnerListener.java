/*
 * Parses the selected item's text as an int into MainActivity.ramQuantity; a non-numeric item
 * throws NumberFormatException, which nothing here catches.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class GpuWattageSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.ramQuantity = Integer.parseInt(adapterView.getItemAtPosition(position).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
