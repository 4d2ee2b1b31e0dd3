/*
 * Computes the range a time picker may offer on currentDate's day. By Direction,
 * createTimeInterval pulls the end to an hour before dropoff, or the start to an hour after
 * pickup, when both fall on one day or straddle midnight. It also keeps a pickup today out of the
 * past. The private helpers only compare calendar days and hour bounds.
 */
package com.draviria.android.feature.search.cars.impl.ui.viewmodel

import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDateTime
import org.joda.time.base.BaseDateTime

internal class CarsFormTimePickerIntervalFactory {

    /**
     * Creates time interval for pickup or dropoff.
     * Dropoff time is bound by pickup time + 1 hour.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    fun createTimeInterval(
        pickUpTime: LocalDateTime,
        dropOffTime: LocalDateTime,
        direction: Direction,
        currentDate: LocalDateTime,
    ): Interval {

        // Default range covers the whole of currentDate, 00:00 to 23:59, in the default time zone.
        var start: BaseDateTime = DateTime(currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth, 0, 0)
        var end: BaseDateTime = DateTime(currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth, 23, 59)

        when (direction) {
            Direction.FROM -> {
                if (areDatesSame(pickUpTime, dropOffTime) ||
                    (areDatesAdjacent(pickUpTime, dropOffTime) && isDropOffAtStartOfDay(dropOffTime))
                ) {
                    // End is one hour before dropoff on currentDate's day; for a dropoff at 00:30
                    // the next day, minusHours(1) gives 23:30, so the picker ends at 23:30.
                    end = DateTime(
                        currentDate.year,
                        currentDate.monthOfYear,
                        currentDate.dayOfMonth,
                        dropOffTime.minusHours(1).hourOfDay,
                        dropOffTime.minuteOfHour
                    )
                }
                if (pickUpTime.withTimeAtStartOfDay() == currentDate.withTimeAtStartOfDay()) {
                    start = DateTime(
                        currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth,
                        currentDate.hourOfDay, currentDate.minuteOfHour
                    )
                    // Keeps the end from falling before the start, which Interval rejects; at
                    // 23:50 with end 22:00, the range collapses to the single instant 23:50.
                    if (start.isAfter(end)) {
                        end = start
                    }
                }
            }

            Direction.TO -> {
                if (areDatesSame(pickUpTime, dropOffTime) ||
                    (areDatesAdjacent(pickUpTime, dropOffTime) && isPickUpTimeAtEndOfDay(pickUpTime))
                ) {
                    // Start is one hour after pickup; a pickup at 23:30 wraps to hour 0, giving
                    // 00:30 on currentDate.
                    start = DateTime(
                        currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth,
                        pickUpTime.plusHours(1).hourOfDay, pickUpTime.minuteOfHour
                    )
                }
            }
        }

        return Interval(start.millis, end.millis)
    }

    private fun areDatesSame(
        pickUpTime: LocalDateTime,
        dropOffTime: LocalDateTime
    ) = pickUpTime.withTimeAtStartOfDay().isEqual(dropOffTime.withTimeAtStartOfDay())

    private fun areDatesAdjacent(
        pickUpTime: LocalDateTime,
        dropOffTime: LocalDateTime
    ) = pickUpTime.withTimeAtStartOfDay().plusDays(1)
        .isEqual(dropOffTime.withTimeAtStartOfDay())

    private fun isPickUpTimeAtEndOfDay(pickUpTime: LocalDateTime) =
        pickUpTime.isAfter(pickUpTime.withTime(23, 0, 0, 0))

    private fun isDropOffAtStartOfDay(dropOffTime: LocalDateTime) =
        dropOffTime.isBefore(dropOffTime.withTime(1, 0, 0, 0))
}
