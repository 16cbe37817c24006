/*
 * Records the selected optical drive and its wattage in MainActivity's static fields; the lookup
 * searches the list given at construction rather than a MainActivity field, so that list decides
 * which wattages can be found.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class CpuModelListener implements AdapterView.OnItemSelectedListener {
    public final List list;
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        MainActivity.opticalDrive = adapterView.getItemAtPosition(i).toString();
        MainActivity.opticalDriveWattage = MainActivity.findWattage(activity, list, MainActivity.opticalDrive);
    }

    /**
     * The list is stored by reference, so later changes to it are seen by each lookup.
     */
    public CpuModelListener(MainActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
