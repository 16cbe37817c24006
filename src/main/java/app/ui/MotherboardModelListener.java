package app.ui;

import android.view.View;
import android.widget.AdapterView;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class MotherboardModelListener implements AdapterView.OnItemSelectedListener {
    public final List list;
    public final MainActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.motherboard = adapterView.getItemAtPosition(position).toString();
        // Reads MainActivity.motherboard set on the line above, so the order matters; the list
        // searched is the one fixed at construction.
        MainActivity.motherboardWattage = MainActivity.findWattage(activity, list, MainActivity.motherboard);
    }

    public MotherboardModelListener(MainActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
