/*
 * A banner model carrying an index, a continent name and TravelParams, parceled field by field.
 * CREATOR must read in the order writeToParcel writes: int, string, then Serializable.
 */
package com.draviria.android.feature.search.results.ui.banner.model

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.feature.search.travelparams.api.TravelParams

internal data class NomadBanner(
    override val index: Int,
    val continentName: String,
    val travelParams: TravelParams
) : IBanner {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NomadBanner> {
            override fun createFromParcel(parcel: Parcel): NomadBanner =
                NomadBanner(
                    index = parcel.readInt(),
                    continentName = requireNotNull(parcel.readString()),
                    travelParams = requireNotNull(parcel.readSerializable() as TravelParams?)
                )

            override fun newArray(size: Int): Array<NomadBanner?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(index)
        writeString(continentName)
        writeSerializable(travelParams)
    }
}
