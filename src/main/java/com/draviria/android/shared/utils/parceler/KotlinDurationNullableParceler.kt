package com.draviria.android.shared.utils.parceler

import android.annotation.SuppressLint
import android.os.Parcel

import kotlin.time.Duration

import kotlinx.parcelize.Parceler

/**
 * Apply by adding this object into Parcelize annotation.
 *
 * Example usage:
 *
 * @Parcelize
 * @TypeParceler<Duration?, KotlinDurationNullableParceler>
 * data class MyEntity(
 *   val duration: Duration?
 * ) : Parcelable
 */
public object KotlinDurationNullableParceler : Parceler<Duration?> {
    override fun create(parcel: Parcel): Duration? {
        // write never stores null, so the assertion holds for parcels written by this object.
        val isoString = parcel.readString()!!
        // An empty string stands for a null duration
        return if (isoString.isEmpty()) null
        else Duration.parse(isoString)
    }

    @SuppressLint("ExtensionFunctionOnNullableType")
    override fun Duration?.write(parcel: Parcel, flags: Int) {
        // A null duration is written as an empty string, which is never a valid ISO duration.
        parcel.writeString(this?.toIsoString().orEmpty())
    }
}
