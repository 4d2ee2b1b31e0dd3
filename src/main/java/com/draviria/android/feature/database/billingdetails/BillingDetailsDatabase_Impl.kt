/*
 * Opens the billing details database at schema version 1 through RoomOpenHelper. On a new file,
 * createAllTables builds the billingdetails table and writes the identity hash. On each open,
 * onValidateSchema compares the live table with the expected columns, and onOpen hands the
 * connection to Room and starts invalidation tracking. No migrations or auto-migrations are
 * declared. The DAO is built on first use and then reused.
 */
package com.draviria.android.feature.database.billingdetails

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

/**
 * Creates, validates and opens [BillingDetailsDatabase] at version 1: the one billingdetails table
 * as BillingDetailsDao_Impl reads and writes it.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier")
public class BillingDetailsDatabase_Impl public constructor() : BillingDetailsDatabase() {
  /**
   * One DAO per database instance, built on the first billingDetailsDao call.
   */
  private val lazyBillingDetailsDao: Lazy<BillingDetailsDao> = lazy {
    BillingDetailsDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The same hash string is passed as both identity hashes and must equal the one
    // createAllTables writes. RoomOpenHelper compares it with the stored row when it opens the
    // file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column names and types must match the list in onValidateSchema; otherwise a newly
        // created file fails its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `billingdetails` (`id` TEXT NOT NULL, `billingDetailsType` TEXT NOT NULL, `taxId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `companyId` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `city` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryStateCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this id, so writing the hash again overwrites
        // it instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a51995e300c562b88b543c9fefda7ef6')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `billingdetails`")
        // Registered callbacks run after the table is dropped, so they see the emptied schema.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker and the callbacks run, so both see the open
        // connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      // Removes the FTS sync triggers before any migration step runs.
      override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

      override fun onPostMigrate(db: SupportSQLiteDatabase) = Unit

      // Every column is TEXT NOT NULL; id is the primary key.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Every column is built with primary-key position 1 for id and 0 for the rest. No foreign
        // keys or indexes are expected.
        val _columnNames = listOf("id", "billingDetailsType", "taxId", "companyName", "companyId",
            "streetAddress", "city", "postalCode", "countryCode", "countryStateCode", "firstName",
            "lastName")
        val _columnsBillingdetails: MutableMap<String, TableInfo.Column> = HashMap(_columnNames.size)
        for (_name in _columnNames) {
          _columnsBillingdetails.put(_name, TableInfo.Column(_name, "TEXT", true,
              if (_name == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _infoBillingdetails: TableInfo = TableInfo("billingdetails", _columnsBillingdetails,
            HashSet(0), HashSet(0))
        val _existingBillingdetails: TableInfo = read(db, "billingdetails")
        if (!_infoBillingdetails.equals(_existingBillingdetails)) {
          // A mismatch is returned with both the expected and found table descriptions, so the
          // rejection shows the difference.
          return RoomOpenHelper.ValidationResult(false,
              "billingdetails(BillingDetailsEntity).\n Expected:\n$_infoBillingdetails\n Found:\n$_existingBillingdetails")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a51995e300c562b88b543c9fefda7ef6", "a51995e300c562b88b543c9fefda7ef6")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Only billingdetails is observed; there are no shadow tables or views.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), "billingdetails")

  public override fun clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    // The rows are deleted in a transaction. The FULL checkpoint then writes the log back to the
    // main file, and VACUUM runs only outside a transaction, because SQLite refuses it inside one.
    runInTransaction { _db.execSQL("DELETE FROM `billingdetails`") }
    _db.query("PRAGMA wal_checkpoint(FULL)").close()
    if (!_db.inTransaction()) _db.execSQL("VACUUM")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> =
      mapOf(BillingDetailsDao::class.java to BillingDetailsDao_Impl.getRequiredConverters())

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = emptyList()

  public override fun billingDetailsDao(): BillingDetailsDao = lazyBillingDetailsDao.value
}
