package com.draviria.android.shared.utils.parceler

import android.os.Parcel

import kotlinx.datetime.Instant
import kotlinx.parcelize.Parceler

/**
 * Apply by adding this object into Parcelize annotation.
 *
 * Example usage:
 *
 * @Parcelize
 * @TypeParceler<Instant, KotlinInstantParceler>
 * data class MyEntity(
 *   val timestamp: Instant
 * ) : Parcelable
 */
public object KotlinInstantParceler : Parceler<Instant> {
    override fun create(parcel: Parcel): Instant {
        // Stored as epoch milliseconds, so anything finer than a millisecond is lost in a round
        // trip.
        return Instant.fromEpochMilliseconds(parcel.readLong())
    }

    override fun Instant.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.toEpochMilliseconds())
    }
}
