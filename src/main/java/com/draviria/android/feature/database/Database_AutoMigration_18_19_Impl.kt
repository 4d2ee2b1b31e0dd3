package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The carriers are no longer kept in this database.
 */
internal class Database_AutoMigration_18_19_Impl : Migration {
  public constructor() : super(18, 19)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE `carriers`")
  }
}
