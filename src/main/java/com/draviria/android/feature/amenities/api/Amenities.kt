/*
 * Holds one segment's amenities and makes them transferable by both Java serialization and Android
 * Parcel. equals and hashCode compare all four fields by value. Parceling writes the fields in a
 * fixed order, with enums written by name, and the nested Creator reads them back in that same
 * order, so the two must change together.
 */
package com.draviria.android.feature.amenities.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class Amenities(
    val segmentId: String,
    val hasWifi: Boolean,
    val power: Power,
    val audioVideo: AudioVideo
) : Serializable, Parcelable {

    enum class Power {
        NO, AC, DC, AC_DC, AC_USB, DC_USB, USB,
    }

    enum class AudioVideo {
        NO,
        YES,
        BYOD, // Bring Your Own Device
        PAID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Amenities) return false

        if (segmentId != other.segmentId) return false
        if (hasWifi != other.hasWifi) return false
        if (power != other.power) return false
        if (audioVideo != other.audioVideo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + hasWifi.hashCode()
        result = 31 * result + power.hashCode()
        result = 31 * result + audioVideo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Amenities(segmentId=$segmentId, hasWifi=$hasWifi, power=$power, audioVideo=$audioVideo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(segmentId)
        // The flag is stored as an int, and createFromParcel treats any non-zero value as true.
        out.writeInt(if (hasWifi) 1 else 0)
        // Enums are written by name, so renaming a constant makes valueOf fail when older parcels
        // are read back.
        out.writeString(power.name)
        out.writeString(audioVideo.name)
    }

    class Creator : Parcelable.Creator<Amenities> {
        override fun createFromParcel(parcel: Parcel): Amenities {
            return Amenities(
                parcel.readString()!!,
                parcel.readInt() != 0,
                Power.valueOf(parcel.readString()!!),
                AudioVideo.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Amenities?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amenities> = Creator()
    }
}
