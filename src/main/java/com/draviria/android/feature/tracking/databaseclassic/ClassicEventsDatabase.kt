/*
 * Room database holding two event tables, one per entity, each reached through its own DAO.
 * Instants are stored as epoch milliseconds using Joda-Time instead of the kotlinx.datetime type
 * used in EventsDatabase.
 */
package com.draviria.android.feature.tracking.databaseclassic

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventsDao
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventsDao
import org.joda.time.Instant

/**
 * The classic senders' events waiting for upload.
 */
@Database(entities = [LogladyEventEntity::class, LogmoleEventEntity::class], version = 1, exportSchema = false)
@TypeConverters(ClassicEventsDatabase.Converters::class)
abstract class ClassicEventsDatabase : RoomDatabase() {

    abstract fun logladyEventsDao(): LogladyEventsDao

    abstract fun logmoleEventsDao(): LogmoleEventsDao

    object Converters {
        /**
         * A Joda Instant has millisecond precision, so the round trip is exact;
         * Instant(1500).millis gives back 1500.
         */
        @TypeConverter
        fun fromInstant(instant: Instant): Long = instant.millis

        @TypeConverter
        fun toInstant(millis: Long): Instant = Instant(millis)
    }
}
