/*
 * Checks the saved-builds list backed by the Room database. Builds saved by pressing calculate
 * appear in FavoriteActivity's RecyclerView in save order, a row reopens its build in
 * ResultActivity, and delete removes one. A second test plants a table of the wrong shape in the
 * database file and expects Room's schema check to throw. The database singleton is closed and
 * cleared around every test.
 */
package telnerio.com.pc_wattage_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import telnerio.com.pc_wattage_calculator.Activitys.FavoriteActivity;
import telnerio.com.pc_wattage_calculator.Activitys.MainActivity;
import telnerio.com.pc_wattage_calculator.Activitys.ResultActivity;
import telnerio.com.pc_wattage_calculator.RoomDB.WattDatabase;

@RunWith(RobolectricTestRunner.class)
public class SavedBuildsTest {
    @Before
    @After
    public void forgetDatabase() {
        if (WattDatabase.instance != null) {
            WattDatabase.instance.close();
            WattDatabase.instance = null;
        }
    }

    /**
     * Finds only rows with a bound view holder, which is why savedList lays the list out first.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /**
     * A new FavoriteActivity reads what the database holds at this moment. Laying the list out at
     * 400 by 1600 makes the RecyclerView bind its rows so their view holders can be found.
     */
    private static RecyclerView savedList() {
        FavoriteActivity saved = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.favoriteList);
        list.measure(0, 0);
        list.layout(0, 0, 400, 1600);
        return list;
    }

    @Test
    public void calculationsAreListedReopenedAndDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.select(main.binding.gpuBrand, 1);
        // The two calculations differ only in GPU model, so their stored totals differ only by
        // that GPU's wattage.
        MainScreenTest.select(main.binding.gpuModel, 0);
        main.binding.calculation.performClick();
        int firstTotal = WattDatabase.getInstance(main).getDao().getAll().get(0).totalWatt;
        MainScreenTest.select(main.binding.gpuModel, 2);
        main.binding.calculation.performClick();

        RecyclerView list = savedList();
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the first saved build and shows just the number.
        assertEquals(String.valueOf(firstTotal), text(list, 0, R.id.totalWatt));
        int secondTotal = WattDatabase.getInstance(main).getDao().getAll().get(1).totalWatt;
        // With one card, swapping the model at position 0 for the one at position 2 removes 170 W
        // and adds 320 W, the wattage the GPU test expects at position 2.
        assertEquals(firstTotal - 170 + 320, secondTotal);
        assertEquals(String.valueOf(secondTotal), text(list, 1, R.id.totalWatt));
        assertTrue(text(list, 1, R.id.date).startsWith("Date - "));

        // The start is read from the application shadow, since the tapped card's start is recorded
        // there.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("GeForce RTX 3080", opened.getStringExtra("gpuModel"));

        View delete = row(list, 0, R.id.delete);
        View secondCard = list.findViewHolderForAdapterPosition(1).itemView;
        // Clears earlier starts so the null check below shows that the taps after delete started
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        delete.performClick();
        // Before the list is rebound, a second tap and the other row's old index act on nothing.
        delete.performClick();
        secondCard.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only after the main looper is idled is the list down to one row, with the table keeping
        // just the second build.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, WattDatabase.getInstance(main).getDao().getAll().size());
        assertEquals(secondTotal, WattDatabase.getInstance(main).getDao().getAll().get(0).totalWatt);
    }

    @Test
    public void aTableOfAnotherShapeFailsValidation() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the databases directory first so SQLite can make the file at the path Room opens
        // as watt_database.
        context.getDatabasePath("watt_database").getParentFile().mkdirs();
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("watt_database"), null);
        // Plants a RoomDataModel table with only id and date, so opening the database through Room
        // must throw IllegalStateException.
        file.execSQL("CREATE TABLE RoomDataModel (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, date TEXT)");
        file.close();
        try {
            WattDatabase.getInstance(context).getDao().getAll();
            fail();
        } catch (IllegalStateException e) {
            // Room's message lists the expected table and then the one found; a found column list
            // beginning with date confirms it read the planted table.
            assertTrue(e.getMessage(), e.getMessage().contains("Expected:\nTableInfo{name='RoomDataModel'"));
            assertTrue(e.getMessage(), e.getMessage().contains("Found:\nTableInfo{name='RoomDataModel', columns={date="));
        }
    }
}
