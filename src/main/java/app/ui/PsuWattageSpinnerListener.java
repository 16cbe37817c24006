/*
 * Parses the selected item's text as an int and stores it in MainActivity.hddQuantity; a
 * non-numeric item throws NumberFormatException out of the callback.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class PsuWattageSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        MainActivity.hddQuantity = Integer.parseInt(adapterView.getItemAtPosition(i).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
