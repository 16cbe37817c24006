/*
 * Builds a PC power-estimate form. onCreate looks up every required view, wraps them in a binding,
 * and wires up the toolbar, the navigation drawer and a prompt dialog. It then fills the brand
 * spinners from string-array resources and loads component lists from JSON assets into the
 * spinners. Parsed components, wattages, quantities and selections sit in public static fields, so
 * they are reachable without an activity instance and outlive a single instance. Every load and
 * populate method reads spinners through binding, so none of them may run before onCreate assigns
 * it. The back key is redirected to a confirm-exit dialog.
 */
package telnerio.com.pc_wattage_calculator.Activitys;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import telnerio.com.pc_wattage_calculator.R;

import app.ui.CpuBrandSpinnerListener;
import app.ui.GpuWattageSpinnerListener;
import app.ui.GpuBrandSpinnerListener;
import app.ui.RamWattageSpinnerListener;
import app.ui.RamBrandSpinnerListener;
import app.ui.PsuWattageSpinnerListener;
import app.ui.CpuModelListener;
import app.ui.NavigationListener;
import app.ui.CpuSocketListener;
import app.ui.MotherboardListener;
import app.ui.MotherboardBrandListener;
import app.ui.MotherboardModelListener;
import app.ui.ComponentTypeListener;
import app.ui.GpuModelListener;

import app.result.ResultActions;

import app.ui2.SnackbarUtils;

import databinding.ActivityMainBinding;

import dialogs.PromptDialog;

