/*
 * Records the selected GPU model and chooses the wattage list by MainActivity.gpuBrand, which
 * ComponentTypeListener sets on each brand pick.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class GpuModelListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.gpuModel = adapterView.getItemAtPosition(position).toString();
        // Only "AMD" selects amdGpus; every other brand falls through to nvidiaGpus, and a
        // gpuBrand still null makes this equals call throw.
        if (MainActivity.gpuBrand.equals("AMD")) {
            MainActivity.gpuWattage = MainActivity.findWattage(activity, MainActivity.amdGpus, MainActivity.gpuModel);
        } else {
            MainActivity.gpuWattage = MainActivity.findWattage(activity, MainActivity.nvidiaGpus, MainActivity.gpuModel);
        }
    }

    public GpuModelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
