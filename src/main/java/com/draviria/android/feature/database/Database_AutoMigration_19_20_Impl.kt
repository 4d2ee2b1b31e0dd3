package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Places get their creation time; rows stored before get 0.
 */
internal class Database_AutoMigration_19_20_Impl : Migration {
  public constructor() : super(19, 20)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `places` ADD COLUMN `created_at` INTEGER NOT NULL DEFAULT 0")
  }
}
