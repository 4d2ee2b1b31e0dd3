package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Tram messages get the id of their Rhino notification.
 */
internal class Database_AutoMigration_20_21_Impl : Migration {
  public constructor() : super(20, 21)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `messages` ADD COLUMN `tram_rhino_id` TEXT")
  }
}
