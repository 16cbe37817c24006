/*
 * Stores the selected item's text as MainActivity.cpuModel and sets cpuWattage by searching the
 * list passed at construction; that list is held by reference, so later changes to it are seen by
 * the lookup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class MotherboardBrandListener implements AdapterView.OnItemSelectedListener {
    public final List list;
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.cpuModel = adapterView.getItemAtPosition(position).toString();
        MainActivity.cpuWattage = MainActivity.findWattage(activity, this.list, MainActivity.cpuModel);
    }

    public MotherboardBrandListener(MainActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
