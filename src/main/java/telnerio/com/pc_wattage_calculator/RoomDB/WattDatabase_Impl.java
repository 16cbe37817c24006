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

import dao.RoomDataModelDao;
import dao.RoomDataModelDao_Impl;
import x0.h_2;
import x0.o_2;

public final class WattDatabase_Impl extends WattDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully constructed object published by another
     * thread.
     */
    public volatile RoomDataModelDao _roomDataModelDao;

    @Override
    public final h_2 c() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new h_2(this, hashMap, hashMap2, "RoomDataModel");
    }

    @Override
    public final b1.b_2 d(x0.b_2 configuration) {
        o_2 _openCallback = new o_2(configuration, new o_2.a_2() {
            @Override
            public final o_2.b_2 a(c1.a_2 _db) {
                // The expected schema has 25 columns. Only id has primary key position 1. Every
                // INTEGER column is NOT NULL and every TEXT column is nullable, so any change to
                // the entity must be mirrored here.
                final HashMap<String, z0.c.a_2> _columnsRoomDataModel = new HashMap<>(25);
                _columnsRoomDataModel.put("id", new z0.c.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRoomDataModel.put("processorBrand", new z0.c.a_2("processorBrand", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("processorSocket", new z0.c.a_2("processorSocket", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("processorModel", new z0.c.a_2("processorModel", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("processorWatt", new z0.c.a_2("processorWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("motherBoardFactor", new z0.c.a_2("motherBoardFactor", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("motherBoardWatt", new z0.c.a_2("motherBoardWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("gpuBrand", new z0.c.a_2("gpuBrand", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("gpuModel", new z0.c.a_2("gpuModel", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("gpuQuantity", new z0.c.a_2("gpuQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("gpuWatt", new z0.c.a_2("gpuWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ramModule", new z0.c.a_2("ramModule", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("ramQuantity", new z0.c.a_2("ramQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ramWatt", new z0.c.a_2("ramWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ssdSizeModule", new z0.c.a_2("ssdSizeModule", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("ssdQuantity", new z0.c.a_2("ssdQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("ssdWatt", new z0.c.a_2("ssdWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("hddSizeModule", new z0.c.a_2("hddSizeModule", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("hddQuantity", new z0.c.a_2("hddQuantity", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("hddWatt", new z0.c.a_2("hddWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("opticalDriveName", new z0.c.a_2("opticalDriveName", "TEXT", false, 0, null, 1));
                _columnsRoomDataModel.put("opticalDriveWatt", new z0.c.a_2("opticalDriveWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("totalWatt", new z0.c.a_2("totalWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("recommendedPsuWatt", new z0.c.a_2("recommendedPsuWatt", "INTEGER", true, 0, null, 1));
                _columnsRoomDataModel.put("date", new z0.c.a_2("date", "TEXT", false, 0, null, 1));
                final HashSet<z0.c.b_2> _foreignKeysRoomDataModel = new HashSet<>(0);
                final HashSet<z0.c.d_2> _indicesRoomDataModel = new HashSet<>(0);
                final z0.c _infoRoomDataModel = new z0.c(_columnsRoomDataModel, _foreignKeysRoomDataModel, _indicesRoomDataModel);

                // columns of the table as it exists in the database
                final HashMap<String, z0.c.a_2> _existingColumns = new HashMap<>();
                Cursor _columnCursor = _db.y("PRAGMA table_info(`RoomDataModel`)");
                try {
                    // With no result columns the indices below would be -1, so rows are skipped.
                    // The map stays empty and the comparison below reports a mismatch.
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
                            _existingColumns.put(_name, new z0.c.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                // foreign keys of the existing table
                final HashSet<z0.c.b_2> _existingForeignKeys = new HashSet<>();
                Cursor _foreignKeyCursor = _db.y("PRAGMA foreign_key_list(`RoomDataModel`)");
                try {
                    int _idIndex = _foreignKeyCursor.getColumnIndex("id");
                    int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
                    int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
                    int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
                    int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
                    // Mappings are taken from the cursor before the loop moves its position, so
                    // each key can gather all its columns at once.
                    ArrayList<z0.c.c_2> _mappings = z0.c.a(_foreignKeyCursor);
                    int _count = _foreignKeyCursor.getCount();
                    for (int _position = 0; _position < _count; _position++) {
                        _foreignKeyCursor.moveToPosition(_position);
                        if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
                            int _id = _foreignKeyCursor.getInt(_idIndex);
                            ArrayList<String> _fromColumns = new ArrayList<>();
                            ArrayList<String> _toColumns = new ArrayList<>();
                            for (z0.c.c_2 _mapping : _mappings) {
                                if (_mapping.c == _id) {
                                    _fromColumns.add(_mapping.e);
                                    _toColumns.add(_mapping.f);
                                }
                            }
                            _existingForeignKeys.add(new z0.c.b_2(_foreignKeyCursor.getString(_tableIndex),
                                    _foreignKeyCursor.getString(_onDeleteIndex),
                                    _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // indices of the existing table; null when they cannot be read
                HashSet<z0.c.d_2> _existingIndices;
                Cursor _indexCursor = _db.y("PRAGMA index_list(`RoomDataModel`)");
                try {
                    int _nameIndex = _indexCursor.getColumnIndex("name");
                    int _originIndex = _indexCursor.getColumnIndex("origin");
                    int _uniqueIndex = _indexCursor.getColumnIndex("unique");
                    // The lookups return -1 for an absent column.
                    if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                        _existingIndices = null;
                    } else {
                        _existingIndices = new HashSet<>();
                        while (_indexCursor.moveToNext()) {
                            // Only indices created by CREATE INDEX are compared. Those SQLite
                            // makes for UNIQUE or PRIMARY KEY constraints are skipped, so they
                            // never count as a difference.
                            if (!"c".equals(_indexCursor.getString(_originIndex))) {
                                continue;
                            }
                            z0.c.d_2 _index = z0.c.b(_db, _indexCursor.getString(_nameIndex),
                                    _indexCursor.getInt(_uniqueIndex) == 1);
                            // A single unreadable index drops the whole set to null rather than
                            // leaving a partial set that would compare unequal.
                            if (_index == null) {
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final z0.c _existingRoomDataModel = new z0.c(_existingColumns, _existingForeignKeys, _existingIndices);
                // Any difference in columns, foreign keys or indices yields false. The message
                // carries both the expected and the found descriptions for diagnosis.
                if (! _infoRoomDataModel.equals(_existingRoomDataModel)) {
                    return new o_2.b_2("RoomDataModel(telnerio.com.pc_wattage_calculator.RoomDB.RoomDataModel).\n"
                            + " Expected:\n" + _infoRoomDataModel + "\n"
                            + " Found:\n" + _existingRoomDataModel, false);
                }
                return new o_2.b_2(null, true);
            }
        });
        Context _context = configuration.b;
        String _name = configuration.c;
        // The callback is built first, but nothing is opened until this check passes. A null
        // context always ends here with an exception.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new c1.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public final List<y0.b_2> e() {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends y0.a_2>> f() {
        return new HashSet<Class<? extends y0.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> g() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list, so it needs no type converters.
        _typeConvertersMap.put(RoomDataModelDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final RoomDataModelDao getDao() {
        // Fast path: once set, the field is returned without taking the lock.
        if (_roomDataModelDao != null) {
            return _roomDataModelDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // after the first check. This way only one instance is ever stored.
                if(_roomDataModelDao == null) {
                    _roomDataModelDao = new RoomDataModelDao_Impl(this);
                }
                return _roomDataModelDao;
            }
        }
    }
}
