package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Places get the best place to show for them, all NULL when there is none.
 */
internal class Database_AutoMigration_24_25_Impl : Migration {
  public constructor() : super(24, 25)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `places` ADD COLUMN `best_id` TEXT")
    db.execSQL("ALTER TABLE `places` ADD COLUMN `best_legacy_id` TEXT")
    db.execSQL("ALTER TABLE `places` ADD COLUMN `best_name` TEXT")
    db.execSQL("ALTER TABLE `places` ADD COLUMN `best_latitude` REAL")
    db.execSQL("ALTER TABLE `places` ADD COLUMN `best_longitude` REAL")
  }
}
