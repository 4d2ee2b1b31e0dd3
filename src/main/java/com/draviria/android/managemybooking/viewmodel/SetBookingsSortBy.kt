/*
 * Orders items by their Booking firstDate, earliest first. Items that are not a Booking fail the
 * cast.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.Booking

import java.util.Comparator

import kotlin.comparisons.compareValues

class SetBookingsSortBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as Booking).firstDate,
        (b as Booking).firstDate
    )
}
