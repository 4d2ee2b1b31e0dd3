package com.draviria.android.shared.utils.parceler

import android.os.Parcel

import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parceler

/**
 * Apply by adding this object into Parcelize annotation.
 *
 * Example usage:
 *
 * @Parcelize
 * @TypeParceler<LocalDateTime, KotlinLocalDateTimeParceler>
 * data class MyEntity(
 *   val timestamp: LocalDateTime
 * ) : Parcelable
 */
public object KotlinLocalDateTimeParceler : Parceler<LocalDateTime> {
    override fun create(parcel: Parcel): LocalDateTime {
        // ISO-8601 text from toString round-trips through parse, keeping fractional seconds; a
        // missing or malformed string throws.
        return LocalDateTime.parse(parcel.readString()!!)
    }

    override fun LocalDateTime.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toString())
    }
}
