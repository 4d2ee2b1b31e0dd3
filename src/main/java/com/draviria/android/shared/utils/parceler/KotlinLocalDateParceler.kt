package com.draviria.android.shared.utils.parceler

import android.os.Parcel

import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parceler

/**
 * Apply by adding this object into Parcelize annotation.
 *
 * Example usage:
 *
 * @Parcelize
 * @TypeParceler<LocalDate, KotlinLocalDateParceler>
 * data class MyEntity(
 *   val timestamp: LocalDate
 * ) : Parcelable
 */
public object KotlinLocalDateParceler : Parceler<LocalDate> {
    override fun create(parcel: Parcel): LocalDate {
        // Reads back the ISO-8601 text from toString; a missing or malformed string throws.
        return LocalDate.parse(parcel.readString()!!)
    }

    override fun LocalDate.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toString())
    }
}
