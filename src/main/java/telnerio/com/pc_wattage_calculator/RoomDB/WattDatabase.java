/*
 * Keeps one Room database of PcBuild rows for the whole process, built on the first request and
 * reached through getDao.
 */
package telnerio.com.pc_wattage_calculator.RoomDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.RoomDataModelDao;
import models.PcBuild;

@Database(entities = {PcBuild.class}, version = 1)
public abstract class WattDatabase extends RoomDatabase {

    public abstract RoomDataModelDao getDao();

    // singleton creation
    public static WattDatabase instance;

    // Synchronized so that racing first calls build only one instance; later calls return that
    // instance and ignore their context argument.
    public static synchronized WattDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), WattDatabase.class, "watt_database")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return instance;
    }
}
