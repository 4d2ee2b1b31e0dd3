/*
 * Holds a city chosen for a rooms search: a required id plus an optional name, location and
 * country code. Moshi builds its JSON adapter from the JsonClass annotation. Parcelling is written
 * by hand, so writeToParcel and CREATOR must agree on the same field order, with a 0/1 flag in
 * front of the location. The companion object builds instances from a SimplePlace or as an empty
 * placeholder.
 */
package com.draviria.android.feature.search.rooms.api

import android.os.Parcel
import android.os.Parcelable
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class HotelCity(
    val id: String,
    val name: String? = null,
    val location: Coordinates? = null,
    val countryCode: String? = null
) : Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * The order of writes is id, name, location flag, location, countryCode; createFromParcel
     * reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            writeString(countryCode)
        }
    }

    public companion object {
        public const val DEFAULT_ID: String = "-1"

        @JvmField
        public val CREATOR: Parcelable.Creator<HotelCity> = object : Parcelable.Creator<HotelCity> {
            override fun createFromParcel(parcel: Parcel): HotelCity =
                with(parcel) {
                    HotelCity(
                        id = readString()!!,
                        name = readString(),
                        location = if (readInt() == 0) null else parcelableCreator<Coordinates>().createFromParcel(this),
                        countryCode = readString()
                    )
                }

            override fun newArray(size: Int): Array<HotelCity?> = arrayOfNulls(size)
        }

        /**
         * A location is always built from the place's lat and lng, so the result never has a null
         * location.
         */
        public fun newInstance(simplePlace: SimplePlace): HotelCity {
            return HotelCity(
                id = simplePlace.id,
                name = simplePlace.name,
                location = Coordinates(
                    lat = simplePlace.lat,
                    lng = simplePlace.lng
                ),
                countryCode = simplePlace.countryCode
            )
        }

        public fun newEmptyInstance(): HotelCity {
            // The placeholder uses DEFAULT_ID "-1", an empty country code, and null name and
            // location.
            return HotelCity(id = DEFAULT_ID, countryCode = "")
        }
    }
}
