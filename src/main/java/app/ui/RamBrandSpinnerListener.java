package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class RamBrandSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The selected HDD must be stored before the lookup, which reads MainActivity.hdd
        // to find its wattage in hdds.
        MainActivity.hdd = adapterView.getItemAtPosition(position).toString();
        MainActivity.hddWattage = MainActivity.findWattage(activity, MainActivity.hdds, MainActivity.hdd);
    }

    public RamBrandSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
