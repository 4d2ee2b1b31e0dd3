package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The geofences are no longer kept in this database; their arguments go first.
 */
internal class Database_AutoMigration_17_18_Impl : Migration {
  public constructor() : super(17, 18)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE `geofences_arguments`")
    db.execSQL("DROP TABLE `geofences`")
  }
}
