package telnerio.com.pc_wattage_calculator.RoomDB;

import android.content.Context;

import dao.RoomDataModelDao;
import x0.n_2;

public abstract class WattDatabase extends n_2 {

    public abstract RoomDataModelDao getDao();

    // singleton creation
    public static WattDatabase instance;

    /**
     * Synchronized so two threads calling this together cannot each build and publish their own
     * instance.
     */
    public static synchronized WattDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps this lasting singleton from holding an Activity alive.
            n_2.a_2 builder = new n_2.a_2<>(context.getApplicationContext());
            builder.f = true;
            builder.g = false;
            builder.h = true;
            instance = (WattDatabase) builder.a();
        }
        return instance;
    }
}
