/*
 * Shows every saved build in a vertical list, reading the whole table from the database in
 * onCreate and handing it to FavoriteAdapter.
 */
package telnerio.com.pc_wattage_calculator.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoriteAdapter;

import telnerio.com.pc_wattage_calculator.R;
import telnerio.com.pc_wattage_calculator.RoomDB.WattDatabase;

import java.util.ArrayList;

/**
 * The saved list: every build in the database, oldest first.
 */
public class FavoriteActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_favorite);
        RecyclerView list = this.findViewById(R.id.favoriteList);
        // A RecyclerView lays out no rows until it has a layout manager.
        list.setLayoutManager(new LinearLayoutManager(this));
        // getAll runs on the thread that calls onCreate. The result is copied into a new
        // ArrayList, so the adapter gets a list separate from the one the DAO returned.
        list.setAdapter(new FavoriteAdapter(this, new ArrayList<>(WattDatabase.getInstance(this).getDao().getAll())));
    }
}
