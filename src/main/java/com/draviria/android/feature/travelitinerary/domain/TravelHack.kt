/*
 * Three flags marking kinds of travel hack, Serializable and also Parcelable by hand, with each
 * flag stored in a parcel as an int.
 */
package com.draviria.android.feature.travelitinerary.domain

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class TravelHack(
    val isTrueHiddenCity: Boolean = false,
    val isVirtualInterlining: Boolean = false,
    val isThrowAwayTicket: Boolean = false,
) : Serializable, Parcelable {
    /**
     * Writes 1 or 0 for each flag, and createFromParcel reads them back in the same order,
     * treating any nonzero int as true, so both orders must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTrueHiddenCity) 1 else 0)
        parcel.writeInt(if (isVirtualInterlining) 1 else 0)
        parcel.writeInt(if (isThrowAwayTicket) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TravelHack> {
        override fun createFromParcel(parcel: Parcel): TravelHack =
            TravelHack(
                isTrueHiddenCity = parcel.readInt() != 0,
                isVirtualInterlining = parcel.readInt() != 0,
                isThrowAwayTicket = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<TravelHack?> = arrayOfNulls(size)
    }
}
