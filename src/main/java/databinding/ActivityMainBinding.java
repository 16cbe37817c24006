/*
 * Holds the main layout's views as final fields that are set once through the constructor. It
 * looks nothing up itself: the caller finds each view and passes it in parameter order. Fifteen of
 * the arguments are Spinners, so two swapped spinner arguments still compile but leave the fields
 * pointing at the wrong views.
 */
package databinding;

import android.widget.Button;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of activity_main that MainActivity looks up, in its constructor's order.
 */
public final class ActivityMainBinding {
    /**
     * The layout's root is a DrawerLayout, so code that opens or closes the drawer goes through
     * this field.
     */
    public final DrawerLayout rootView;
    public final Spinner formFactorMotherboard;
    public final Spinner gpuBrand;
    public final Spinner processorBrand;
    public final Spinner socket;
    public final Button calculation;
    public final Spinner cpuModel;
    public final Spinner formFactorOpticalDrive;
    public final Spinner gpuModel;
    public final Spinner gpuCountSpinner;
    public final Spinner hddQuantity;
    public final Spinner hddSize;
    public final Spinner memoryModule;
    public final Spinner ramQuantity;
    public final Spinner ssdQuantity;
    public final Spinner ssdSize;
    public final MaterialToolbar topAppBar;

    /**
     * The parameter order must match the order of the fields above. No argument is checked for
     * null.
     */
    public ActivityMainBinding(DrawerLayout rootView, Spinner formFactorMotherboard, Spinner gpuBrand,
            Spinner processorBrand, Spinner socket, Button calculation, Spinner cpuModel,
            Spinner formFactorOpticalDrive, Spinner gpuModel, Spinner gpuCountSpinner, Spinner hddQuantity,
            Spinner hddSize, Spinner memoryModule, Spinner ramQuantity, Spinner ssdQuantity, Spinner ssdSize,
            MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.formFactorMotherboard = formFactorMotherboard;
        this.gpuBrand = gpuBrand;
        this.processorBrand = processorBrand;
        this.socket = socket;
        this.calculation = calculation;
        this.cpuModel = cpuModel;
        this.formFactorOpticalDrive = formFactorOpticalDrive;
        this.gpuModel = gpuModel;
        this.gpuCountSpinner = gpuCountSpinner;
        this.hddQuantity = hddQuantity;
        this.hddSize = hddSize;
        this.memoryModule = memoryModule;
        this.ramQuantity = ramQuantity;
        this.ssdQuantity = ssdQuantity;
        this.ssdSize = ssdSize;
        this.topAppBar = topAppBar;
    }
}
