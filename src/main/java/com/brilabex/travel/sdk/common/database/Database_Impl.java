/*
 * Defines the SQLite schema for favorites, trips, trip days and trip day items and connects it to
 * Room's database lifecycle. createOpenHelper gives Room an open helper whose delegate does four
 * things: it creates the tables at schema version 5, drops them, turns on foreign keys each time
 * the file is opened, and checks that a migrated schema matches the expected columns and keys. The
 * same four table names appear in createAllTables, dropAllTables, validateMigration,
 * clearAllTables and createInvalidationTracker, so a schema change has to touch all of them
 * together. Each DAO accessor lazily builds one implementation per database instance and passes it
 * this database.
 */
package com.brilabex.travel.sdk.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brilabex.travel.sdk.favorites.model.daos.FavoriteDao;
import com.brilabex.travel.sdk.favorites.model.daos.FavoriteDao_Impl;
import com.brilabex.travel.sdk.places.model.daos.PlacesDao;
import com.brilabex.travel.sdk.places.model.daos.PlacesDao_Impl;
import com.brilabex.travel.sdk.trips.database.daos.TripDayItemsDao;
import com.brilabex.travel.sdk.trips.database.daos.TripDayItemsDao_Impl;
import com.brilabex.travel.sdk.trips.database.daos.TripDaysDao;
import com.brilabex.travel.sdk.trips.database.daos.TripDaysDao_Impl;
import com.brilabex.travel.sdk.trips.database.daos.TripsDao;
import com.brilabex.travel.sdk.trips.database.daos.TripsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends com.brilabex.travel.sdk.common.database.Database {
  // The five DAO fields are volatile so that the unsynchronized null check in each accessor sees a
  // fully constructed instance once another thread has published it inside the synchronized block.
  private volatile FavoriteDao _favoriteDao;

  private volatile PlacesDao _placesDao;

  private volatile TripsDao _tripsDao;

  private volatile TripDaysDao _tripDaysDao;

  private volatile TripDayItemsDao _tripDayItemsDao;

  // Called by Room when the database is built. It wraps the schema delegate in a RoomOpenHelper
  // and asks the configured factory for the actual SQLite helper. The delegate's methods only run
  // once that helper opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the Delegate is the schema version. RoomOpenHelper uses it together with the
    // two hash strings that close this block to decide whether to create, migrate or reject an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The favorites table stores only an id and an integer state, keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column named `delete` is an SQL keyword, so it only works here because every column
        // name is backquoted. `starts_on` and the media columns are the only nullable values
        // besides owner and name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`id` TEXT NOT NULL, `owner_id` TEXT, `is_user_subscribed` INTEGER NOT NULL, `name` TEXT, `version` INTEGER NOT NULL, `url` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `privacy_level` TEXT NOT NULL, `starts_on` INTEGER, `days_count` INTEGER NOT NULL, `destinations` TEXT NOT NULL, `is_changed` INTEGER NOT NULL, `edit` INTEGER NOT NULL, `manage` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `squareMediaId` TEXT, `squareUrlTemplate` TEXT, `landscapeMediaId` TEXT, `landscapeUrlTemplate` TEXT, `portraitId` TEXT, `portraitUrlTemplate` TEXT, `videoPreviewId` TEXT, `videoPreviewUrlTemplate` TEXT, PRIMARY KEY(`id`))");
        // The composite key (trip_id, day_index) allows one row per day per trip. ON DELETE
        // CASCADE removes a trip's days when the trip row goes, but only while foreign keys are
        // switched on, which happens in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_days` (`trip_id` TEXT NOT NULL, `day_index` INTEGER NOT NULL, `note` TEXT, PRIMARY KEY(`trip_id`, `day_index`), FOREIGN KEY(`trip_id`) REFERENCES `trips`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Items are keyed by trip, day and position, so two items on the same day need distinct
        // item_index values. Only trip_id is a foreign key: the items do not reference trip_days,
        // and they cascade from trips alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_day_items` (`trip_id` TEXT NOT NULL, `day_index` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `placeId` TEXT NOT NULL, `startTime` INTEGER, `duration` INTEGER, `note` TEXT, `transport_mode` TEXT, `transport_avoid` TEXT, `transport_start_time` INTEGER, `transport_duration` INTEGER, `transport_note` TEXT, `transport_route_id` TEXT, `transport_waypoints` TEXT, PRIMARY KEY(`trip_id`, `day_index`, `item_index`), FOREIGN KEY(`trip_id`) REFERENCES `trips`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The master table holds one row, at id 42, carrying the schema identity string. INSERT OR
        // REPLACE keeps it a single row even if this runs again, and the value matches the first
        // string passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1bd7e601e7bc0dce7fce29b626eda803\")");
      }

      // Used by Room when a destructive migration is allowed. It removes the four data tables but
      // leaves room_master_table, which is rewritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `trips`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_days`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_day_items`");
      }

      // Runs only when the file was just created, after createAllTables. It forwards to any
      // callbacks registered on the database, and mCallbacks may be null when none were added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before anything else so that later steps and callbacks work against
      // this open connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker. This has to
        // happen on open, before user callbacks might write to the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected TableInfo, reads the real
      // one from the file and throws IllegalStateException on the first mismatch, putting both
      // descriptions in the message. Tables are checked in the order favorites, trips, trip_days,
      // trip_day_items.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(2);
        // The last Column argument is the column's 1-based position in the primary key, and 0
        // means the column is not part of the key. Here id is the sole key column.
        _columnsFavorites.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFavorites.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        // TableInfo.read reflects the live table's columns, foreign keys and indices, so the
        // equality below fails on any missing, extra or retyped column.
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(com.brilabex.travel.sdk.favorites.model.Favorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // The capacity 24 equals the number of trips columns listed below. The equality check
        // needs all of them, including the nullable media columns.
        final HashMap<String, TableInfo.Column> _columnsTrips = new HashMap<String, TableInfo.Column>(24);
        _columnsTrips.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTrips.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0));
        _columnsTrips.put("is_user_subscribed", new TableInfo.Column("is_user_subscribed", "INTEGER", true, 0));
        _columnsTrips.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTrips.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        _columnsTrips.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsTrips.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0));
        _columnsTrips.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
        _columnsTrips.put("privacy_level", new TableInfo.Column("privacy_level", "TEXT", true, 0));
        _columnsTrips.put("starts_on", new TableInfo.Column("starts_on", "INTEGER", false, 0));
        _columnsTrips.put("days_count", new TableInfo.Column("days_count", "INTEGER", true, 0));
        _columnsTrips.put("destinations", new TableInfo.Column("destinations", "TEXT", true, 0));
        _columnsTrips.put("is_changed", new TableInfo.Column("is_changed", "INTEGER", true, 0));
        _columnsTrips.put("edit", new TableInfo.Column("edit", "INTEGER", true, 0));
        _columnsTrips.put("manage", new TableInfo.Column("manage", "INTEGER", true, 0));
        _columnsTrips.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0));
        _columnsTrips.put("squareMediaId", new TableInfo.Column("squareMediaId", "TEXT", false, 0));
        _columnsTrips.put("squareUrlTemplate", new TableInfo.Column("squareUrlTemplate", "TEXT", false, 0));
        _columnsTrips.put("landscapeMediaId", new TableInfo.Column("landscapeMediaId", "TEXT", false, 0));
        _columnsTrips.put("landscapeUrlTemplate", new TableInfo.Column("landscapeUrlTemplate", "TEXT", false, 0));
        _columnsTrips.put("portraitId", new TableInfo.Column("portraitId", "TEXT", false, 0));
        _columnsTrips.put("portraitUrlTemplate", new TableInfo.Column("portraitUrlTemplate", "TEXT", false, 0));
        _columnsTrips.put("videoPreviewId", new TableInfo.Column("videoPreviewId", "TEXT", false, 0));
        _columnsTrips.put("videoPreviewUrlTemplate", new TableInfo.Column("videoPreviewUrlTemplate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrips = new TableInfo("trips", _columnsTrips, _foreignKeysTrips, _indicesTrips);
        final TableInfo _existingTrips = TableInfo.read(_db, "trips");
        if (! _infoTrips.equals(_existingTrips)) {
          throw new IllegalStateException("Migration didn't properly handle trips(com.brilabex.travel.sdk.trips.database.entities.Trip).\n"
                  + " Expected:\n" + _infoTrips + "\n"
                  + " Found:\n" + _existingTrips);
        }
        // trip_id has key position 1 and day_index position 2, which mirrors PRIMARY
        // KEY(`trip_id`, `day_index`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTripDays = new HashMap<String, TableInfo.Column>(3);
        _columnsTripDays.put("trip_id", new TableInfo.Column("trip_id", "TEXT", true, 1));
        _columnsTripDays.put("day_index", new TableInfo.Column("day_index", "INTEGER", true, 2));
        _columnsTripDays.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripDays = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key records both the update and delete actions as CASCADE and the
        // column pairing trip_id to trips.id. A migration that recreated the table without the
        // cascade would fail this check.
        _foreignKeysTripDays.add(new TableInfo.ForeignKey("trips", "CASCADE", "CASCADE", Arrays.asList("trip_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripDays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripDays = new TableInfo("trip_days", _columnsTripDays, _foreignKeysTripDays, _indicesTripDays);
        final TableInfo _existingTripDays = TableInfo.read(_db, "trip_days");
        if (! _infoTripDays.equals(_existingTripDays)) {
          throw new IllegalStateException("Migration didn't properly handle trip_days(com.brilabex.travel.sdk.trips.database.entities.TripDay).\n"
                  + " Expected:\n" + _infoTripDays + "\n"
                  + " Found:\n" + _existingTripDays);
        }
        // Key positions 1, 2 and 3 go to trip_id, day_index and item_index. All other columns have
        // position 0, and only placeId among them is declared non-null.
        final HashMap<String, TableInfo.Column> _columnsTripDayItems = new HashMap<String, TableInfo.Column>(14);
        _columnsTripDayItems.put("trip_id", new TableInfo.Column("trip_id", "TEXT", true, 1));
        _columnsTripDayItems.put("day_index", new TableInfo.Column("day_index", "INTEGER", true, 2));
        _columnsTripDayItems.put("item_index", new TableInfo.Column("item_index", "INTEGER", true, 3));
        _columnsTripDayItems.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 0));
        _columnsTripDayItems.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsTripDayItems.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsTripDayItems.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnsTripDayItems.put("transport_mode", new TableInfo.Column("transport_mode", "TEXT", false, 0));
        _columnsTripDayItems.put("transport_avoid", new TableInfo.Column("transport_avoid", "TEXT", false, 0));
        _columnsTripDayItems.put("transport_start_time", new TableInfo.Column("transport_start_time", "INTEGER", false, 0));
        _columnsTripDayItems.put("transport_duration", new TableInfo.Column("transport_duration", "INTEGER", false, 0));
        _columnsTripDayItems.put("transport_note", new TableInfo.Column("transport_note", "TEXT", false, 0));
        _columnsTripDayItems.put("transport_route_id", new TableInfo.Column("transport_route_id", "TEXT", false, 0));
        _columnsTripDayItems.put("transport_waypoints", new TableInfo.Column("transport_waypoints", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripDayItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTripDayItems.add(new TableInfo.ForeignKey("trips", "CASCADE", "CASCADE", Arrays.asList("trip_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripDayItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripDayItems = new TableInfo("trip_day_items", _columnsTripDayItems, _foreignKeysTripDayItems, _indicesTripDayItems);
        final TableInfo _existingTripDayItems = TableInfo.read(_db, "trip_day_items");
        if (! _infoTripDayItems.equals(_existingTripDayItems)) {
          throw new IllegalStateException("Migration didn't properly handle trip_day_items(com.brilabex.travel.sdk.trips.database.entities.TripDayItem).\n"
                  + " Expected:\n" + _infoTripDayItems + "\n"
                  + " Found:\n" + _existingTripDayItems);
        }
      }
    }, "1bd7e601e7bc0dce7fce29b626eda803", "f025f93e90411507ee2959877c5cdec1");
    // The helper configuration takes the context and file name from Room's DatabaseConfiguration
    // and attaches the callback built above, so the schema logic runs whenever the helper opens
    // the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite implementation is chosen by
    // whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table, then reclaims disk space. It must run off the main thread because it does
  // blocking writes and a VACUUM.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // This runs before beginTransaction because SQLite ignores changes to foreign_keys made
      // inside a transaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring the checks to commit lets the rows be deleted in any order without
        // intermediate constraint failures.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // favorites has no relations. The child tables are deleted before trips, so the cascades
      // find nothing left to remove.
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `trip_day_items`");
      _db.execSQL("DELETE FROM `trip_days`");
      _db.execSQL("DELETE FROM `trips`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, which rolls it back if
      // setTransactionSuccessful was not reached. It then restores foreign key enforcement on
      // older versions.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves pending pages into the main file before VACUUM. The query's
      // cursor is closed right away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The tracker observes exactly these four table names. A table left out here would not notify
  // observers when its rows change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "favorites","trips","trip_days","trip_day_items");
  }

  // Returns the single FavoriteDao for this database. The first call creates it, and later calls
  // take the fast path without locking.
  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      // All five accessors lock on this same object, so their first-time creations serialize
      // against one another. The second null check stops two racing threads from each building an
      // instance.
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  // Same lazy, once-per-instance creation as favoriteDao, here for PlacesDao. places has no table
  // in this schema or in the invalidation tracker.
  @Override
  public PlacesDao placesDao() {
    if (_placesDao != null) {
      return _placesDao;
    } else {
      synchronized(this) {
        if(_placesDao == null) {
          _placesDao = new PlacesDao_Impl(this);
        }
        return _placesDao;
      }
    }
  }

  // Lazily creates and caches the TripsDao with the same double-checked locking.
  @Override
  public TripsDao tripsDao() {
    if (_tripsDao != null) {
      return _tripsDao;
    } else {
      synchronized(this) {
        if(_tripsDao == null) {
          _tripsDao = new TripsDao_Impl(this);
        }
        return _tripsDao;
      }
    }
  }

  // Lazily creates and caches the TripDaysDao, built once per database instance.
  @Override
  public TripDaysDao tripDaysDao() {
    if (_tripDaysDao != null) {
      return _tripDaysDao;
    } else {
      synchronized(this) {
        if(_tripDaysDao == null) {
          _tripDaysDao = new TripDaysDao_Impl(this);
        }
        return _tripDaysDao;
      }
    }
  }

  // Lazily creates and caches the TripDayItemsDao. As with the other accessors, concurrent first
  // calls return the same instance.
  @Override
  public TripDayItemsDao tripDayItemsDao() {
    if (_tripDayItemsDao != null) {
      return _tripDayItemsDao;
    } else {
      synchronized(this) {
        if(_tripDayItemsDao == null) {
          _tripDayItemsDao = new TripDayItemsDao_Impl(this);
        }
        return _tripDayItemsDao;
      }
    }
  }
}
