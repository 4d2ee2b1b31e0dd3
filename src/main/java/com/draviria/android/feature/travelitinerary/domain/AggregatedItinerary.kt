/*
 * Itinerary for one city and travel type with a current price and an optional original price; its
 * unique id is the city id. It is parceled by hand, so writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.draviria.android.feature.travelitinerary.domain

import android.os.Parcel
import android.os.Parcelable

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.shared.money.domain.Money

data class AggregatedItinerary(
    val travelType: TravelType,
    override val price: Money,
    val originalPrice: Money?,
    val city: Place.City,
) : Itinerary, Parcelable {

    override val uniqueId: String = city.id
    private val shareId: String = city.id

    /**
     * The travel type is written as its enum name and read back with valueOf, and the city goes
     * through Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(travelType.name)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(originalPrice, flags)
        parcel.writeSerializable(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AggregatedItinerary> {
        override fun createFromParcel(parcel: Parcel): AggregatedItinerary {
            // The price is force-unwrapped because it is never null, while originalPrice may read
            // back as null.
            return AggregatedItinerary(
                travelType = TravelType.valueOf(parcel.readString()!!),
                price = parcel.readParcelable(AggregatedItinerary::class.java.classLoader)!!,
                originalPrice = parcel.readParcelable(AggregatedItinerary::class.java.classLoader),
                city = parcel.readSerializable() as Place.City
            )
        }

        override fun newArray(size: Int): Array<AggregatedItinerary?> {
            return arrayOfNulls(size)
        }
    }

}
