/*
 * Handles a GPU brand pick: it stores the brand in MainActivity's shared static state, resets the
 * GPU count spinner, then loads the GPU list for that brand. Only the exact texts "AMD" and
 * "NVIDIA" trigger a load; any other value leaves the loaded lists untouched while gpuBrand still
 * changes. Load failures reach the user as a short toast carrying the exception message.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

public final class ComponentTypeListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Each brand pick rebuilds the GPU count spinner: the count choices are reset to 1 to 6,
        // and the listener that writes gpuQuantity is attached again.
        MainActivity.gpuBrand = adapterView.getItemAtPosition(position).toString();
        MainActivity mActivity = activity;
        Integer[] spinerIntArray = {1, 2, 3, 4, 5, 6};
        Spinner spnWatt = mActivity.binding.gpuCountSpinner;
        spnWatt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        ArrayAdapter<Integer> aa = new ArrayAdapter<Integer>(mActivity, android.R.layout.simple_spinner_item, spinerIntArray);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnWatt.setAdapter(aa);
        // A new WattageSpinnerListener is attached on every pick; it parses the chosen item back
        // into an int, which the integer choices above always allow.
        spnWatt.setOnItemSelectedListener(new WattageSpinnerListener());
        try {
            if (MainActivity.gpuBrand.equals("AMD")) {
                MainActivity.loadAmdGpus(this.activity);
            } else if (MainActivity.gpuBrand.equals("NVIDIA")) {
                MainActivity.loadNvidiaGpus(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            Toast.makeText(this.activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    public ComponentTypeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
