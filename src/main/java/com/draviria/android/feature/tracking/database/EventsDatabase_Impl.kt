/*
 * Concrete Room database behind EventsDatabase. createOpenHelper gives RoomOpenHelper a delegate
 * that creates, drops and validates the events table and relays lifecycle events to registered
 * callbacks. The SQLite helper itself comes from the configured factory. The invalidation tracker
 * watches only the events table, and eventsDao hands out one EventsDao_Impl built on first use.
 * clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.draviria.android.feature.tracking.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.draviria.android.feature.tracking.database.events.EventsDao
import com.draviria.android.feature.tracking.database.events.EventsDao_Impl

/**
 * This implementation of EventsDatabase creates, validates and opens the schema at version 1.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier")
public class EventsDatabase_Impl public constructor() : EventsDatabase() {
  /**
   * Created on the first call to eventsDao and reused afterwards, so every caller shares one DAO
   * bound to this database.
   */
  private val lazyEventsDao: Lazy<EventsDao> = lazy {
    EventsDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate's version 1 must match @Database(version = 1). RoomOpenHelper uses the two hash
    // strings to tell whether the schema identity stored in the file matches this schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Columns mirror EventEntity: created_at holds epoch milliseconds and destinations holds
        // the comma-joined names from the converters. Because id is AUTOINCREMENT, ids of deleted
        // rows are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `destinations` TEXT NOT NULL, `module` TEXT NOT NULL, `category` TEXT NOT NULL, `action` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash written here is the one RoomOpenHelper compares on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7c41e0d92b35f6e18d4c0b7e2a9f351')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Callbacks hear onDestructiveMigration only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `events`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both work against the open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Before a migration runs, any FTS sync triggers are removed.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the events table read from the file with the expected columns. Any difference in
      // name, type, not-null flag or primary key position fails validation, and the message
      // carries both descriptions.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsEvents: MutableMap<String, TableInfo.Column> = HashMap(7)
        // id is the only primary key column (position 1); every column is NOT NULL and has no
        // default.
        _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("destinations", TableInfo.Column("destinations", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("module", TableInfo.Column("module", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("action", TableInfo.Column("action", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indices are expected.
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, HashSet(0), HashSet(0))
        val _existingEvents: TableInfo = read(db, "events")
        if (!_infoEvents.equals(_existingEvents)) {
          // The message lists the expected table first, then the one found in the file.
          return RoomOpenHelper.ValidationResult(false, """
              |events(com.draviria.android.feature.tracking.database.events.EventEntity).
              | Expected:
              |""".trimMargin() + _infoEvents + """
              |
              | Found:
              |""".trimMargin() + _existingEvents)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a7c41e0d92b35f6e18d4c0b7e2a9f351", "3e8d1b6f0a4c7e29d5b1f8c3a6e0d472")
    // The helper is named after config.name; the callback above does the Room-specific work on
    // create, open and migrate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // Which SQLite helper implementation is used is decided by config.sqliteOpenHelperFactory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Only events is observed; there are no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because the SQL below blocks.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `events`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes logged pages into the main file
      // and VACUUM then shrinks it. VACUUM runs only outside a transaction because SQLite rejects
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // EventsDao_Impl calls the converters directly, so it declares none for Room to supply.
    _typeConvertersMap[EventsDao::class.java] = EventsDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  /**
   * No auto migrations exist at schema version 1, so this set and the list below are both empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same lazily created instance.
   */
  public override fun eventsDao(): EventsDao = lazyEventsDao.value
}
