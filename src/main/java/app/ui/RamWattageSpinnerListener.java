/*
 * Parses the selected item's text as an int and stores it in MainActivity.ssdQuantity; a
 * non-numeric item throws NumberFormatException out of the callback.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class RamWattageSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        MainActivity.ssdQuantity = Integer.parseInt(adapterView.getItemAtPosition(i).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
