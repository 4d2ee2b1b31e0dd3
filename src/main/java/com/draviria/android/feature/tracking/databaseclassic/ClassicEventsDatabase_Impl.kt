/*
 * Builds the open helper for the classic events database at schema version 1, which holds the
 * loglady_events and logmole_events tables. createOpenHelper gives a RoomOpenHelper a delegate
 * that creates, drops and checks those tables, and passes create, open and destructive-migration
 * events on to the registered RoomDatabase callbacks. The invalidation tracker watches both
 * tables, so writes through either DAO notify observers. Both DAOs are built on first request and
 * use this database for their transactions.
 */
package com.draviria.android.feature.tracking.databaseclassic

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
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventsDao
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventsDao_Impl
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventsDao
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventsDao_Impl

/**
 * This implementation of ClassicEventsDatabase creates, validates and opens the schema at version 1.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier")
public class ClassicEventsDatabase_Impl public constructor() : ClassicEventsDatabase() {
  /**
   * Built on the first call to logladyEventsDao and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val lazyLogladyEventsDao: Lazy<LogladyEventsDao> = lazy {
    LogladyEventsDao_Impl(this)
  }

  private val lazyLogmoleEventsDao: Lazy<LogmoleEventsDao> = lazy {
    LogmoleEventsDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // id is AUTOINCREMENT, so ids only grow and are not reused after deletes; getOldest relies
        // on this to return events oldest first by ordering on id. created_at holds the Long from
        // ClassicEventsDatabase.Converters.fromInstant.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loglady_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `destinations` TEXT NOT NULL, `category` TEXT NOT NULL, `action` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `logmole_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores this schema's identity hash. On each open, RoomOpenHelper compares the stored
        // hash with the one passed after the delegate, and a mismatch fails the open, so both
        // strings must change together with any schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1e0c2f7a3d4e8f9a6b1c0d2e3f4a5b')")
      }

      // Runs for destructive migration. Only the two entity tables are dropped and
      // room_master_table stays; callbacks hear of it before the tables are created again.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `loglady_events`")
        db.execSQL("DROP TABLE IF EXISTS `logmole_events`")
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

      // mDatabase is set first so that later calls through the RoomDatabase see the open database.
      // The tracker is then set up on the same connection, and the registered callbacks run last,
      // so they find it ready.
      override fun onOpen(db: SupportSQLiteDatabase) {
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
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks each table on disk against the columns the entities expect and stops at the first
      // mismatch. It then returns false with the expected and found TableInfo, which
      // RoomOpenHelper treats as a failed open.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLogladyEvents: MutableMap<String, TableInfo.Column> = HashMap(6)
        // The Column arguments are the name, SQL type, not-null flag, position in the primary key
        // (1 for id, 0 for the rest) and no default value. The map is keyed by column name, so
        // column order on disk does not matter.
        _columnsLogladyEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogladyEvents.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogladyEvents.put("destinations", TableInfo.Column("destinations", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogladyEvents.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogladyEvents.put("action", TableInfo.Column("action", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogladyEvents.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _infoLogladyEvents: TableInfo = TableInfo("loglady_events", _columnsLogladyEvents,
            HashSet(0), HashSet(0))
        val _existingLogladyEvents: TableInfo = read(db, "loglady_events")
        if (!_infoLogladyEvents.equals(_existingLogladyEvents)) {
          return RoomOpenHelper.ValidationResult(false, """
              |loglady_events(com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventEntity).
              | Expected:
              |""".trimMargin() + _infoLogladyEvents + """
              |
              | Found:
              |""".trimMargin() + _existingLogladyEvents)
        }
        val _columnsLogmoleEvents: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsLogmoleEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogmoleEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLogmoleEvents.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _infoLogmoleEvents: TableInfo = TableInfo("logmole_events", _columnsLogmoleEvents,
            HashSet(0), HashSet(0))
        val _existingLogmoleEvents: TableInfo = read(db, "logmole_events")
        if (!_infoLogmoleEvents.equals(_existingLogmoleEvents)) {
          return RoomOpenHelper.ValidationResult(false, """
              |logmole_events(com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventEntity).
              | Expected:
              |""".trimMargin() + _infoLogmoleEvents + """
              |
              | Found:
              |""".trimMargin() + _existingLogmoleEvents)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5b1e0c2f7a3d4e8f9a6b1c0d2e3f4a5b", "0f3c5e7a9b1d2c4e6f8a0b2c4d6e8f01")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or views, so only the two named tables are observed; for example, a
   * write to loglady_events notifies only the observers of that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "loglady_events",
        "logmole_events")
  }

  /**
   * Empties both tables in one transaction and keeps the schema and room_master_table; it throws
   * when called on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `loglady_events`")
      _db.execSQL("DELETE FROM `logmole_events`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint moves the deletions into the main file before VACUUM reclaims space.
      // SQLite cannot VACUUM inside a transaction, so if the caller held an outer one,
      // endTransaction closed only the nested level and the vacuum is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO reports an empty list, so the builder does not need to supply provided type
   * converters; the Instant conversion is called directly on ClassicEventsDatabase.Converters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap[LogladyEventsDao::class.java] = LogladyEventsDao_Impl.getRequiredConverters()
    _typeConvertersMap[LogmoleEventsDao::class.java] = LogmoleEventsDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  /**
   * Version 1 has no auto migrations or specs, so this set and the migration list below are both
   * empty.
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

  public override fun logladyEventsDao(): LogladyEventsDao = lazyLogladyEventsDao.value

  public override fun logmoleEventsDao(): LogmoleEventsDao = lazyLogmoleEventsDao.value
}
