/*
 * Stores the chosen CPU brand and refills the socket spinner from the matching string-array
 * resource. Only the exact texts "AMD" and "Intel" load sockets; any other brand leaves the socket
 * spinner as it was while cpuBrand still changes.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.R;

import java.util.Arrays;

public final class CpuSocketListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.cpuBrand = adapterView.getItemAtPosition(position).toString();
        // The brand stored above is read again by MotherboardListener to decide how the CPU model
        // file for a socket is loaded.
        if (MainActivity.cpuBrand.equals("AMD")) {
            MainActivity.populateSocketSpinner(activity, Arrays.asList(activity.getResources().getStringArray(R.array.amd_cpu_socket_array)));
        } else if (MainActivity.cpuBrand.equals("Intel")) {
            MainActivity.populateSocketSpinner(activity, Arrays.asList(activity.getResources().getStringArray(R.array.intel_cpu_socket_array)));
        }
    }

    public CpuSocketListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
