/*
 * Parses the selected item's text as an int into MainActivity.gpuQuantity; with the 1 to 6 choices
 * that ComponentTypeListener supplies, parsing cannot fail.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class WattageSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.gpuQuantity = Integer.parseInt(adapterView.getItemAtPosition(position).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
