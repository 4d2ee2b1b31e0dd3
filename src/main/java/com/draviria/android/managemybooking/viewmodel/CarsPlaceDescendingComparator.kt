/*
 * Orders places so those whose placeType is "C" come before all others; the arguments are swapped
 * because false sorts before true.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.search.viewmodel.SimplePlace

import java.util.Comparator

class CarsPlaceDescendingComparator<T> : Comparator<T> {

    /**
     * Any element that is not a SimplePlace throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SimplePlace).placeType == "C", (a as SimplePlace).placeType == "C")
}
