/*
 * Holds the display-ready values for one sector row in the travel results: formatted times, dates,
 * places, duration, price, stay, stop count, transport types, carrier icon, swipe icon and a lock
 * flag. It is a plain class with hand-written equals, hashCode and toString that cover every
 * constructor value, the private ones included, so two instances are equal only when all of them
 * match. The lock flag drives two complementary timeline visibility properties. CarrierIcon
 * repeats the same pattern for the carrier image, with a fallback drawable, a background color and
 * an optional URL.
 */
package com.draviria.android.search.travelresults.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.draviria.android.search.travelresults.model.TravelSegment
import com.skypicker.main.R

/**
 * The price, stops and isLocked values are private and so are not readable from outside, yet they
 * still take part in equals, hashCode and toString.
 */
class SectorVisual(
    val id: String,
    val departureTime: String,
    val departureDate: String,
    val departurePlace: CharSequence,
    val departurePlaceDetail: String?,
    val arrivalTime: String,
    val arrivalDate: String,
    val arrivalPlace: CharSequence,
    val arrivalPlaceDetail: String?,
    val isArrivalDateVisible: Boolean,
    val duration: String,
    private val price: String,
    val stay: String,
    private val stops: Int,
    transportTypes: List<TravelSegment.VehicleType>,
    val carrierIcon: CarrierIcon,
    val swipeActionIcon: Int,
    private val isLocked: Boolean
) {
    /**
     * Stores the list reference that was passed in, so equality and hashing follow whatever that
     * list holds when they are called.
     */
    val transportTypes: List<TravelSegment.VehicleType> = transportTypes

    /**
     * This and isLockedTimelineVisible are always opposites, so exactly one timeline is shown.
     */
    val isUnlockedTimelineVisible get() = !isLocked

    val isLockedTimelineVisible get() = isLocked

    /**
     * Compares all eighteen values. The places are CharSequence and use their own equals, so a
     * String never equals a non-String holding the same text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectorVisual) return false

        if (id != other.id) return false
        if (departureTime != other.departureTime) return false
        if (departureDate != other.departureDate) return false
        if (departurePlace != other.departurePlace) return false
        if (departurePlaceDetail != other.departurePlaceDetail) return false
        if (arrivalTime != other.arrivalTime) return false
        if (arrivalDate != other.arrivalDate) return false
        if (arrivalPlace != other.arrivalPlace) return false
        if (arrivalPlaceDetail != other.arrivalPlaceDetail) return false
        if (isArrivalDateVisible != other.isArrivalDateVisible) return false
        if (duration != other.duration) return false
        if (price != other.price) return false
        if (stay != other.stay) return false
        if (stops != other.stops) return false
        if (transportTypes != other.transportTypes) return false
        if (carrierIcon != other.carrierIcon) return false
        if (swipeActionIcon != other.swipeActionIcon) return false
        if (isLocked != other.isLocked) return false

        return true
    }

    /**
     * Any value added to equals must also be mixed in here, or equal objects could hash
     * differently. Nulls add 0, booleans add 1 or 0, and Ints are added as they are, with silent
     * wrap on overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + departureTime.hashCode()
        result = 31 * result + departureDate.hashCode()
        result = 31 * result + departurePlace.hashCode()
        result = 31 * result + (departurePlaceDetail?.hashCode() ?: 0)
        result = 31 * result + arrivalTime.hashCode()
        result = 31 * result + arrivalDate.hashCode()
        result = 31 * result + arrivalPlace.hashCode()
        result = 31 * result + (arrivalPlaceDetail?.hashCode() ?: 0)
        result = 31 * result + (if (isArrivalDateVisible) 1 else 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + stay.hashCode()
        result = 31 * result + stops
        result = 31 * result + transportTypes.hashCode()
        result = 31 * result + carrierIcon.hashCode()
        result = 31 * result + swipeActionIcon
        result = 31 * result + (if (isLocked) 1 else 0)
        return result
    }

    /**
     * Prints the private values too, which helps when comparing two instances that are not equal.
     */
    override fun toString(): String = "SectorVisual(" +
        "id=$id, " +
        "departureTime=$departureTime, " +
        "departureDate=$departureDate, " +
        "departurePlace=$departurePlace, " +
        "departurePlaceDetail=$departurePlaceDetail, " +
        "arrivalTime=$arrivalTime, " +
        "arrivalDate=$arrivalDate, " +
        "arrivalPlace=$arrivalPlace, " +
        "arrivalPlaceDetail=$arrivalPlaceDetail, " +
        "isArrivalDateVisible=$isArrivalDateVisible, " +
        "duration=$duration, " +
        "price=$price, " +
        "stay=$stay, " +
        "stops=$stops, " +
        "transportTypes=$transportTypes, " +
        "carrierIcon=$carrierIcon, " +
        "swipeActionIcon=$swipeActionIcon, " +
        "isLocked=$isLocked" +
        ")"

    /**
     * With no arguments this gives the fallback drawable, the product color and no URL, which
     * suits a carrier that has no remote image.
     */
    class CarrierIcon(
        @DrawableRes val fallbackIconId: Int = R.drawable.ic_kiwicom,
        @ColorRes val backgroundColor: Int = R.color.product_normal,
        val url: String? = null
    ) {
        /**
         * Equal only when the drawable id, the color id and the URL (null matching null) all
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarrierIcon) return false

            if (fallbackIconId != other.fallbackIconId) return false
            if (backgroundColor != other.backgroundColor) return false
            if (url != other.url) return false

            return true
        }

        /**
         * For example, fallbackIconId 1, backgroundColor 2 and a null url give (31*1+2)*31+0 =
         * 1023.
         */
        override fun hashCode(): Int {
            var result = fallbackIconId
            result = 31 * result + backgroundColor
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "CarrierIcon(fallbackIconId=$fallbackIconId, backgroundColor=$backgroundColor, url=$url)"
    }
}
