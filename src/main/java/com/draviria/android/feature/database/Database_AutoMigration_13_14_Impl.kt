package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The saved cards are no longer kept in this database.
 */
internal class Database_AutoMigration_13_14_Impl : Migration {
  public constructor() : super(13, 14)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE `saved_cards`")
  }
}
