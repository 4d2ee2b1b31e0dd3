/*
 * Describes one car rental search: pick-up and drop-off locations and times, driver age, source
 * and two flags, with defaults for the last four. The companion builds a fresh default search from
 * the current time, and update moves stale times forward. Instances are Serializable and are read
 * and written as JSON by a generated Moshi adapter.
 */
package com.draviria.android.feature.search.cars.api

import com.draviria.android.feature.tracking.event.model.common.Source
import com.evtevia.skypicker.extension.ceilQuarterHour
import com.squareup.moshi.JsonClass
import java.io.Serializable
import org.joda.time.LocalDateTime
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class CarsSearchParams(
    val pickUpLocationParams: CarsFormLocationParams,
    val pickUpTime: LocalDateTime,
    val dropOffLocationParams: CarsFormLocationParams,
    val dropOffTime: LocalDateTime,
    val driverAge: Int = DEFAULT_DRIVER_AGE,
    val source: Source = Source.SEARCH,
    val isDefaultAge: Boolean = true,
    val isFromTravel: Boolean = false
) : Serializable {

    companion object {
        const val DEFAULT_DRIVER_AGE = 30
        private const val TIME_RESERVE_HOURS = 1
        /**
         * Read at each use, so every default params instance is built from its call time.
         */
        val now: LocalDateTime get() = LocalDateTime.now()

        /**
         * Pick-up is now passed through ceilQuarterHour and drop-off is the same one day later;
         * both locations are marked as default.
         */
        fun createDefaultSearchParams() = CarsSearchParams(
            pickUpLocationParams = CarsFormLocationParams(isDefault = true),
            pickUpTime = now.ceilQuarterHour(),
            dropOffLocationParams = CarsFormLocationParams(isDefault = true),
            dropOffTime = now.plusDays(1).ceilQuarterHour(),
            driverAge = DEFAULT_DRIVER_AGE,
            source = Source.SEARCH
        )
    }

    /**
     * Returns this object or a changed copy. The candidate pick-up is time plus the one-hour
     * reserve, passed through ceilQuarterHour, and it is used only when it is later than the
     * stored pick-up; otherwise both times stay as they are.
     */
    fun update(time: LocalDateTime): CarsSearchParams {
        Timber.d("update(): time: %s", time)
        var params = this

        val pickUpTime = time
            .plusHours(TIME_RESERVE_HOURS)
            .let {
                it.ceilQuarterHour()
            }

        // When the candidate is also past the stored drop-off, drop-off becomes candidate plus one
        // day so it stays after pick-up. For example, stored pick-up 10:00, drop-off 12:00 and a
        // candidate of 13:00 give pick-up 13:00 and drop-off 13:00 the next day.
        if (pickUpTime.isAfter(this.pickUpTime) && pickUpTime.isAfter(dropOffTime)) {
            params = params.copy(
                pickUpTime = pickUpTime,
                dropOffTime = pickUpTime.plusDays(1)
            )
        } else if (pickUpTime.isAfter(this.pickUpTime)) {
            params = params.copy(pickUpTime = pickUpTime)
        }
        return params
    }
}
