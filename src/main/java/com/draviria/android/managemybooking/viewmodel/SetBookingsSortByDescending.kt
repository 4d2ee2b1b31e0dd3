/*
 * Orders items by their Booking firstDate, latest first, by swapping the arguments to
 * compareValues. Items that are not a Booking fail the cast.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.Booking

import java.util.Comparator

import kotlin.comparisons.compareValues

class SetBookingsSortByDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as Booking).firstDate,
        (a as Booking).firstDate
    )
}
