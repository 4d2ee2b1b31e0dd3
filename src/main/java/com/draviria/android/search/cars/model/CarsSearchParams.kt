/*
 * Holds a car rental search's pick-up and drop-off locations and times, plus driver age and origin
 * flags, and serializes through a Moshi-generated adapter. Both times are mutable: date setters
 * rebuild the day while keeping the current hour and minute, and hour or minute setters change
 * only that field. update() returns a copy with a stale pick-up pushed forward, and
 * getTimeRestrictions() turns the two dates and today into an allowed hour window for a picker.
 * areNotCorrect() and fixCarSearchParams() enforce a one-hour minimum rental.
 */
package com.draviria.android.search.cars.model

import com.draviria.android.search.travelform.viewmodel.Direction
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.extension.ceilQuarterHour
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.seconds
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.Time
import com.evtevia.skypicker.model.TimeRestriction
import org.joda.time.LocalDateTime
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class CarsSearchParams(val pickUpLocationParams: CarLocationParams,
                            var pickUpTime: LocalDateTime,
                            val dropOffLocationParams: CarLocationParams,
                            var dropOffTime: LocalDateTime,
                            val driverAge: Int = DEFAULT_DRIVER_AGE,
                            val source: Source = Source.SEARCH,
                            val isDefaultAge: Boolean = true,
                            val isFromTravel: Boolean = false
) : JsonObject()
{
    val pickUpTimeInSeconds: Long get() = pickUpTime.seconds
    val dropOffTimeInSeconds: Long get() = dropOffTime.seconds

    val pickUpDateInMillis: Long
        get() = pickUpTime.withTimeAtStartOfDay().millis

    val dropOffDateInMillis: Long
        get() = dropOffTime.withTimeAtStartOfDay().millis

    val pickUpMinutes: Int
        get() = pickUpTime.minuteOfHour

    val pickUpHours: Int
        get() = pickUpTime.hourOfDay

    val dropOffMinutes: Int
        get() = dropOffTime.minuteOfHour

    val dropOffHours: Int
        get() = dropOffTime.hourOfDay

    val pickUpDateTimeWithStartDay: LocalDateTime
        get() = pickUpTime.withTimeAtStartOfDay()

    val dropOffDateTimeWithStartDay: LocalDateTime
        get() = dropOffTime.withTimeAtStartOfDay()

    val pickUpDateTime: LocalDateTime
        get() = pickUpTime

    val dropOffDateTime: LocalDateTime
        get() = dropOffTime

    val isPickUpLocationFilled: Boolean
        get() = pickUpLocationParams.isDefault.not()

    val isDropOffLocationFilled: Boolean
        get() = dropOffLocationParams.isDefault.not()

    /**
     * Never mutates; it returns either a copy or this. For example, time 10:05 plus one hour is
     * 11:05, which is then rounded by ceilQuarterHour. A pick-up of 09:00 with a drop-off of 10:00
     * gives pick-up at the rounded value and drop-off one day later. If only the pick-up is
     * earlier, just the pick-up moves, so the result can fail areCorrect().
     */
    fun update(time: LocalDateTime): CarsSearchParams {
        Timber.d("update(): time: $time")
        val updatedPickUpTime = time.plusHours(TIME_RESERVE_HOURS).ceilQuarterHour()
        return when {
            updatedPickUpTime.isAfter(pickUpTime) && updatedPickUpTime.isAfter(dropOffTime)
                    -> copy(pickUpTime = updatedPickUpTime,
                            dropOffTime = updatedPickUpTime.plusDays(1))
            updatedPickUpTime.isAfter(pickUpTime)
                    -> copy(pickUpTime = updatedPickUpTime)
            else -> this
        }
    }

    /**
     * Reads pickUpHours and pickUpMinutes before assigning, so the time of day is kept; seconds
     * and milliseconds become zero.
     */
    fun setPickUpDate(startOfDay: Long) {
        val date = startOfDay.toLocalDateTime()
        pickUpTime = LocalDateTime(date.year,
                                   date.monthOfYear,
                                   date.dayOfMonth,
                                   pickUpHours,
                                   pickUpMinutes)
    }

    fun setPickUpMinutes(minutes: Int) {
        pickUpTime = pickUpTime.withMinuteOfHour(minutes)
    }

    fun setPickUpHours(hours: Int) {
        pickUpTime = pickUpTime.withHourOfDay(hours)
    }

    /**
     * Like setPickUpDate, keeps the drop-off hour and minute and zeroes the smaller fields.
     */
    fun setDropOffDate(startOfDay: Long) {
        val date = startOfDay.toLocalDateTime()
        dropOffTime = LocalDateTime(date.year,
                                    date.monthOfYear,
                                    date.dayOfMonth,
                                    dropOffHours,
                                    dropOffMinutes)
    }

    fun setDropOffMinutes(minutes: Int) {
        dropOffTime = dropOffTime.withMinuteOfHour(minutes)
    }

    fun setDropOffHours(hours: Int) {
        dropOffTime = dropOffTime.withHourOfDay(hours)
    }

    fun getTimeRestrictions(direction: Direction, currentDate: LocalDateTime): TimeRestriction {
        Timber.d("getTimeRestrictions(): direction: $direction")
        //pick up is earliest
        var minimumTime: Time = Time.getDayStart()
        //dropOff is latest
        var maximumTime: Time = Time.getDayEnd()
        // For any other direction, the whole-day window from getDayStart to getDayEnd is returned
        // unchanged.
        when (direction) {
            Direction.FROM -> {
                if (areDatesSame() || (areDatesAdjacent() && isDropOffAtStartOfDay())) {//pickUp.day = dropOff.day -1
                    // This caps the pick-up at one hour before drop-off, using the drop-off
                    // minutes. A 14:30 drop-off gives a maximum of 13:30. A next-day drop-off at
                    // 00:30 wraps to a maximum of 23:30.
                    maximumTime = Time(dropOffTime.minusHours(1).hourOfDay, dropOffMinutes)
                }
                if (pickUpTime.withTimeAtStartOfDay() == currentDate.withTimeAtStartOfDay()) {//pickUp.day == today
                    // On today's date, pick-up starts at the next full hour, so 16:40 gives a
                    // minimum of 17:00.
                    minimumTime = Time(currentDate.hourOfDay.inc(), 0)
                }
            }
            Direction.TO -> {
                if (areDatesSame() || (areDatesAdjacent() && isPickUpTimeAtEndOfDay())) {//pickUp.day = dropOff.day -1
                    // Drop-off must start one hour after pick-up. A 09:15 pick-up gives a minimum
                    // of 10:15. A 23:30 pick-up with a next-day drop-off gives 00:30.
                    minimumTime = Time(pickUpTime.plusHours(1).hourOfDay, pickUpMinutes)
                }
            }
            else -> {
            }
        }
        return TimeRestriction(minimumTime, maximumTime)
    }

    /**
     * True when drop-off is before pick-up plus one hour. A 10:00 pick-up with a 10:45 drop-off is
     * incorrect, while a drop-off at exactly 11:00 is correct.
     */
    fun areNotCorrect(): Boolean = pickUpTime.plusHours(CAR_RENTAL_MINIMAL_DURATION_HOURS)
            .isAfter(dropOffTime)

    fun areCorrect(): Boolean = areNotCorrect().not()

    /**
     * Mutates the drop-off to exactly the one-hour minimum after pick-up, so areNotCorrect() then
     * returns false.
     */
    fun fixCarSearchParams() {
        dropOffTime = pickUpTime.plusHours(CAR_RENTAL_MINIMAL_DURATION_HOURS)
    }

    private fun areDatesSame(): Boolean =
            pickUpTime.withTimeAtStartOfDay().isEqual(dropOffTime.withTimeAtStartOfDay())

    private fun areDatesAdjacent(): Boolean =
            pickUpTime.withTimeAtStartOfDay().plusDays(1).isEqual(dropOffTime.withTimeAtStartOfDay())

    private fun isPickUpTimeAtEndOfDay(): Boolean {
        // MAXIMAL_HOUR is 23, so this is true only strictly after 23:00:00.000 on the pick-up day.
        val isAfter = pickUpTime.isAfter(pickUpTime.withTime(MAXIMAL_HOUR, 0, 0, 0))
        Timber.d("isPickUpTimeAtEndOfDay(): $isAfter")
        return isAfter
    }

    private fun isDropOffAtStartOfDay(): Boolean {
        // MINIMAL_HOUR is 1, so this is true only for drop-off times before 01:00.
        val isBefore = dropOffTime.isBefore(dropOffTime.withTime(MINIMAL_HOUR, 0, 0, 0))
        Timber.d("isDropOffAtStartOfDay(): $isBefore")
        return isBefore
    }

    companion object {

        private const val TIME_RESERVE_HOURS = 1

        private const val CAR_RENTAL_MINIMAL_DURATION_HOURS = 1

        /**
         * One hour added to the hour bounds used for the day start and day end checks.
         */
        private const val RESTRICTION_UP_ONE_HOUR = 1

        private const val MAXIMAL_HOUR = 22 + RESTRICTION_UP_ONE_HOUR

        private const val MINIMAL_HOUR = 0 + RESTRICTION_UP_ONE_HOUR




        /**
         * Both locations are default, so the Filled checks report false. Pick-up is now and
         * drop-off is seven days later, each rounded by ceilQuarterHour. now() is called
         * separately for each time.
         */
        fun createDefaultSearchParams(): CarsSearchParams = CarsSearchParams(
                pickUpLocationParams = CarLocationParams(),
                pickUpTime = LocalDateTime.now().ceilQuarterHour(),
                dropOffLocationParams = CarLocationParams(),
                dropOffTime = LocalDateTime.now().plusDays(7).ceilQuarterHour(),
                source = Source.SEARCH
        )

        const val NEW_DEFAULT_DRIVER_AGE = 37
        const val DEFAULT_DRIVER_AGE = 30
    }
}
