/*
 * Rebuilds messages by creating a new table, copying every row into it, dropping the old table and
 * renaming the new one into its place, then recreating the five indexes. Only the columns named in
 * the CREATE and INSERT are carried over; any other column of the old table is gone after the
 * swap.
 */
package com.draviria.android.feature.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops the Exponea url-param and attribute columns that MIGRATION_22_23 folded into JSON, by
 * copying messages into a new table. Foreign keys are off while migrating, so dropping the old
 * table leaves the child rows in place.
 */
internal class Database_AutoMigration_23_24_Impl : Migration {
  public constructor() : super(23, 24)

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_messages` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `push_sent_at` REAL, `read_at` INTEGER, `interacted_at` INTEGER, `exponea_image` TEXT, `exponea_sound` TEXT, `exponea_url_params` TEXT, `exponea_attributes` TEXT, `exponea_message_history_id` TEXT, `tram_type` TEXT, `tram_category` TEXT, `tram_badge` TEXT, `tram_booking_id` INTEGER, `tram_rhino_id` TEXT, `tram_is_read_event_pending` INTEGER, `tram_is_click_event_pending` INTEGER, PRIMARY KEY(`id`))")
    // Columns pair up by position, so the two lists must name the same columns in the same order,
    // or values land in the wrong columns.
    db.execSQL("INSERT INTO `_new_messages` (`id`,`type`,`created_at`,`updated_at`,`push_sent_at`,`read_at`,`interacted_at`,`exponea_image`,`exponea_sound`,`exponea_url_params`,`exponea_attributes`,`exponea_message_history_id`,`tram_type`,`tram_category`,`tram_badge`,`tram_booking_id`,`tram_rhino_id`,`tram_is_read_event_pending`,`tram_is_click_event_pending`) SELECT `id`,`type`,`created_at`,`updated_at`,`push_sent_at`,`read_at`,`interacted_at`,`exponea_image`,`exponea_sound`,`exponea_url_params`,`exponea_attributes`,`exponea_message_history_id`,`tram_type`,`tram_category`,`tram_badge`,`tram_booking_id`,`tram_rhino_id`,`tram_is_read_event_pending`,`tram_is_click_event_pending` FROM `messages`")
    // Dropping the table also drops its indexes, which is why each one is created again after the
    // rename.
    db.execSQL("DROP TABLE `messages`")
    // From here on, queries against `messages` reach the copied rows.
    db.execSQL("ALTER TABLE `_new_messages` RENAME TO `messages`")
    // Each index uses the name it had before, so later steps that refer to these names still find
    // them.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_read_event_pending` ON `messages` (`tram_is_read_event_pending`)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_click_event_pending` ON `messages` (`tram_is_click_event_pending`)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_type` ON `messages` (`type`)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_read_at` ON `messages` (`read_at`)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_interacted_at` ON `messages` (`interacted_at`)")
  }
}
