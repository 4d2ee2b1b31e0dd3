/*
 * Models what the user is told about a schedule change on a booking. The companion's create maps
 * an action code string, plus an optional deadline, to one subclass. Each subclass supplies its
 * text through ResourcesHelper, and every subclass except Repair keeps the default
 * unresolved-change title. The subclasses that hold a date show the time left until it, using
 * getDuration.
 */
package com.evtevia.skypicker.model.booking

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Duration

sealed class ScheduleChangeAction {
    abstract fun getText(resources: ResourcesHelper): String

    open fun getTitle(resources: ResourcesHelper): String =
            resources.getString(R.string.mobile_mmb_schedule_changes_unresolved_schedule_change)

    class Repair : ScheduleChangeAction() {
        override fun getTitle(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_reverted_schedule_change)

        override fun getText(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_reverted_schedule_change_text)
    }

    class Information : ScheduleChangeAction() {
        override fun getText(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_minor_change_info)
    }

    class CustomerSupport(private val date: Date) : ScheduleChangeAction() {
        override fun getText(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_guarantee_valid_until,
                        getDuration(date, resources))
    }

    class Aero : ScheduleChangeAction() {
        override fun getText(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_major_change_info)
    }

    class Passenger(private val date: Date) : ScheduleChangeAction() {
        override fun getText(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_guarantee_valid_until,
                        getDuration(date, resources))
    }

    class Kiwi(private val date: Date) : ScheduleChangeAction() {
        override fun getText(resources: ResourcesHelper): String =
                resources.getString(R.string.mobile_mmb_schedule_changes_guarantee_valid_until,
                        getDuration(date, resources))
    }

    /**
     * The text values are the codes that create compares against; "PATA" produces the same
     * Passenger action as "PAX".
     */
    enum class Action(val text: String) {
        AERO("AERO"),
        INFO("INFO"),
        REPAIR("REPAIR"),
        CUSTOMER_SUPPORT("CS"),
        PASSENGER("PAX"),
        KIWI("KIWI"),
        PASSENGER_AT_AIRPORT("PATA")
    }

    /**
     * Splits the time from now until date into whole hours and leftover minutes, each clamped at
     * zero. Example: 2 h 30 min ahead gives 2 and 30, and 25 h ahead gives 25 hours with no day
     * split. A past date, or one less than a minute ahead, gives 0 and 0 and shows the expired
     * text in upper case.
     */
    fun getDuration(date: Date, resources: ResourcesHelper): String {
        val duration = Duration(DateTime.now(), DateTime(date))
        val hours = Math.max(duration.standardHours, 0L)
        val minutes = Math.max(duration.minus(Duration.standardHours(hours)).standardMinutes, 0L)
        return if (hours == 0L && minutes == 0L) resources.getString(R.string.mobile_mmb_schedule_changes_expired).uppercase()
        else resources.getString(R.string.mobile_common_duration_hours_minutes_abbrev, hours, minutes)
    }

    companion object {
        /**
         * Codes must match exactly, including case. The AERO, INFO and REPAIR codes ignore date,
         * but the others need a non-null date, so "CS" with a null date throws
         * IllegalArgumentException, as does any unknown code.
         */
        fun create(action: String, date: Date?): ScheduleChangeAction = when {
            action == Action.AERO.text -> Aero()
            action == Action.INFO.text -> Information()
            action == Action.REPAIR.text -> Repair()
            action == Action.CUSTOMER_SUPPORT.text && date != null -> CustomerSupport(date)
            action == Action.PASSENGER.text && date != null -> Passenger(date)
            action == Action.PASSENGER_AT_AIRPORT.text && date != null -> Passenger(date)
            action == Action.KIWI.text && date != null -> Kiwi(date)
            else -> throw IllegalArgumentException("Unknown action: $action or missing date: $date ")
        }
    }
}
