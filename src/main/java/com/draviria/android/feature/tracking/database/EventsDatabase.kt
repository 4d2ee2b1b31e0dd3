/*
 * Room database for the events table. Its converters store an Instant as epoch milliseconds and a
 * destination set as comma-joined enum names.
 */
package com.draviria.android.feature.tracking.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.draviria.android.feature.tracking.database.events.EventDestination
import com.draviria.android.feature.tracking.database.events.EventEntity
import com.draviria.android.feature.tracking.database.events.EventsDao
import kotlinx.datetime.Instant

/**
 * The unified events waiting for upload.
 */
@Database(entities = [EventEntity::class], version = 1, exportSchema = false)
@TypeConverters(EventsDatabase.Converters::class)
abstract class EventsDatabase : RoomDatabase() {

    /**
     * EventsDatabase_Impl returns one lazily created EventsDao_Impl here.
     */
    abstract fun eventsDao(): EventsDao

    object Converters {
        /**
         * Converting to epoch milliseconds drops anything finer than a millisecond, so a stored
         * Instant reads back at millisecond precision.
         */
        @TypeConverter
        fun fromInstant(instant: Instant): Long = instant.toEpochMilliseconds()

        @TypeConverter
        fun toInstant(millis: Long): Instant = Instant.fromEpochMilliseconds(millis)

        /**
         * Destination names joined by commas; an empty set is an empty text.
         */
        @TypeConverter
        fun fromDestinations(destinations: Set<EventDestination>): String = destinations.joinToString(",") { it.name }

        /**
         * Empty pieces are dropped, so an empty text gives an empty set; "Datadog,Firebase" gives
         * {Datadog, Firebase}. An unknown name makes valueOf throw IllegalArgumentException.
         */
        @TypeConverter
        fun toDestinations(text: String): Set<EventDestination> =
            text.split(',').filter { it.isNotEmpty() }.map { EventDestination.valueOf(it) }.toSet()
    }
}
