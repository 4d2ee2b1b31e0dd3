/*
 * Room schema migrations for a local database of messages, message actions and detail components,
 * geofences, carriers, billing details, travelers and saved cards. Each object upgrades one
 * version step, from its first constructor argument to its second, and Room runs the chain of
 * steps between the stored version and the current one. Most steps are plain DDL, DELETE or UPDATE
 * statements. Where a column is dropped, renamed or made nullable, the table is rebuilt: rows are
 * copied into a tmp table, the original is dropped, the copy is renamed and its indexes are
 * recreated. Two steps read rows through a cursor, convert the values in Kotlin and write them
 * back with parameterized UPDATEs. Later steps copy columns that earlier steps added, so the steps
 * only work in version order.
 */
package com.draviria.android.feature.database

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.json.JSONObject

/**
 * Adds indexes on the is_seen and is_attributed flags of messages, and IF NOT EXISTS makes a rerun
 * a no-op. Both indexes disappear when MIGRATION_4_5 drops the old messages table.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_is_seen` ON `messages` (`is_seen`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_is_attributed` ON `messages` (`is_attributed`)")
    }
}

/**
 * Creates geofences and its key/value argument table. Argument rows are keyed by (geofence_id,
 * key), so a geofence holds at most one value per key. Id changes and deletions in geofences
 * cascade to its arguments. With foreign keys enforced, DEFERRABLE INITIALLY DEFERRED moves the
 * check to commit, so a transaction may insert arguments before their geofence.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofences` (`id` TEXT NOT NULL, `use_case_id` TEXT NOT NULL, `radius` REAL NOT NULL, `transitions` TEXT NOT NULL, `dwell_duration` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `is_registered` INTEGER NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_geofences_is_registered` ON `geofences` (`is_registered`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofences_arguments` (`geofence_id` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`geofence_id`, `key`), FOREIGN KEY(`geofence_id`) REFERENCES `geofences`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_geofences_arguments_geofence_id` ON `geofences_arguments` (`geofence_id`)")
    }
}

/**
 * Creates an empty carriers table with a text id and a name.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `carriers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}

/**
 * Reshapes messages in three ordered parts: the messages rebuild, then the action type rewrite,
 * then the new detail components table, which references messages(id). An exception from any part
 * propagates out of migrate and stops the upgrade.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        migrateMessages(db)
        migrateMessagesActions(db)
        migrateMessagesDetailComponents(db)
    }

    // Adds the new columns and fills them from the old ones row by row. It then rebuilds the table
    // so that timestamp becomes created_at, and is_seen and is_attributed are gone because the
    // copy selects neither.
    private fun migrateMessages(database: SupportSQLiteDatabase) {
        // Columns
        database.execSQL("ALTER TABLE `messages` ADD `type` TEXT DEFAULT '' NOT NULL")
        // SQLite only lets ALTER TABLE ADD a NOT NULL column that has a non-NULL DEFAULT. The
        // placeholders, '' for type and 0 for updated_at, are overwritten for each row by the loop
        // below.
        database.execSQL("ALTER TABLE `messages` ADD `updated_at` INTEGER DEFAULT '0' NOT NULL")
        // read_at and interacted_at are set by the loop below. The three tram columns added next
        // stay NULL for every existing row.
        database.execSQL("ALTER TABLE `messages` ADD `read_at` INTEGER")
        database.execSQL("ALTER TABLE `messages` ADD `interacted_at` INTEGER")
        database.execSQL("ALTER TABLE `messages` ADD `tram_type` TEXT")
        database.execSQL("ALTER TABLE `messages` ADD `tram_badge` TEXT")
        database.execSQL("ALTER TABLE `messages` ADD `tram_booking_id` INTEGER")

        // Transform columns
        database
            .query("SELECT `id`, `timestamp`, `is_seen`, `is_attributed` FROM `messages`")
            .use { cursor ->
                while (cursor.moveToNext()) {
                    // The row's id decides its type by prefix. Its timestamp is reused for
                    // updated_at and, when the matching flag is set, for read_at and
                    // interacted_at. For example, id "exponea:x" with timestamp 1000, is_seen 1
                    // and is_attributed 0 becomes type EXPONEA, updated_at 1000, read_at 1000 and
                    // interacted_at NULL.
                    val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                    val timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                    val isSeen = cursor.getInt(cursor.getColumnIndexOrThrow("is_seen"))
                    val isAttributed = cursor.getInt(cursor.getColumnIndexOrThrow("is_attributed"))
                    // An id with none of the three known prefixes makes transformMessageType
                    // throw, which aborts the whole migration instead of skipping the row.
                    val type = id.transformMessageType()
                    val readAt = isSeen.transformReadAt(timestamp)
                    val interactedAt = isAttributed.transformInteractedAt(timestamp)
                    // The arguments bind in order to the five ? marks, and a null readAt or
                    // interactedAt binds as SQL NULL.
                    database.execSQL(
                        "UPDATE `messages` SET `type` = ?, `updated_at` = ?, `read_at` = ?, `interacted_at` = ? WHERE `id` = ?",
                        arrayOf(type, timestamp, readAt, interactedAt, id)
                    )
                }
            }

        // Tmp table
        database.execSQL("CREATE TABLE IF NOT EXISTS `tmp_messages` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `read_at` INTEGER, `interacted_at` INTEGER, `chirp_type` TEXT, `exponea_image` TEXT, `exponea_sound` TEXT, `exponea_url_params_utm_source` TEXT, `exponea_url_params_utm_campaign` TEXT, `exponea_url_params_utm_content` TEXT, `exponea_url_params_utm_medium` TEXT, `exponea_url_params_utm_term` TEXT, `exponea_url_params_xnpe_cmp` TEXT, `exponea_attributes_event_type` TEXT, `exponea_attributes_campaign_id` TEXT, `exponea_attributes_campaign_name` TEXT, `exponea_attributes_action_id` INTEGER, `exponea_attributes_action_name` TEXT, `exponea_attributes_action_type` TEXT, `exponea_attributes_campaign_policy` TEXT, `exponea_attributes_platform` TEXT, `exponea_attributes_language` TEXT, `exponea_attributes_recipient` TEXT, `exponea_attributes_subject` TEXT, `tram_type` TEXT, `tram_badge` TEXT, `tram_booking_id` INTEGER, PRIMARY KEY(`id`))")

        // Move the data
        database.execSQL("INSERT INTO `tmp_messages` SELECT `id`, `type`, `timestamp`, `updated_at`, `read_at`, `interacted_at`, `chirp_type`, `exponea_image`, `exponea_sound`, `exponea_url_params_utm_source`, `exponea_url_params_utm_campaign`, `exponea_url_params_utm_content`, `exponea_url_params_utm_medium`, `exponea_url_params_utm_term`, `exponea_url_params_xnpe_cmp`, `exponea_attributes_event_type`, `exponea_attributes_campaign_id`, `exponea_attributes_campaign_name`, `exponea_attributes_action_id`, `exponea_attributes_action_name`, `exponea_attributes_action_type`, `exponea_attributes_campaign_policy`, `exponea_attributes_platform`, `exponea_attributes_language`, `exponea_attributes_recipient`, `exponea_attributes_subject`, `tram_type`, `tram_badge`, `tram_booking_id` FROM `messages`")

        // Replace the table
        database.execSQL("DROP TABLE IF EXISTS `messages`")
        // The INSERT above has no column list, so values land by position: timestamp is third in
        // the SELECT and so goes into created_at. Dropping messages also drops every index on it,
        // which is why the indexes below are recreated on the renamed table.
        database.execSQL("ALTER TABLE `tmp_messages` RENAME TO `messages`")

        // Index
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_type` ON `messages` (`type`)")
        // Together with index_messages_type, these replace the old flag indexes from MIGRATION_1_2
        // with indexes on the derived columns.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_read_at` ON `messages` (`read_at`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_interacted_at` ON `messages` (`interacted_at`)")
    }

    // Matching is case-sensitive and goes in the order shown. For example, "chirp:42" gives CHIRP
    // and "tram:7" gives TRAM.
    private fun String.transformMessageType(): String = when {
        startsWith("chirp:") -> "CHIRP"
        startsWith("exponea:") -> "EXPONEA"
        startsWith("tram:") -> "TRAM"
        else -> error("Unknown value: $this")
    }

    // Any nonzero flag counts as set, not only 1. A flag of 0 gives null, and a flag of 1 or 2
    // gives the timestamp.
    private fun Int.transformReadAt(timestamp: Long): Long? = if (this == 0) null else timestamp

    // Same rule as transformReadAt, applied to the is_attributed flag.
    private fun Int.transformInteractedAt(timestamp: Long): Long? = if (this == 0) null else timestamp

    // Rewrites each action's type in place. Each row is addressed by the (index, message_id) pair
    // read from that same row.
    private fun migrateMessagesActions(database: SupportSQLiteDatabase) {
        database
            .query("SELECT `index`, `message_id`, `type` FROM `messages_actions`")
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val index = cursor.getInt(cursor.getColumnIndexOrThrow("index"))
                    val messageId = cursor.getString(cursor.getColumnIndexOrThrow("message_id"))
                    val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
                    database.execSQL(
                        "UPDATE `messages_actions` SET `type` = ? WHERE `index` = ? AND `message_id` = ?",
                        arrayOf(type.transformActionType(), index, messageId)
                    )
                }
            }
    }

    // Appends a comma only to the exact value "deeplink", so "deeplink" becomes "deeplink," while
    // "Deeplink" or "url" come back unchanged. The UPDATE still runs for rows whose value does not
    // change.
    private fun String.transformActionType(): String = this + if (this == "deeplink") "," else ""

    // Each component is unique per (index, language, message_id), so one message can hold one
    // indexed set of components per language. Updates and deletions of messages.id cascade to its
    // components.
    private fun migrateMessagesDetailComponents(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `messages_detail_components` (`index` INTEGER NOT NULL, `language` TEXT NOT NULL, `message_id` TEXT NOT NULL, `title_title` TEXT, `text_markdown` TEXT, `button_action_title` TEXT, `button_action_type` TEXT, `button_action_url` TEXT, PRIMARY KEY(`index`, `language`, `message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_detail_components_message_id` ON `messages_detail_components` (`message_id`)")
    }
}

/**
 * Adds two nullable pending flags for tram messages, each with its own index. Existing rows get
 * NULL rather than 0.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `messages` ADD `tram_is_read_event_pending` INTEGER")
        db.execSQL("ALTER TABLE `messages` ADD `tram_is_click_event_pending` INTEGER")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_read_event_pending` ON `messages` (`tram_is_read_event_pending`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_click_event_pending` ON `messages` (`tram_is_click_event_pending`)")
    }
}

/**
 * Removes every message action whose type is exactly 'file'.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `messages_actions` WHERE `type` = 'file'")
    }
}

/**
 * Deletes every message whose type, as derived in MIGRATION_4_5, is TRAM.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `messages` WHERE `type` = 'TRAM'")
    }
}

/**
 * Every column except id is NOT NULL text, so inserting NULL into any of them fails; a missing
 * value has to be stored as a string.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `billingdetails` (`id` TEXT NOT NULL, `billingDetailsType` TEXT NOT NULL, `taxId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `companyId` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `city` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryStateCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}

/**
 * Creates travelers, with its nationality_ and document_ column groups, and saved_cards. In
 * travelers only birthDate, phoneNumber and the three document_ columns accept NULL. gender is NOT
 * NULL here and is relaxed by MIGRATION_15_16.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `travelers` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthDate` TEXT, `gender` TEXT NOT NULL, `email` TEXT NOT NULL, `isOwner` INTEGER NOT NULL, `phoneNumber` TEXT, `nationality_name` TEXT NOT NULL, `nationality_code` TEXT NOT NULL, `nationality_slug` TEXT NOT NULL, `nationality_callingCode` TEXT NOT NULL, `document_documentNumber` TEXT, `document_expiration` TEXT, `document_hasNoExpiration` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_cards` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `expiration` TEXT NOT NULL, `holderName` TEXT NOT NULL, `vendor` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    // CHIRP rows are deleted first so they are never copied. chirp_type is the only column of the
    // old table that tmp_messages leaves out, so the rebuild drops it.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Delete the CHIRP messages
        db.execSQL("DELETE FROM `messages` WHERE `type` = 'CHIRP'")

        // Tmp table
        db.execSQL("CREATE TABLE IF NOT EXISTS `tmp_messages` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `read_at` INTEGER, `interacted_at` INTEGER, `exponea_image` TEXT, `exponea_sound` TEXT, `exponea_url_params_utm_source` TEXT, `exponea_url_params_utm_campaign` TEXT, `exponea_url_params_utm_content` TEXT, `exponea_url_params_utm_medium` TEXT, `exponea_url_params_utm_term` TEXT, `exponea_url_params_xnpe_cmp` TEXT, `exponea_attributes_event_type` TEXT, `exponea_attributes_campaign_id` TEXT, `exponea_attributes_campaign_name` TEXT, `exponea_attributes_action_id` INTEGER, `exponea_attributes_action_name` TEXT, `exponea_attributes_action_type` TEXT, `exponea_attributes_campaign_policy` TEXT, `exponea_attributes_platform` TEXT, `exponea_attributes_language` TEXT, `exponea_attributes_recipient` TEXT, `exponea_attributes_subject` TEXT, `tram_type` TEXT, `tram_badge` TEXT, `tram_booking_id` INTEGER, `tram_is_read_event_pending` INTEGER, `tram_is_click_event_pending` INTEGER, PRIMARY KEY(`id`))")

        // Move the data
        db.execSQL("INSERT INTO `tmp_messages` SELECT `id`, `type`, `created_at`, `updated_at`, `read_at`, `interacted_at`, `exponea_image`, `exponea_sound`, `exponea_url_params_utm_source`, `exponea_url_params_utm_campaign`, `exponea_url_params_utm_content`, `exponea_url_params_utm_medium`, `exponea_url_params_utm_term`, `exponea_url_params_xnpe_cmp`, `exponea_attributes_event_type`, `exponea_attributes_campaign_id`, `exponea_attributes_campaign_name`, `exponea_attributes_action_id`, `exponea_attributes_action_name`, `exponea_attributes_action_type`, `exponea_attributes_campaign_policy`, `exponea_attributes_platform`, `exponea_attributes_language`, `exponea_attributes_recipient`, `exponea_attributes_subject`, `tram_type`, `tram_badge`, `tram_booking_id`, `tram_is_read_event_pending`, `tram_is_click_event_pending` FROM `messages`")

        // Replace the table
        db.execSQL("DROP TABLE IF EXISTS `messages`")
        // As in MIGRATION_4_5, the INSERT copies by position and dropping messages removes its
        // indexes. All five are therefore recreated below, including the two pending-flag indexes
        // from MIGRATION_5_6.
        db.execSQL("ALTER TABLE `tmp_messages` RENAME TO `messages`")

        // Index
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_type` ON `messages` (`type`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_read_at` ON `messages` (`read_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_interacted_at` ON `messages` (`interacted_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_read_event_pending` ON `messages` (`tram_is_read_event_pending`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_click_event_pending` ON `messages` (`tram_is_click_event_pending`)")
    }
}

/**
 * Adds a nullable phoneNumberFlag column after all existing travelers columns. MIGRATION_15_16
 * later moves it next to phoneNumber.
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Columns
        db.execSQL("ALTER TABLE `travelers` ADD `phoneNumberFlag` TEXT")
    }
}

/**
 * Rewrites birthDate and document_expiration in place. substr with start 0 yields one character
 * fewer than its length, so each value is split into its first 26 characters and the rest. A ':'
 * is inserted between the two parts, and DATE() reduces the result to YYYY-MM-DD. NULL stays NULL,
 * and any value DATE() cannot parse becomes NULL.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Data transformation
        db.execSQL("UPDATE `travelers` SET `birthDate` = DATE(substr(birthDate, 0, 27) || ':' || substr(birthDate, 27))")
        db.execSQL("UPDATE `travelers` SET `document_expiration` = DATE(substr(document_expiration, 0, 27) || ':' || substr(document_expiration, 27))")
    }
}

/**
 * tram_category is backfilled with 'BOOKING_UPDATE' only for TRAM rows, so other rows keep NULL.
 * The UPDATE has to follow the ADD that creates the column. exponea_message_history_id starts NULL
 * for every row.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Columns
        db.execSQL("ALTER TABLE `messages` ADD `tram_category` TEXT")
        db.execSQL("UPDATE `messages` SET `tram_category` = 'BOOKING_UPDATE' WHERE `type` = 'TRAM'")
        db.execSQL("ALTER TABLE `messages` ADD `exponea_message_history_id` TEXT")
    }
}

/**
 * The new table differs from the old one only in that gender is nullable and phoneNumberFlag sits
 * after phoneNumber. SQLite's ALTER TABLE cannot change a column's constraint, hence the copy. The
 * SELECT names every column in the new order, so the values line up.
 */