import model.Component;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import handlers.ViewClickListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Each list is emptied and refilled by its own load method, so loading twice replaces entries
     * instead of appending them. Being static, the lists are shared by every MainActivity
     * instance.
     */
    public static ArrayList<Component> cpuModels = new ArrayList();
    public static ArrayList<Component> gpuModels = new ArrayList();
    public static ArrayList<Component> hdds = new ArrayList();
    public static ArrayList<Component> motherboards = new ArrayList();
    public static ArrayList<Component> nvidiaGpus = new ArrayList();
    public static ArrayList<Component> amdGpus = new ArrayList();
    public static ArrayList<Component> opticalDrives = new ArrayList();
    public static ArrayList<Component> ramModules = new ArrayList();
    public static ArrayList<Component> ssds = new ArrayList();

    /**
     * Default to 0 until assigned; as public static fields they are shared state that any class
     * can read or write without holding the activity.
     */
    public static int cpuWattage = 0;
    public static int motherboardWattage = 0;
    public static int gpuWattage = 0;
    public static int gpuQuantity = 0;
    public static int ramWattage = 0;
    public static int ramQuantity = 0;
    public static int ssdWattage = 0;
    public static int ssdQuantity = 0;
    public static int hddWattage = 0;
    public static int hddQuantity = 0;
    public static int opticalDriveWattage = 0;

    /**
     * Null until assigned, so readers must allow for no selection yet.
     */
    public static String cpuBrand;
    public static String cpuSocket;
    public static String cpuModel;
    public static String motherboard;
    public static String gpuBrand;
    public static String gpuModel;
    public static String ramModule;
    public static String ssd;
    public static String hdd;
    public static String opticalDrive;

    /**
     * Assigned only in onCreate, after every required view has been found; any method below that
     * touches binding before then would throw a NullPointerException.
     */
    public ActivityMainBinding binding;
    public MaterialToolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Holds the most recently built exit dialog so the No button's handler can dismiss it; each
     * showExitDialog call overwrites it.
     */
    public AlertDialog exitDialog;

    /**
     * Casts each element to Component, so a list holding anything else throws ClassCastException.
     * Titles keep the input order, so spinner position i matches list index i. An empty list gives
     * an empty result.
     */
    public static ArrayList extractTitles(ArrayList components) {
        ArrayList<String> titles = new ArrayList();

        for (Object item : components) {
            Component component = (Component) item;
            titles.add(component.title);
        }
        return titles;
    }

    /**
     * Scans the whole list without stopping at a match, so with duplicate titles the last one
     * wins, and no match yields 0. Example: [("A",65), ("B",95), ("A",80)] with title "A" returns
     * 80; title "C" returns 0.
     */
    public static int findWattage(MainActivity activity, List components, String title) {
        int wattage = 0;

        for (Component component : (List<Component>) components) {
            // A null title argument simply never matches, because String.equals(null) is false,
            // but a component whose own title is null throws NullPointerException here.
            if (component.title.equals(title)) {
                wattage = component.wattage;
            }
        }

        return wattage;
    }

    /**
     * Each call installs a fresh adapter and a fresh listener on the socket spinner, replacing
     * whatever was there, so repeated calls do not stack listeners.
     */
    public static void populateSocketSpinner(MainActivity activity, List items) {
        Spinner spinner = activity.binding.socket;
        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
        // The closed spinner uses simple_spinner_item while the open list uses the separate
        // dropdown layout set here.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MotherboardListener(activity));
    }

    /**
     * Titles are displayed while models is handed to the listener; when titles comes from
     * extractTitles(models), spinner position i corresponds to models.get(i).
     */
    public static void populateCpuModelSpinner(MainActivity activity, ArrayList titles, ArrayList models) {
        Spinner spinner = activity.binding.cpuModel;
        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MotherboardBrandListener(activity, models));
    }

    /**
     * Expects hdd.json to be an object whose "components" array holds objects with int "id", int
     * "wattage" and string "title". getInt and getString throw JSONException on a missing or
     * mistyped key, and the exception propagates to the caller. Because the list is cleared first,
     * a failure part-way leaves it partly filled and leaves both spinners without their new
     * adapters.
     */
    public final void loadHdds() throws JSONException {
        String json = SnackbarUtils.readAssetText(this, "hdd.json");
        JSONObject root = new JSONObject(json);
        JSONArray components = root.getJSONArray("components");
        if (hdds.size() > 0) {
            hdds.clear();
        }

        for (int i = 0; i < components.length(); ++i) {
            JSONObject item = components.getJSONObject(i);
            // The value is discarded, but the call still throws if "id" is absent or not numeric,
            // so such an entry aborts the whole load.
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            hdds.add(new Component(wattage, title));
        }

        // Fixed quantity choices. The adapter shows each Integer's toString, so position 0
        // displays "1" and position 5 displays "6".
        Integer[] quantities = new Integer[]{1, 2, 3, 4, 5, 6};
        Spinner quantitySpinner = this.binding.hddQuantity;
        quantitySpinner.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        ArrayAdapter quantityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, quantities);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(quantityAdapter);
        quantitySpinner.setOnItemSelectedListener(new PsuWattageSpinnerListener());
        // Titles built from the freshly refilled list, so the size spinner's positions line up
        // with hdds indices.
        List titles = extractTitles(hdds);
        Spinner sizeSpinner = this.binding.hddSize;
        ArrayAdapter sizeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeSpinner.setAdapter(sizeAdapter);
        sizeSpinner.setOnItemSelectedListener(new RamBrandSpinnerListener(this));
    }

    /**
     * Same parse-then-bind shape as loadHdds, reading ram.json and driving the ramQuantity and
     * memoryModule spinners; it has the same JSONException and partial-fill behaviour.
     */
    public final void loadRams() throws JSONException {
        String json = SnackbarUtils.readAssetText(this, "ram.json");
        JSONObject root = new JSONObject(json);
        JSONArray components = root.getJSONArray("components");
        if (ramModules.size() > 0) {
            ramModules.clear();
        }

        for (int i = 0; i < components.length(); ++i) {
            JSONObject item = components.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            ramModules.add(new Component(wattage, title));
        }

        // Quantity choices 1 to 6, shown centred like the other quantity spinners.
        Integer[] quantities = new Integer[]{1, 2, 3, 4, 5, 6};
        Spinner quantitySpinner = this.binding.ramQuantity;
        quantitySpinner.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        ArrayAdapter quantityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, quantities);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(quantityAdapter);
        quantitySpinner.setOnItemSelectedListener(new GpuWattageSpinnerListener());
        // Titles come from ramModules after the refill, so module spinner position i matches
        // ramModules.get(i).
        List titles = extractTitles(ramModules);
        Spinner moduleSpinner = this.binding.memoryModule;
        ArrayAdapter moduleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        moduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moduleSpinner.setAdapter(moduleAdapter);
        moduleSpinner.setOnItemSelectedListener(new CpuBrandSpinnerListener(this));
    }

    /**
     * Same parse-then-bind shape as loadHdds for ssd.json, filling ssds and binding the
     * ssdQuantity and ssdSize spinners.
     */
    public final void loadSsds() throws JSONException {
        String json = SnackbarUtils.readAssetText(this, "ssd.json");
        JSONObject root = new JSONObject(json);
        JSONArray components = root.getJSONArray("components");
        if (ssds.size() > 0) {
            ssds.clear();
        }

        for (int i = 0; i < components.length(); ++i) {
            JSONObject item = components.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            ssds.add(new Component(wattage, title));
        }

        Integer[] quantities = new Integer[]{1, 2, 3, 4, 5, 6};
        Spinner quantitySpinner = this.binding.ssdQuantity;
        quantitySpinner.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        ArrayAdapter quantityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, quantities);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(quantityAdapter);
        quantitySpinner.setOnItemSelectedListener(new RamWattageSpinnerListener());
        // Built after the loop, so the size spinner lists exactly the entries parsed on this call.
        List titles = extractTitles(ssds);
        Spinner sizeSpinner = this.binding.ssdSize;
        ArrayAdapter sizeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeSpinner.setAdapter(sizeAdapter);
        sizeSpinner.setOnItemSelectedListener(new GpuBrandSpinnerListener(this));
    }

    /**
     * Any open drawer is closed first so the dialog does not appear over it. The dialog is built
     * from the exit_alert layout and made non-cancelable, so back presses and outside touches do
     * nothing and only its two buttons close it. Every call builds a new dialog.
     */
    public final void showExitDialog() {
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawers();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = this.getLayoutInflater().inflate(R.layout.exit_alert, null);
        Button yesButton = dialogView.findViewById(R.id.alertYes);
        Button noButton = dialogView.findViewById(R.id.alertNo);
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, closing the app's screens rather than just this one.
        yesButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainActivity.this.finishAffinity();
            }
        });
        // Reads exitDialog when clicked, not when created; the field is assigned before show(), so
        // it refers to the dialog that holds this button.
        noButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainActivity.this.exitDialog.dismiss();
            }
        });
        builder.setView(dialogView);
        // Without this, a back press would dismiss the dialog and skip the yes/no choice.
        builder.setCancelable(false);
        this.exitDialog = builder.create();
        this.exitDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; the root is handed to setContentView further
        // down once every child check has passed.
        View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // every required view is looked up; the id of the first missing one is reported
        int missingId = R.id.FormFactorMotherboard;
        // Each level of the nested checks sets missingId before its lookup, so a failed lookup
        // drops straight to the throw at the bottom with that id. Example: if gpuModel is absent,
        // missingId was just set to R.id.gpuModel, the check on it fails, and the message names
        // gpuModel.
        Spinner formFactorMotherboard = (Spinner) ViewFinder.findChildViewById(root, R.id.FormFactorMotherboard);
        if (formFactorMotherboard != null) {
            missingId = R.id.GPUBrand;
            Spinner gpuBrandSpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.GPUBrand);
            if (gpuBrandSpinner != null) {
                missingId = R.id.ProcessorBrand;
                Spinner processorBrand = (Spinner) ViewFinder.findChildViewById(root, R.id.ProcessorBrand);
                if (processorBrand != null) {
                    missingId = R.id.Socket;
                    Spinner socket = (Spinner) ViewFinder.findChildViewById(root, R.id.Socket);
                    if (socket != null) {
                        missingId = R.id.calculation;
                        Button calculation = (Button) ViewFinder.findChildViewById(root, R.id.calculation);
                        if (calculation != null) {
                            missingId = R.id.cpuModel;
                            Spinner cpuModelSpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.cpuModel);
                            if (cpuModelSpinner != null) {
                                // The inflated root is cast to DrawerLayout, so a different root
                                // type in activity_main would throw ClassCastException here.
                                DrawerLayout rootLayout = (DrawerLayout) root;
                                missingId = R.id.formFactorOpticalDrive;
                                Spinner formFactorOpticalDrive = (Spinner) ViewFinder.findChildViewById(root, R.id.formFactorOpticalDrive);
                                if (formFactorOpticalDrive != null) {
                                    missingId = R.id.gpuModel;
                                    Spinner gpuModelSpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.gpuModel);
                                    if (gpuModelSpinner != null) {
                                        missingId = R.id.gpuQuantity;
                                        Spinner gpuQuantitySpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.gpuQuantity);
                                        if (gpuQuantitySpinner != null) {
                                            missingId = R.id.hddQuantity;
                                            Spinner hddQuantitySpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.hddQuantity);
                                            if (hddQuantitySpinner != null) {
                                                missingId = R.id.hddSize;
                                                Spinner hddSize = (Spinner) ViewFinder.findChildViewById(root, R.id.hddSize);
                                                if (hddSize != null) {
                                                    missingId = R.id.linearLayout;
                                                    // Only its presence is checked; this layout is not
                                                    // passed into the binding.
                                                    if ((LinearLayout) ViewFinder.findChildViewById(root, R.id.linearLayout) != null) {
                                                        missingId = R.id.memoryModule;
                                                        Spinner memoryModule = (Spinner) ViewFinder.findChildViewById(root, R.id.memoryModule);
                                                        if (memoryModule != null) {
                                                            // Unlike the other steps, missingId is not set
                                                            // before this lookup; the matching else branch sets
                                                            // it instead, so the error still names
                                                            // navigation_view.
                                                            if ((NavigationView) ViewFinder.findChildViewById(root, R.id.navigation_view) != null) {
                                                                missingId = R.id.ramQuantity;
                                                                Spinner ramQuantitySpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.ramQuantity);
                                                                if (ramQuantitySpinner != null) {
                                                                    missingId = R.id.ssdQuantity;
                                                                    Spinner ssdQuantitySpinner = (Spinner) ViewFinder.findChildViewById(root, R.id.ssdQuantity);
                                                                    if (ssdQuantitySpinner != null) {
                                                                        missingId = R.id.ssdSize;
                                                                        Spinner ssdSize = (Spinner) ViewFinder.findChildViewById(root, R.id.ssdSize);
                                                                        if (ssdSize != null) {
                                                                            missingId = R.id.topAppBar;
                                                                            MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(root, R.id.topAppBar);
                                                                            if (topAppBar != null) {
                                                                                // The arguments are positional and most of them are
                                                                                // Spinners, so swapping two would still compile but
                                                                                // bind the wrong view to a field; the order must
                                                                                // follow the constructor's parameters.
                                                                                this.binding = new ActivityMainBinding(rootLayout, formFactorMotherboard,
                                                                                        gpuBrandSpinner, processorBrand, socket, calculation,
                                                                                        cpuModelSpinner, formFactorOpticalDrive, gpuModelSpinner,
                                                                                        gpuQuantitySpinner, hddQuantitySpinner, hddSize,
                                                                                        memoryModule, ramQuantitySpinner, ssdQuantitySpinner,
                                                                                        ssdSize, topAppBar);
                                                                                // Must come before the findViewById calls below,
                                                                                // which search the activity's content view.
                                                                                this.setContentView(rootLayout);
                                                                                this.toolbar = this.binding.topAppBar;
                                                                                this.toolbar.setOnMenuItemClickListener(new ResultActions(this));
                                                                                // These lookups go through the activity and succeed
                                                                                // only because the content view is already set.
                                                                                this.navigationView = this.findViewById(R.id.navigation_view);
                                                                                this.drawerLayout = this.findViewById(R.id.drawer_layout);
                                                                                // Raises the navigation view to the top of its
                                                                                // parent's z-order, so it draws over sibling views
                                                                                // and receives touches ahead of them.
                                                                                this.navigationView.bringToFront();
                                                                                // Links the toolbar's navigation icon to the drawer;
                                                                                // the two string resources are the open and close
                                                                                // descriptions the toggle announces.
                                                                                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar,
                                                                                        R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                                                                                DrawerLayout drawer = this.drawerLayout;
                                                                                // register the toggle as a drawer listener
                                                                                drawer.addDrawerListener(toggle);
                                                                                // sync the toggle with the current drawer state
                                                                                toggle.syncState();

                                                                                this.navigationView.setNavigationItemSelectedListener(new NavigationListener(this));
                                                                                // Icon, enabled flag and limits are all assigned
                                                                                // before show() is called.
                                                                                PromptDialog promptDialog = new PromptDialog(this);
                                                                                promptDialog.icon = this.getDrawable(R.drawable.ic_launcher_round);
                                                                                promptDialog.enabled = true;
                                                                                promptDialog.lowerLimit = 2;
                                                                                promptDialog.upperLimit = 5;
                                                                                promptDialog.show();
                                                                                // Arrays.asList returns a fixed-size list backed by
                                                                                // the resource array, which is enough for an adapter
                                                                                // that only reads it.
                                                                                List cpuBrands = Arrays.asList(this.getResources().getStringArray(R.array.cpu_array));
                                                                                Spinner cpuBrandSpinner = this.binding.processorBrand;
                                                                                ArrayAdapter cpuBrandAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cpuBrands);
                                                                                cpuBrandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                cpuBrandSpinner.setAdapter(cpuBrandAdapter);
                                                                                cpuBrandSpinner.setOnItemSelectedListener(new CpuSocketListener(this));
                                                                                // Same adapter setup as the CPU brand spinner, with
                                                                                // the entries taken from gpu_array.
                                                                                List gpuBrands = Arrays.asList(this.getResources().getStringArray(R.array.gpu_array));
                                                                                Spinner gpuBrandsSpinner = this.binding.gpuBrand;
                                                                                ArrayAdapter gpuBrandAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gpuBrands);
                                                                                gpuBrandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                gpuBrandsSpinner.setAdapter(gpuBrandAdapter);
                                                                                gpuBrandsSpinner.setOnItemSelectedListener(new ComponentTypeListener(this));

                                                                                // All five loads share one try, so the first
                                                                                // exception skips the rest. For example, a bad
                                                                                // ssd.json leaves the hdd and ram spinners without
                                                                                // adapters while motherboards and optical drives are
                                                                                // already filled. Only the stack trace is printed
                                                                                // and creation continues.
                                                                                try {
                                                                                    this.loadMotherboards();
                                                                                    this.loadOpticalDrives();
                                                                                    this.loadSsds();
                                                                                    this.loadHdds();
                                                                                    this.loadRams();
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                // Attached outside the try, so the button gets its
                                                                                // listener even when a load fails.
                                                                                this.binding.calculation.setOnClickListener(new ViewClickListener(2, this));
                                                                                // Leaves before the throw below, which runs only
                                                                                // when some required view was not found.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                missingId = R.id.navigation_view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/name form, so the exception message
        // identifies the missing view in the layout.
        String resourceName = root.getResources().getResourceName(missingId);
        // Throwing here makes activity creation fail at once instead of leaving binding null for
        // later calls.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The superclass is not called, so back never finishes the activity directly; it always goes
     * through the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        this.showExitDialog();
    }

    /**
     * Reads its entries from the "childs" array rather than "components", and expects each entry
     * to hold the same id, wattage and title keys. Static, but it needs an activity both to read
     * the asset and to refill the GPU model spinner with the AMD titles.
     */
    public static void loadAmdGpus(MainActivity activity) throws JSONException {
        String json = SnackbarUtils.readAssetText(activity, "gpu_amd.json");
        JSONObject root = new JSONObject(json);
        JSONArray children = root.getJSONArray("childs");
        if (amdGpus.size() > 0) {
            amdGpus.clear();
        }

        for (int i = 0; i < children.length(); ++i) {
            JSONObject item = children.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            amdGpus.add(new Component(wattage, title));
        }

        // The spinner receives a fresh title list built from amdGpus, so its position i matches
        // amdGpus.get(i).
        activity.populateGpuModelSpinner(extractTitles(amdGpus));
    }

    /**
     * Mirror of loadAmdGpus for gpu_nvidia.json, filling nvidiaGpus and then replacing the GPU
     * model spinner's contents with those titles.
     */
    public static void loadNvidiaGpus(MainActivity activity) throws JSONException {
        String json = SnackbarUtils.readAssetText(activity, "gpu_nvidia.json");
        JSONObject root = new JSONObject(json);
        JSONArray children = root.getJSONArray("childs");
        if (nvidiaGpus.size() > 0) {
            nvidiaGpus.clear();
        }

        for (int i = 0; i < children.length(); ++i) {
            JSONObject item = children.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            nvidiaGpus.add(new Component(wattage, title));
        }

        activity.populateGpuModelSpinner(extractTitles(nvidiaGpus));
    }

    /**
     * The asset name comes from the caller, so one method serves several CPU files. It fills
     * cpuModels from the "childs" array and touches no spinner, so displaying the result needs a
     * separate call such as populateCpuModelSpinner.
     */
    public static void loadCpuModels(MainActivity activity, String fileName) throws JSONException {
        String json = SnackbarUtils.readAssetText(activity, fileName);
        JSONObject root = new JSONObject(json);
        JSONArray children = root.getJSONArray("childs");
        if (cpuModels.size() > 0) {
            cpuModels.clear();
        }

        for (int i = 0; i < children.length(); ++i) {
            JSONObject item = children.getJSONObject(i);
            // Discarded, but it still throws JSONException when an entry lacks a numeric "id".
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            cpuModels.add(new Component(wattage, title));
        }

    }

    /**
     * Same as loadCpuModels but refills gpuModels; it changes no view, so the GPU model spinner
     * keeps its old entries until populateGpuModelSpinner is called.
     */
    public static void loadGpuModels(MainActivity activity, String fileName) throws JSONException {
        String json = SnackbarUtils.readAssetText(activity, fileName);
        JSONObject root = new JSONObject(json);
        JSONArray children = root.getJSONArray("childs");
        if (gpuModels.size() > 0) {
            gpuModels.clear();
        }

        for (int i = 0; i < children.length(); ++i) {
            JSONObject item = children.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            gpuModels.add(new Component(wattage, title));
        }

    }

    /**
     * Each call installs a new adapter and a new listener, so the spinner shows only the latest
     * titles and keeps a single listener.
     */
    public final void populateGpuModelSpinner(ArrayList titles) {
        Spinner spinner = this.binding.gpuModel;
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new GpuModelListener(this));
    }

    /**
     * Motherboard.json is read with a capital M; asset names are looked up case-sensitively, so
     * the file name must match exactly.
     */
    public final void loadMotherboards() throws JSONException {
        String json = SnackbarUtils.readAssetText(this, "Motherboard.json");
        JSONObject root = new JSONObject(json);
        JSONArray components = root.getJSONArray("components");
        if (motherboards.size() > 0) {
            motherboards.clear();
        }

        for (int i = 0; i < components.length(); ++i) {
            JSONObject item = components.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            motherboards.add(new Component(wattage, title));
        }

        // An alias, not a copy, so the listener holds the same static list object that later
        // reloads will clear and refill.
        ArrayList boards = motherboards;
        ArrayList titles = extractTitles(boards);
        Spinner spinner = this.binding.formFactorMotherboard;
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The listener receives the whole motherboards list; because the titles came from it,
        // spinner position i matches boards.get(i).
        spinner.setOnItemSelectedListener(new MotherboardModelListener(this, boards));
    }

    /**
     * Same parse-then-bind shape as loadMotherboards for optical_drive.json, with the static
     * opticalDrives list itself handed to the spinner's listener.
     */
    public final void loadOpticalDrives() throws JSONException {
        String json = SnackbarUtils.readAssetText(this, "optical_drive.json");
        JSONObject root = new JSONObject(json);
        JSONArray components = root.getJSONArray("components");
        if (opticalDrives.size() > 0) {
            opticalDrives.clear();
        }

        for (int i = 0; i < components.length(); ++i) {
            JSONObject item = components.getJSONObject(i);
            item.getInt("id");
            int wattage = item.getInt("wattage");
            String title = item.getString("title");
            opticalDrives.add(new Component(wattage, title));
        }

        // Like boards above, this refers to the shared static list, so the listener sees any later
        // refill.
        ArrayList drives = opticalDrives;
        ArrayList titles = extractTitles(drives);
        Spinner spinner = this.binding.formFactorOpticalDrive;
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new CpuModelListener(this, drives));
    }
}
