package com.draviria.android.feature.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.database.places.PlacesDao
import com.draviria.android.feature.database.savedtravelers.SavedTravelersDao

/**
 * The app's Room database (schema version 26, built as Database_Impl). The hand-written steps
 * are in [migrations]; the others are the auto-migrations Database_Impl lists.
 */
abstract class Database : RoomDatabase() {

    abstract fun messagesDao(): MessagesDao

    abstract fun placesDao(): PlacesDao

    abstract fun travelersDao(): SavedTravelersDao

    companion object {
        val migrations: List<Migration> = listOf(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_22_23,
        )
    }
}
