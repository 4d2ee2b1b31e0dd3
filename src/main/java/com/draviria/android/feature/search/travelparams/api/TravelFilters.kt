/*
 * Holds a set of flight search filters: from/to ranges, price bounds, stopover limits, carrier and
 * stopover lists with matching exclude flags, and fly-day strings. Instances can cross process
 * boundaries through Java serialization or an Android Parcel. writeToParcel writes every field in
 * one fixed order, and Creator.createFromParcel reads them back in exactly that order, so the two
 * must change together. The framework finds the reader through the static CREATOR field.
 */
package com.draviria.android.feature.search.travelparams.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Every property has a default, so TravelFilters() gives the unfiltered state. Data-class equality
 * and copy cover all of them. A new property also needs a matching write and read at the same
 * position in the parcel sequence.
 */
data class TravelFilters(
    val arrivalTimeFrom: Int = 0, // Never null
    val arrivalTimeTo: Int = 24, // Never null
    val connectionsOnDifferentAirport: Boolean? = null,
    val departureTimeFrom: Int = 0, // Never null
    val departureTimeTo: Int = 24, // Never null
    val enableSelfTransfer: Boolean = true, // Never null
    val enableThrowawayTicketing: Boolean = true, // Never null
    val enableTrueHiddenCity: Boolean = true, // Never null
    val flyDays: String? = Default.FLY_DAYS,
    val maxFlyDuration: Int = 60, // Never null
    val maxStopovers: Int = 3, // Never null
    val priceFrom: Int = 0, // Never null
    val priceTo: Int = -1, // Never null
    val returnArrivalTimeFrom: Int = 0, // Never null
    val returnArrivalTimeTo: Int = 24, // Never null
    val returnDepartureTimeFrom: Int = 0, // Never null
    val returnDepartureTimeTo: Int = 24, // Never null
    val returnFlyDays: String? = Default.RETURN_FLY_DAYS,
    val returnFromDifferentAirport: Boolean = true, // Never null
    val returnToDifferentAirport: Boolean = true, // Never null
    val selectedCarriers: List<String> = Default.SELECTED_CARRIERS, // Never null
    val selectedCarriersExclude: Boolean = false, // Never null
    val selectedStopoverAirports: List<String> = Default.SELECTED_STOPOVER_AIRPORTS, // Never null
    val selectedStopoverAirportsExclude: Boolean = false, // Never null
    val selectedStopoverCountries: List<String> = Default.SELECTED_STOPOVER_COUNTRIES, // Never null
    val selectedStopoverCountriesExclude: Boolean = false, // Never null
    val stopoverFrom: Int = 0, // Never null
    val stopoverTo: Int = 24 // Never null
) : Serializable, Parcelable {

    // FLY_DAYS and RETURN_FLY_DAYS are inferred as Nothing?, which fits the String? properties.
    // @JvmField makes them plain static fields for Java callers. The three lists are shared
    // immutable empty lists.
    object Default {
        val SELECTED_CARRIERS = emptyList<String>()
        val SELECTED_STOPOVER_AIRPORTS= emptyList<String>()
        val SELECTED_STOPOVER_COUNTRIES = emptyList<String>()
        @JvmField
        val FLY_DAYS = null
        @JvmField
        val RETURN_FLY_DAYS = null
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(arrivalTimeFrom)
        parcel.writeInt(arrivalTimeTo)
        // A nullable Boolean takes a presence int and then, only when present, the value. So null
        // writes [0], true writes [1, 1] and false writes [1, 0]. The reader consumes either one
        // or two ints to match.
        if (connectionsOnDifferentAirport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (connectionsOnDifferentAirport) 1 else 0)
        }
        parcel.writeInt(departureTimeFrom)
        parcel.writeInt(departureTimeTo)
        parcel.writeInt(if (enableSelfTransfer) 1 else 0)
        parcel.writeInt(if (enableThrowawayTicketing) 1 else 0)
        parcel.writeInt(if (enableTrueHiddenCity) 1 else 0)
        // writeString accepts null and readString returns null for it, so a missing flyDays
        // survives the round trip.
        parcel.writeString(flyDays)
        parcel.writeInt(maxFlyDuration)
        parcel.writeInt(maxStopovers)
        parcel.writeInt(priceFrom)
        parcel.writeInt(priceTo)
        parcel.writeInt(returnArrivalTimeFrom)
        parcel.writeInt(returnArrivalTimeTo)
        parcel.writeInt(returnDepartureTimeFrom)
        parcel.writeInt(returnDepartureTimeTo)
        parcel.writeString(returnFlyDays)
        parcel.writeInt(if (returnFromDifferentAirport) 1 else 0)
        parcel.writeInt(if (returnToDifferentAirport) 1 else 0)
        // The list properties are non-null, so createStringArrayList on the reading side gets a
        // real list, and its `!!` holds for parcels written here.
        parcel.writeStringList(selectedCarriers)
        parcel.writeInt(if (selectedCarriersExclude) 1 else 0)
        parcel.writeStringList(selectedStopoverAirports)
        parcel.writeInt(if (selectedStopoverAirportsExclude) 1 else 0)
        parcel.writeStringList(selectedStopoverCountries)
        parcel.writeInt(if (selectedStopoverCountriesExclude) 1 else 0)
        parcel.writeInt(stopoverFrom)
        parcel.writeInt(stopoverTo)
    }

    class Creator : Parcelable.Creator<TravelFilters> {
        /**
         * Named arguments are evaluated in the order written, which matches the write order. They
         * are not evaluated in the constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel): TravelFilters {
            return TravelFilters(
                arrivalTimeFrom = parcel.readInt(),
                arrivalTimeTo = parcel.readInt(),
                connectionsOnDifferentAirport = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                departureTimeFrom = parcel.readInt(),
                departureTimeTo = parcel.readInt(),
                enableSelfTransfer = parcel.readInt() != 0,
                enableThrowawayTicketing = parcel.readInt() != 0,
                enableTrueHiddenCity = parcel.readInt() != 0,
                flyDays = parcel.readString(),
                maxFlyDuration = parcel.readInt(),
                maxStopovers = parcel.readInt(),
                priceFrom = parcel.readInt(),
                priceTo = parcel.readInt(),
                returnArrivalTimeFrom = parcel.readInt(),
                returnArrivalTimeTo = parcel.readInt(),
                returnDepartureTimeFrom = parcel.readInt(),
                returnDepartureTimeTo = parcel.readInt(),
                returnFlyDays = parcel.readString(),
                returnFromDifferentAirport = parcel.readInt() != 0,
                returnToDifferentAirport = parcel.readInt() != 0,
                selectedCarriers = parcel.createStringArrayList()!!,
                selectedCarriersExclude = parcel.readInt() != 0,
                selectedStopoverAirports = parcel.createStringArrayList()!!,
                selectedStopoverAirportsExclude = parcel.readInt() != 0,
                selectedStopoverCountries = parcel.createStringArrayList()!!,
                selectedStopoverCountriesExclude = parcel.readInt() != 0 ,
                stopoverFrom = parcel.readInt(),
                stopoverTo = parcel.readInt())
        }

        /**
         * The framework fills this array itself, so it starts as all nulls.
         */
        override fun newArray(size: Int): Array<TravelFilters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelFilters> = Creator()
    }
}
