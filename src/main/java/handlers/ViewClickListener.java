/*
 * Turns a tap on the calculate button into a saved build. It copies MainActivity's static
 * selections into a new PcBuild, computes the totals, stamps the current date and inserts the row
 * on the clicking thread. It then opens the result by calling a ResultClickListener over a
 * one-item FavoriteAdapter.
 */
package handlers;

import android.view.View;

import app.favorites.FavoriteAdapter;
import app.favorites.ResultClickListener;

import models.PcBuild;

import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.RoomDB.WattDatabase;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The calculate button: keeps the chosen build in the saved list, then opens it the way a saved
 * row does.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ViewClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PcBuild build = new PcBuild();
        build.processorBrand = MainActivity.cpuBrand;
        build.processorSocket = MainActivity.cpuSocket;
        build.processorModel = MainActivity.cpuModel;
        build.processorWatt = MainActivity.cpuWattage;
        build.motherBoardFactor = MainActivity.motherboard;
        build.motherBoardWatt = MainActivity.motherboardWattage;
        build.gpuBrand = MainActivity.gpuBrand;
        build.gpuModel = MainActivity.gpuModel;
        build.gpuQuantity = MainActivity.gpuQuantity;
        build.gpuWatt = MainActivity.gpuWattage;
        build.ramModule = MainActivity.ramModule;
        build.ramQuantity = MainActivity.ramQuantity;
        build.ramWatt = MainActivity.ramWattage;
        build.ssdSizeModule = MainActivity.ssd;
        build.ssdQuantity = MainActivity.ssdQuantity;
        build.ssdWatt = MainActivity.ssdWattage;
        build.hddSizeModule = MainActivity.hdd;
        build.hddQuantity = MainActivity.hddQuantity;
        build.hddWatt = MainActivity.hddWattage;
        build.opticalDriveName = MainActivity.opticalDrive;
        build.opticalDriveWatt = MainActivity.opticalDriveWattage;
        // Must run before the insert so that totalWatt and recommendedWatt are stored in the row.
        build.calculate();
        // Uses the device's default locale and style, and is stored as plain text, so rows saved
        // under different locales can show different formats.
        build.date = DateFormat.getDateTimeInstance().format(new Date());
        // The insert adapter does not write the new id back into this object, so build.id stays 0
        // after this call.
        WattDatabase.getInstance(activity).getDao().insert(build);

        // The saved row's own listener sends the extras, so both ways into ResultActivity agree.
        ArrayList<PcBuild> builds = new ArrayList<>();
        builds.add(build);
        // The one-item list holds only this build, so the result screen shows exactly the values
        // that were just stored.
        new ResultClickListener(new FavoriteAdapter(activity, builds), null, 0).onClick(view);
    }
}
