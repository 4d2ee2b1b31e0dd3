/*
 * Sorts passengers by ascending id using compareValues, where a null id would sort before any
 * other.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.evtevia.skypicker.realm.RPassenger

import kotlin.comparisons.compareValues

class PassengerIdComparator : Comparator<RPassenger> {
    override fun compare(o1: RPassenger, o2: RPassenger): Int {
        return compareValues(o1.id, o2.id)
    }
}