val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Tmp table
        db.execSQL("CREATE TABLE IF NOT EXISTS `tmp_travelers` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthDate` TEXT, `gender` TEXT, `email` TEXT NOT NULL, `isOwner` INTEGER NOT NULL, `phoneNumber` TEXT, `phoneNumberFlag` TEXT, `nationality_name` TEXT NOT NULL, `nationality_code` TEXT NOT NULL, `nationality_slug` TEXT NOT NULL, `nationality_callingCode` TEXT NOT NULL, `document_documentNumber` TEXT, `document_expiration` TEXT, `document_hasNoExpiration` INTEGER, PRIMARY KEY(`id`))")

        // Move the data
        db.execSQL("INSERT INTO `tmp_travelers` SELECT `id`, `userId`, `firstName`, `lastName`, `birthDate`, `gender`, `email`, `isOwner`, `phoneNumber`, `phoneNumberFlag`, `nationality_name`, `nationality_code`, `nationality_slug`, `nationality_callingCode`, `document_documentNumber`, `document_expiration`, `document_hasNoExpiration` FROM `travelers`")

        // Replace the table
        db.execSQL("DROP TABLE IF EXISTS `travelers`")
        // None of these migrations created an index on travelers, so nothing needs recreating
        // after the rename.
        db.execSQL("ALTER TABLE `tmp_travelers` RENAME TO `travelers`")
    }
}

