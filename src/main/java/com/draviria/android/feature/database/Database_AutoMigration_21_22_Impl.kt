package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Messages get the time their push was sent.
 */
internal class Database_AutoMigration_21_22_Impl : Migration {
  public constructor() : super(21, 22)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `messages` ADD COLUMN `push_sent_at` REAL")
  }
}
