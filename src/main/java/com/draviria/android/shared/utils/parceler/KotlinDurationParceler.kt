package com.draviria.android.shared.utils.parceler

import android.os.Parcel

import kotlin.time.Duration

import kotlinx.parcelize.Parceler

/**
 * Apply by adding this object into Parcelize annotation.
 *
 * Example usage:
 *
 * @Parcelize
 * @TypeParceler<Duration, KotlinDurationParceler>
 * data class MyEntity(
 *   val duration: Duration
 * ) : Parcelable
 */
public object KotlinDurationParceler : Parceler<Duration> {
    override fun create(parcel: Parcel): Duration {
        // write never stores null, so the assertion holds.
        val isoString = parcel.readString()!!
        // Duration.parse throws on text that is not a duration string.
        return Duration.parse(isoString)
    }

    override fun Duration.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toIsoString())
    }
}
