/*
 * Stores, lists and deletes saved builds in the RoomDataModel table through Room's runtime. insert
 * and delete each run one statement inside a transaction, using an adapter that builds the SQL
 * once and binds a PcBuild's fields to it. getAll reads every row, ordered by id, into new PcBuild
 * objects and looks each column up by name. COLUMNS sets both the column list of the insert and,
 * by position, the order in which values are bound, so the two must change together.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import models.PcBuild;

import telnerio.com.pc_wattage_calculator.RoomDB.WattDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand on Room's runtime, in the shape Room's compiler gives a DAO: every value is bound
 * as a statement parameter.
 */
public final class RoomDataModelDao_Impl implements RoomDataModelDao {
    /**
     * The order is the binding order: bind puts values[i] at parameter i + 2, so values[i] must
     * belong to COLUMNS[i]. The 24 names are the table's columns other than id. recommendedPsuWatt
     * is the column that PcBuild.recommendedWatt maps to.
     */
    private static final String[] COLUMNS = {"processorBrand", "processorSocket", "processorModel", "processorWatt",
            "motherBoardFactor", "motherBoardWatt", "gpuBrand", "gpuModel", "gpuQuantity", "gpuWatt", "ramModule",
            "ramQuantity", "ramWatt", "ssdSizeModule", "ssdQuantity", "ssdWatt", "hddSizeModule", "hddQuantity",
            "hddWatt", "opticalDriveName", "opticalDriveWatt", "totalWatt", "recommendedPsuWatt", "date"};

    private final WattDatabase __db;
    /**
     * Room's adapters hold the compiled statement and reuse it across calls, so createQuery
     * supplies the SQL and bind runs once for each entity.
     */
    private final EntityInsertionAdapter<PcBuild> __insertionAdapterOfPcBuild;
    private final EntityDeletionOrUpdateAdapter<PcBuild> __deletionAdapterOfPcBuild;

    public RoomDataModelDao_Impl(WattDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPcBuild = new EntityInsertionAdapter<PcBuild>(__db) {
            @Override
            public String createQuery() {
                // With 24 columns this yields `id` plus 24 names, and VALUES (nullif(?, 0),?,…)
                // with 25 placeholders in all. nullif turns an id of 0 into NULL, so SQLite picks
                // a fresh rowid for a build that has not been saved yet. OR ABORT fails the
                // statement on a constraint conflict.
                return "INSERT OR ABORT INTO `RoomDataModel` (`id`,`" + String.join("`,`", COLUMNS)
                        + "`) VALUES (nullif(?, 0)" + ",?".repeat(COLUMNS.length) + ")";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PcBuild value) {
                // Parameter 1 is the id; a new PcBuild still has id 0, which the nullif above
                // turns into NULL.
                stmt.bindLong(1, value.id);
                // Must list the fields in the same order as COLUMNS. Int fields autobox to
                // Integer, so only the String entries can ever be null.
                Object[] values = {value.processorBrand, value.processorSocket, value.processorModel, value.processorWatt,
                        value.motherBoardFactor, value.motherBoardWatt, value.gpuBrand, value.gpuModel, value.gpuQuantity,
                        value.gpuWatt, value.ramModule, value.ramQuantity, value.ramWatt, value.ssdSizeModule,
                        value.ssdQuantity, value.ssdWatt, value.hddSizeModule, value.hddQuantity, value.hddWatt,
                        value.opticalDriveName, value.opticalDriveWatt, value.totalWatt, value.recommendedWatt, value.date};
                for (int i = 0; i < values.length; i++) {
                    // Null strings are bound as SQL NULL rather than passed to bindString.
                    if (values[i] == null) {
                        stmt.bindNull(i + 2);
                    } else if (values[i] instanceof Integer) {
                        stmt.bindLong(i + 2, (Integer) values[i]);
                    } else {
                        // Every entry that is not an Integer comes from a String field, so this
                        // cast holds for the current field list; a field of any other type would
                        // throw here.
                        stmt.bindString(i + 2, (String) values[i]);
                    }
                }
            }
        };
        this.__deletionAdapterOfPcBuild = new EntityDeletionOrUpdateAdapter<PcBuild>(__db) {
            @Override
            public String createQuery() {
                // Matches on the primary key alone, so the PcBuild passed in must carry the id it
                // was read with; its other fields are ignored.
                return "DELETE FROM `RoomDataModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PcBuild value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(PcBuild pcBuild) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPcBuild.insert(pcBuild);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PcBuild> getAll() {
        // The query takes no arguments, hence the count of 0. The pooled statement goes back to
        // the pool in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomDataModel ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sizes the list to the row count so adding rows never has to grow it.
            final List<PcBuild> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PcBuild _item = new PcBuild();
                // The id is read back so a later delete can match this row.
                _item.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
                _item.processorBrand = text(_cursor, "processorBrand");
                _item.processorSocket = text(_cursor, "processorSocket");
                _item.processorModel = text(_cursor, "processorModel");
                _item.processorWatt = number(_cursor, "processorWatt");
                _item.motherBoardFactor = text(_cursor, "motherBoardFactor");
                _item.motherBoardWatt = number(_cursor, "motherBoardWatt");
                _item.gpuBrand = text(_cursor, "gpuBrand");
                _item.gpuModel = text(_cursor, "gpuModel");
                _item.gpuQuantity = number(_cursor, "gpuQuantity");
                _item.gpuWatt = number(_cursor, "gpuWatt");
                _item.ramModule = text(_cursor, "ramModule");
                _item.ramQuantity = number(_cursor, "ramQuantity");
                _item.ramWatt = number(_cursor, "ramWatt");
                _item.ssdSizeModule = text(_cursor, "ssdSizeModule");
                _item.ssdQuantity = number(_cursor, "ssdQuantity");
                _item.ssdWatt = number(_cursor, "ssdWatt");
                _item.hddSizeModule = text(_cursor, "hddSizeModule");
                _item.hddQuantity = number(_cursor, "hddQuantity");
                _item.hddWatt = number(_cursor, "hddWatt");
                _item.opticalDriveName = text(_cursor, "opticalDriveName");
                _item.opticalDriveWatt = number(_cursor, "opticalDriveWatt");
                _item.totalWatt = number(_cursor, "totalWatt");
                // The column name differs from the field name, matching the @ColumnInfo mapping on
                // PcBuild.
                _item.recommendedWatt = number(_cursor, "recommendedPsuWatt");
                _item.date = text(_cursor, "date");
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(PcBuild pcBuild) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPcBuild.handle(pcBuild);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Keeps SQL NULL as Java null. getColumnIndexOrThrow throws when the column is missing, so a
     * renamed column fails loudly rather than reading the wrong data.
     */
    private static String text(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Looks the index up by name for every row, the same as text.
     */
    private static int number(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }
}
