package com.draviria.android.search.travelform.model

/**
 * A day of the week in the travel filters' fly-days mask: a string of day indexes, Sunday = 0 to
 * Saturday = 6 (the order of FlightParameters.FlyDay).
 */
class DayTag {

    companion object {
        // Every day of the week.
        const val defaultFlyDays = "0123456"
    }
}
