package telnerio.com.pc_wattage_calculator.RoomDB;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.RoomDataModelDao;
import dao.RoomDataModelDao_Impl;

public final class WattDatabase_Impl extends WattDatabase {
    /**
     * Volatile, so the unlocked null check in getDao sees a DAO that another thread has fully
     * published.
     */
    public volatile RoomDataModelDao _roomDataModelDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow tables or views exist, so the only name tracked is
        // RoomDataModel.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "RoomDataModel");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version 1 given to the delegate must equal the @Database version. Room compares the
        // two hash strings passed after the delegate with the one stored in the database file, to
        // tell whether the stored schema came from this same definition.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run against a file that already has the table. Numeric
                // fields are NOT NULL while text fields may be null, and this must match
                // onValidateSchema column for column, or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`processorBrand` TEXT, `processorSocket` TEXT, `processorModel` TEXT, `processorWatt` INTEGER NOT NULL, "
                        + "`motherBoardFactor` TEXT, `motherBoardWatt` INTEGER NOT NULL, `gpuBrand` TEXT, `gpuModel` TEXT, "
                        + "`gpuQuantity` INTEGER NOT NULL, `gpuWatt` INTEGER NOT NULL, `ramModule` TEXT, `ramQuantity` INTEGER NOT NULL, "
                        + "`ramWatt` INTEGER NOT NULL, `ssdSizeModule` TEXT, `ssdQuantity` INTEGER NOT NULL, `ssdWatt` INTEGER NOT NULL, "
                        + "`hddSizeModule` TEXT, `hddQuantity` INTEGER NOT NULL, `hddWatt` INTEGER NOT NULL, `opticalDriveName` TEXT, "
                        + "`opticalDriveWatt` INTEGER NOT NULL, `totalWatt` INTEGER NOT NULL, `recommendedPsuWatt` INTEGER NOT NULL, `date` TEXT)");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Room uses this when it rebuilds the schema under the destructive fallback that
                // WattDatabase enables, and every saved row is lost.
                _db.execSQL("DROP TABLE IF EXISTS `RoomDataModel`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // This runs on every open, not only the first: it stores the handle for
                // RoomDatabase and then starts change tracking on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema: the last Column argument, 1, marks a column taken from the
                // entity. id is the only primary key (position 1), and every INTEGER column is NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsRoomDataModel = new HashMap<>(25);
                _columnsRoomDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomDataModel.put("processorBrand", new TableInfo.Column("processorBrand", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("processorSocket", new TableInfo.Column("processorSocket", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("processorModel", new TableInfo.Column("processorModel", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("processorWatt", new TableInfo.Column("processorWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("motherBoardFactor", new TableInfo.Column("motherBoardFactor", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("motherBoardWatt", new TableInfo.Column("motherBoardWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("gpuBrand", new TableInfo.Column("gpuBrand", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("gpuModel", new TableInfo.Column("gpuModel", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("gpuQuantity", new TableInfo.Column("gpuQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("gpuWatt", new TableInfo.Column("gpuWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ramModule", new TableInfo.Column("ramModule", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("ramQuantity", new TableInfo.Column("ramQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ramWatt", new TableInfo.Column("ramWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ssdSizeModule", new TableInfo.Column("ssdSizeModule", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("ssdQuantity", new TableInfo.Column("ssdQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ssdWatt", new TableInfo.Column("ssdWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("hddSizeModule", new TableInfo.Column("hddSizeModule", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("hddQuantity", new TableInfo.Column("hddQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("hddWatt", new TableInfo.Column("hddWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("opticalDriveName", new TableInfo.Column("opticalDriveName", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("opticalDriveWatt", new TableInfo.Column("opticalDriveWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("totalWatt", new TableInfo.Column("totalWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("recommendedPsuWatt", new TableInfo.Column("recommendedPsuWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomDataModel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRoomDataModel = new HashSet<>(0);
                final TableInfo _infoRoomDataModel = new TableInfo("RoomDataModel", _columnsRoomDataModel, _foreignKeysRoomDataModel, _indicesRoomDataModel);

                // columns of the table as it exists in the database
                final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<>();
                // table_info gives one row per column. Each row becomes a Column marked 2, meaning
                // read from the database, so it can be compared with the entity-built map above.
                Cursor _columnCursor = _db.query("PRAGMA table_info(`RoomDataModel`)");
                try {
                    // If the table is missing, the cursor has no columns. The map then stays empty
                    // and the comparison below reports the mismatch instead of failing on column
                    // lookups.
                    if (_columnCursor.getColumnCount() > 0) {
                        int _nameIndex = _columnCursor.getColumnIndex("name");
                        int _typeIndex = _columnCursor.getColumnIndex("type");
                        int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                        int _pkIndex = _columnCursor.getColumnIndex("pk");
                        int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            String _name = _columnCursor.getString(_nameIndex);
                            String _type = _columnCursor.getString(_typeIndex);
                            boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                            int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
                            String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                // foreign keys of the existing table
                final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<>();
                // foreign_key_list gives one row per column pair. Rows that share an id form one
                // key, and seq numbers the pairs inside it.
                Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`RoomDataModel`)");
                try {
                    int _idIndex = _foreignKeyCursor.getColumnIndex("id");
                    int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
                    int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
                    int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
                    int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
                    // All pairs are read and sorted once, before the loop starts moving the same
                    // cursor by position.
                    ArrayList<ForeignKeyMapping> _mappings = readForeignKeyMappings(_foreignKeyCursor);
                    int _count = _foreignKeyCursor.getCount();
                    for (int _position = 0; _position < _count; _position++) {
                        _foreignKeyCursor.moveToPosition(_position);
                        // Only the seq 0 row starts a key. A two-column key with rows at seq 0 and
                        // 1 therefore yields one ForeignKey whose from and to lists each hold two
                        // entries, in seq order.
                        if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
                            int _id = _foreignKeyCursor.getInt(_idIndex);
                            ArrayList<String> _fromColumns = new ArrayList<>();
                            ArrayList<String> _toColumns = new ArrayList<>();
                            for (ForeignKeyMapping _mapping : _mappings) {
                                if (_mapping.id == _id) {
                                    _fromColumns.add(_mapping.from);
                                    _toColumns.add(_mapping.to);
                                }
                            }
                            // The referenced table and the delete and update actions are read from
                            // the seq 0 row; every pair of one key shares them.
                            _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                                    _foreignKeyCursor.getString(_onDeleteIndex),
                                    _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // indices of the existing table; null when they cannot be read
                HashSet<TableInfo.Index> _existingIndices;
                // In index_list, origin c marks indexes made by CREATE INDEX. Indexes that SQLite
                // makes for UNIQUE (u) or PRIMARY KEY (pk) constraints are skipped, because the
                // expected set lists none.
                Cursor _indexCursor = _db.query("PRAGMA index_list(`RoomDataModel`)");
                try {
                    int _nameIndex = _indexCursor.getColumnIndex("name");
                    int _originIndex = _indexCursor.getColumnIndex("origin");
                    int _uniqueIndex = _indexCursor.getColumnIndex("unique");
                    // When a needed column is absent, the set stays null. Room's TableInfo then
                    // leaves indices out of the comparison rather than treating them as an empty
                    // set.
                    if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                        _existingIndices = null;
                    } else {
                        _existingIndices = new HashSet<>();
                        while (_indexCursor.moveToNext()) {
                            if (!"c".equals(_indexCursor.getString(_originIndex))) {
                                continue;
                            }
                            TableInfo.Index _index = readIndex(_db, _indexCursor.getString(_nameIndex),
                                    _indexCursor.getInt(_uniqueIndex) == 1);
                            if (_index == null) {
                                // One unreadable index makes the whole set unknown, so a partly
                                // filled set can never cause a false mismatch.
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final TableInfo _existingRoomDataModel = new TableInfo("RoomDataModel", _existingColumns, _existingForeignKeys, _existingIndices);
                // Any difference in columns, foreign keys or known indices returns a failure whose
                // message prints both schemas. Room then refuses to open the database.
                if (! _infoRoomDataModel.equals(_existingRoomDataModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomDataModel(telnerio.com.pc_wattage_calculator.RoomDB.RoomDataModel).\n"
                            + " Expected:\n" + _infoRoomDataModel + "\n"
                            + " Found:\n" + _existingRoomDataModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d0c2a9e4b7f61a3c8e2d94f0b1a6c37", "5d0c2a9e4b7f61a3c8e2d94f0b1a6c37");
        // The context and name come from the builder in WattDatabase. SupportSQLiteOpenHelper
        // treats a null name as an in-memory database.
        Context _context = configuration.context;
        String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name).callback(_openCallback).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so a version change falls back to the destructive
        // rebuild set in WattDatabase.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because, with no auto migrations, no spec class has to be supplied.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with no type converters, since every column maps to a primitive or to
        // text.
        _typeConvertersMap.put(RoomDataModelDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final RoomDataModelDao getDao() {
        // Double-checked creation: once the field is set, the fast path returns without locking.
        // The second check inside the lock stops two first callers from each creating a DAO.
        if (_roomDataModelDao != null) {
            return _roomDataModelDao;
        } else {
            synchronized(this) {
                if(_roomDataModelDao == null) {
                    _roomDataModelDao = new RoomDataModelDao_Impl(this);
                }
                return _roomDataModelDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        // The writable database is fetched only after the thread check has passed.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, endTransaction runs without setTransactionSuccessful and rolls
            // back, so the table is either emptied or left unchanged. AUTOINCREMENT keeps its
            // counter in sqlite_sequence, which a DELETE leaves alone, so new ids continue past
            // the removed ones.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RoomDataModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /** One column pair of a foreign key, as a row of PRAGMA foreign_key_list gives it. */
    static final class ForeignKeyMapping {
        /**
         * id groups the pairs of one key. from names a column of this table, and to names the
         * matching column of the referenced table.
         */
        final int id;
        final String from;
        final String to;

        ForeignKeyMapping(int id, String from, String to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    /** Reads every row of a foreign_key_list cursor, ordered by key id and then by sequence. */
    static ArrayList<ForeignKeyMapping> readForeignKeyMappings(Cursor cursor) {
        final int idIndex = cursor.getColumnIndex("id");
        final int seqIndex = cursor.getColumnIndex("seq");
        final int fromIndex = cursor.getColumnIndex("from");
        final int toIndex = cursor.getColumnIndex("to");
        // Each entry is {id, seq, cursor position}. Keeping the position lets the sorted order be
        // replayed on the cursor to read from and to.
        final ArrayList<int[]> order = new ArrayList<>();
        final ArrayList<ForeignKeyMapping> mappings = new ArrayList<>();
        for (int position = 0; position < cursor.getCount(); position++) {
            cursor.moveToPosition(position);
            order.add(new int[]{cursor.getInt(idIndex), cursor.getInt(seqIndex), position});
        }
        // For example, rows (1,0), (0,1), (0,0) at positions 0, 1 and 2 sort to (0,0,2), (0,1,1),
        // (1,0,0). Key 0's pairs come out first, in seq order.
        order.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
        for (int[] row : order) {
            cursor.moveToPosition(row[2]);
            mappings.add(new ForeignKeyMapping(row[0], cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        return mappings;
    }

    /** Reads one index's columns in key order; null when the index info has no usable columns. */
    static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        // try-with-resources closes the cursor on every exit, including the early null return.
        try (Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)")) {
            final int seqnoIndex = cursor.getColumnIndex("seqno");
            final int cidIndex = cursor.getColumnIndex("cid");
            final int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            // A TreeMap keyed by seqno returns columns in index-key order, whatever order the rows
            // arrive in. For an index on (b, a), with seqno 0 for b and 1 for a, the list is [b,
            // a].
            final TreeMap<Integer, String> columns = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative cid is the row id, which index_xinfo lists but the index does not key on.
                if (cursor.getInt(cidIndex) >= 0) {
                    columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
                }
            }
            // An index whose rows all have a negative cid, or no rows at all, comes back with an
            // empty column list, not null.
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()));
        }
    }
}
