/*
 * Models a flight's seat and cabin amenities for JSON mapping, with nested SeatSize values and
 * enums for audio-video and in-seat power. Every property has a default, so a payload missing a
 * field still builds an instance.
 */
package com.evtevia.skypicker.model.amenities

import com.draviria.android.search.travelform.network.request.FlightParameters.CabinClass
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Amenities(
    val id: String = "",
    val wifiEnabled: Boolean? = null,
    val cabinClass: CabinClass? = null,
    val seatPitch: SeatSize? = null,
    val seatWidth: SeatSize? = null,
    val seatRecline: SeatSize? = null,
    val seatAudioVideo: SeatAudioVideo? = null,
    val powerInSeat: PowerInSeat? = null
) : JsonObject() {

    companion object {
        private val emptyInstance = Amenities()
    }

    @JsonClass(generateAdapter = true)
    data class SeatSize(
        val sizeValue: String?,
        val sizeUnit: String?
    ) : JsonObject() {

        /**
         * Only sizeValue decides emptiness, so a size with a unit but no value counts as empty.
         */
        val isEmpty: Boolean get() = sizeValue == null

        /**
         * For example, value "31" with unit "in" gives "31 in", while a DEGREE unit joins the
         * value with no space.
         */
        override fun toString() = "$sizeValue$separator$sizeUnit"

        // Degree values are written directly after the number, other units with a space
        private val separator: String get() = if (sizeUnit == DEGREE) "" else " "

        companion object {
            private const val DEGREE = "\u00b0"
        }
    }

    enum class SeatAudioVideo {
        @Json(name = "Yes")
        YES,

        @Json(name = "No")
        NO,

        /**
         * BYOD has no JSON name, so it maps to the literal text BYOD.
         */
        BYOD,

        @Json(name = "Paid")
        PAID
    }

    /**
     * Only NO carries a JSON name, so the others are read and written by constant name, such as
     * AC_DC, while description holds display text such as AC/DC.
     */
    enum class PowerInSeat(val description: String) {
        AC("AC"),

        USB("USB"),

        AC_DC("AC/DC"),

        AC_USB("AC/USB"),

        DC_USB("DC/USB"),

        DC("DC"),

        @Json(name = "No")
        NO("No")
    }
}
