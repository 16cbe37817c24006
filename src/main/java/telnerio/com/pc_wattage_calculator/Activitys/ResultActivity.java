/*
 * Builds the result screen. It inflates the binding, hooks up the toolbar menu and the three
 * buttons, and rebuilds a PcBuild from the launching intent's extras. It then recomputes the total
 * and the recommended PSU with calculate, rather than reading them from the extras, and writes the
 * parts list and both figures into their text views. Whoever starts this activity must supply the
 * extra keys read below.
 */
package telnerio.com.pc_wattage_calculator.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ResultActionClickListener;
import app.ui.ResultCloseListener;
import app.ui.ResultMenuListener;

import databinding.ActivityResultBinding;

import models.PcBuild;

/**
 * Shows one build from the extras that the calculate button or a saved row sends, with its total
 * and recommended PSU wattage.
 */
public class ResultActivity extends AppCompatActivity {
    /**
     * Set in onCreate; the listeners created there get this activity and can reach the views
     * through it.
     */
    public ActivityResultBinding binding;

    /**
     * Saves the screenshot layout as an image when save is true; otherwise shows message as an
     * error.
     */
    public interface ScreenshotListener {
        /**
         * Called with a null message when save is true, and with an error text when save is false.
         */
        void saveScreenshot(String message, boolean save);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityResultBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        this.binding.resultToolbar.setOnMenuItemClickListener(new ResultMenuListener(this));
        // The share and screenshot buttons use the same listener class, told apart by 0 and 1.
        this.binding.share.setOnClickListener(new ResultActionClickListener(this, 0));
        this.binding.screenshot.setOnClickListener(new ResultActionClickListener(this, 1));
        this.binding.close.setOnClickListener(new ResultCloseListener(this));

        Intent intent = this.getIntent();
        // Only parts and per-unit wattages come from the extras; any total stored with a saved row
        // is recomputed here by calculate.
        PcBuild build = new PcBuild();
        // A missing string extra yields null, which the concatenation below shows as the text
        // "null".
        build.processorBrand = intent.getStringExtra("processorBrand");
        build.processorModel = intent.getStringExtra("processorModel");
        build.processorSocket = intent.getStringExtra("processorSocket");
        // A missing int extra defaults to 0, so that part adds nothing to the total.
        build.processorWatt = intent.getIntExtra("processorWatt", 0);
        build.motherBoardFactor = intent.getStringExtra("motherBoardFactor");
        build.motherBoardWatt = intent.getIntExtra("motherBoardWatt", 0);
        build.gpuBrand = intent.getStringExtra("gpuBrand");
        build.gpuModel = intent.getStringExtra("gpuModel");
        build.gpuQuantity = intent.getIntExtra("gpuQuantity", 0);
        build.gpuWatt = intent.getIntExtra("gpuWatt", 0);
        build.ramModule = intent.getStringExtra("ramModule");
        build.ramQuantity = intent.getIntExtra("ramQuantity", 0);
        build.ramWatt = intent.getIntExtra("ramWatt", 0);
        build.ssdSizeModule = intent.getStringExtra("ssdSizeModule");
        build.ssdQuantity = intent.getIntExtra("ssdQuantity", 0);
        build.ssdWatt = intent.getIntExtra("ssdWatt", 0);
        build.hddSizeModule = intent.getStringExtra("hddSizeModule");
        build.hddQuantity = intent.getIntExtra("hddQuantity", 0);
        build.hddWatt = intent.getIntExtra("hddWatt", 0);
        build.opticalDriveName = intent.getStringExtra("opticalDriveName");
        build.opticalDriveWatt = intent.getIntExtra("opticalDriveWatt", 0);
        // For example, CPU 65, board 50, 2 GPUs at 150, 4 RAM modules at 3, 1 SSD at 5, 2 HDDs at
        // 8 and a drive at 20 give 468 W. The recommendation is then (468 * 13 + 499) / 500 * 50 =
        // 6583 / 500 * 50 = 13 * 50 = 650 W.
        build.calculate();

        // GPU, RAM, SSD and HDD wattages are per unit, hence "W each" next to their counts.
        this.binding.parts.setText("CPU: " + build.processorBrand + " " + build.processorModel + " (" + build.processorSocket
                + ") - " + build.processorWatt + " W\nMotherboard: " + build.motherBoardFactor + " - " + build.motherBoardWatt
                + " W\nGPU: " + build.gpuBrand + " " + build.gpuModel + " x " + build.gpuQuantity + " - " + build.gpuWatt
                + " W each\nRAM: " + build.ramModule + " x " + build.ramQuantity + " - " + build.ramWatt
                + " W each\nSSD: " + build.ssdSizeModule + " x " + build.ssdQuantity + " - " + build.ssdWatt
                + " W each\nHDD: " + build.hddSizeModule + " x " + build.hddQuantity + " - " + build.hddWatt
                + " W each\nOptical drive: " + build.opticalDriveName + " - " + build.opticalDriveWatt + " W");
        this.binding.totalWatt.setText("Total: " + build.totalWatt + " W");
        this.binding.recommendedWatt.setText("Recommended PSU: " + build.recommendedWatt + " W");
    }
}
