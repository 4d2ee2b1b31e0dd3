/*
 * Holds one hotel room search as a Moshi-serializable value: destination city, stay dates, guests
 * and where the search came from. update() moves a stale check-in forward, and Source gives each
 * origin a string key.
 */
package com.draviria.android.search.rooms.viewmodel

import com.draviria.android.search.rooms.engine.RoomsEngine.HotelCity
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import org.joda.time.LocalDateTime
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class RoomsSearchParams(
    val city: HotelCity = HotelCity.newEmptyInstance(),
    val checkInDate: LocalDateTime,
    val checkOutDate: LocalDateTime,
    val guests: Guests = Guests(),
    var isFromTravel: Boolean = false,
    val source: Source? = null,
    val bookingId: String? = null
) : JsonObject() {

    fun update(time: LocalDateTime): RoomsSearchParams {
        Timber.d("update(): time: %s", time)

        // A check-in date in the past is moved to the given time with a one-night stay
        return if (checkInDate.isBefore(time)) {
            val minCheckOutDate = time.plusDays(1)
            // Example: with check-in on day 3 and time at noon on day 5, the new stay runs from
            // noon on day 5 to noon on day 6.
            RoomsSearchParams(city, time, minCheckOutDate, guests)
        } else {
            this
        }
    }

    fun isCorrectCitySet() = city.id != "-1"

    enum class Source(val key: String) {
        EXPLORE("explore"),
        MMB("mmb"),
        SEARCH("search");
    }
}