/**
 * Packs the prefixed Exponea columns into two JSON text columns, one for URL params and one for
 * attributes. The prefixed columns are read but not dropped, so both forms stay in the table.
 */
val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Columns
        db.execSQL("ALTER TABLE `messages` ADD `exponea_url_params` TEXT")
        // Both new columns start NULL. The two passes below fill them for every row, including
        // rows whose source columns are all NULL.
        db.execSQL("ALTER TABLE `messages` ADD `exponea_attributes` TEXT")

        // exponea_url_params_utm_source: String
        // exponea_url_params_utm_campaign: String
        // exponea_url_params_utm_content: String
        // exponea_url_params_utm_medium: String
        // exponea_url_params_utm_term: String
        // exponea_url_params_xnpe_cmp: String
        // => exponea_url_params: JSON
        db.transformMessages(
            prefix = "exponea_url_params_",
            columns = listOf(
                "utm_source",
                "utm_campaign",
                "utm_content",
                "utm_medium",
                "utm_term",
                "xnpe_cmp"
            )
        ) { (id, values) ->
            val json = values.map { (key, value) ->
                val transformedValue = if (value is String) JSONObject.quote(value) else value
                "\"$key\":$transformedValue"
            }.joinToString(",")
            // Strings are quoted and escaped as JSON strings, numbers are written as is, and a NULL
            // column becomes the literal null, e.g. {"utm_source":"a","utm_campaign":null,...}. A
            // message whose columns are all NULL still gets an object, not NULL.
            execSQL(
                "UPDATE `messages` SET `exponea_url_params` = ? WHERE `id` = ?",
                arrayOf("{$json}", id)
            )
        }

        // exponea_attributes_event_type: String
        // exponea_attributes_campaign_id: String
        // exponea_attributes_campaign_name: String
        // exponea_attributes_action_id: Long
        // exponea_attributes_action_name: String
        // exponea_attributes_action_type: String
        // exponea_attributes_campaign_policy: String
        // exponea_attributes_platform: String
        // exponea_attributes_language: String
        // exponea_attributes_recipient: String
        // exponea_attributes_subject: String
        // => exponea_attributes: JSON
        db.transformMessages(
            prefix = "exponea_attributes_",
            columns = listOf(
                "event_type",
                "campaign_id",
                "campaign_name",
                "action_id",
                "action_name",
                "action_type",
                "campaign_policy",
                "platform",
                "language",
                "recipient",
                "subject"
            )
        ) { (id, values) ->
            val json = values.map { (key, value) ->
                val transformedValue = if (value is String) JSONObject.quote(value) else value
                "\"$key\":$transformedValue"
            }.joinToString(",")
            // Uses the same encoding as the URL params pass. A stored integer such as action_id 5
            // is written unquoted as "action_id":5. Keys follow the order of the columns list,
            // e.g. {"event_type":"e","campaign_id":"c",...}.
            execSQL(
                "UPDATE `messages` SET `exponea_attributes` = ? WHERE `id` = ?",
                arrayOf("{$json}", id)
            )
        }
    }

    // Reads the prefixed columns of every message and passes their values, keyed by the unprefixed column name, to [function]
    private fun SupportSQLiteDatabase.transformMessages(
        prefix: String,
        columns: List<String>,
        function: SupportSQLiteDatabase.(Pair<String, Map<String, Any?>>) -> Unit
    ) {
        // joinToString uses ", " by default. So prefix "exponea_attributes_" with columns platform
        // and language gives SELECT `id`, `exponea_attributes_platform`,
        // `exponea_attributes_language` FROM `messages`. The column names come from the fixed
        // lists above, not from row data.
        query("SELECT `id`, ${columns.joinToString { "`$prefix$it`" }} FROM `messages`").use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                val values = columns
                    .map { column ->
                        val columnIndex = cursor.getColumnIndexOrThrow("$prefix$column")
                        // Each value's Kotlin type follows the storage class of that cell, not the
                        // declared column type: INTEGER cells become Long and REAL cells become
                        // Double. TEXT and NULL cells go to the else branch, where isNull turns a
                        // NULL into null.
                        when (cursor.getType(columnIndex)) {
                            Cursor.FIELD_TYPE_INTEGER -> if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
                            Cursor.FIELD_TYPE_FLOAT -> if (cursor.isNull(columnIndex)) null else cursor.getDouble(columnIndex)
                            else -> if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                        }
                    }
                    .mapIndexed { index, value ->
                        columns[index] to value
                    }.toMap()
                // The callback runs once per row while the cursor is still open. It receives this
                // database as its receiver, which is how the lambdas above can call execSQL
                // directly.
                function(id to values)
            }
        }
    }
}
