package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The billing details are no longer kept in this database.
 */
internal class Database_AutoMigration_25_26_Impl : Migration {
  public constructor() : super(25, 26)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE `billingdetails`")
  }
}
