/*
 * Handles a CPU socket pick: it stores the socket, loads the model file named after it, then
 * refills the CPU model spinner with the loaded titles. The branch follows MainActivity.cpuBrand,
 * set by CpuSocketListener, so a brand must be chosen before the socket. AMD loads into cpuModels,
 * Intel into gpuModels, and any other brand loads nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class MotherboardListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.cpuSocket = adapterView.getItemAtPosition(position).toString();
        try {
            if (MainActivity.cpuBrand.equals("AMD")) {
                // Socket names containing slashes map to dash-separated asset file names
                if (MainActivity.cpuSocket.equals("AM3+/FM2/FM2+")) {
                    MainActivity.loadCpuModels(this.activity, "AM3+-FM2-FM2+.json");
                } else if (MainActivity.cpuSocket.equals("TR4/sTRX4")) {
                    MainActivity.loadCpuModels(this.activity, "TR4-sTRX4.json");
                } else {
                    // Other AMD sockets keep their name as-is, so a socket named "X" reads
                    // "X.json".
                    MainActivity.loadCpuModels(this.activity, MainActivity.cpuSocket + ".json");
                }
                MainActivity.populateCpuModelSpinner(this.activity, MainActivity.extractTitles(MainActivity.cpuModels), MainActivity.cpuModels);
            } else if (MainActivity.cpuBrand.equals("Intel")) {
                // Intel sockets get no renaming: the socket text plus ".json" is always the file
                // name.
                MainActivity.loadGpuModels(this.activity, MainActivity.cpuSocket + ".json");
                MainActivity.populateCpuModelSpinner(this.activity, MainActivity.extractTitles(MainActivity.gpuModels), MainActivity.gpuModels);
            }
        } catch (Exception e) {
            // A failure in loading or filling is only printed; if loading fails, the model spinner
            // is not refilled.
            e.printStackTrace();
        }
    }

    public MotherboardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
