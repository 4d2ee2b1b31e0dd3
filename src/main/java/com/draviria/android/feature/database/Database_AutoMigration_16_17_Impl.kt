/*
 * Adds the places table with its self-reference and two indexes, taking the schema from version 16
 * to 17.
 */
package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the places table. A place may name its parent place; the check runs at commit.
 */
internal class Database_AutoMigration_16_17_Impl : Migration {
  public constructor() : super(16, 17)

  public override fun migrate(db: SupportSQLiteDatabase) {
    // A root place leaves parent_id NULL. Both foreign-key actions are NO ACTION.
    db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`type` TEXT NOT NULL, `id` TEXT NOT NULL, `legacy_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_id` TEXT, `location_latitude` REAL, `location_longitude` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `places`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)")
    // Lets lookups by legacy id, such as getPlacesByIds' legacy_id IN clause, use an index instead
    // of a table scan.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_places_legacy_id` ON `places` (`legacy_id`)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_places_parent_id` ON `places` (`parent_id`)")
  }
}
