/*
 * Derives bag limits: one cabin bag and two checked bags per adult or child.
 */
package com.draviria.android.feature.search.base.domain

fun getMaxCabinBags(adultsCount: Int, childrenCount: Int): Int {
    return adultsCount + childrenCount
}
/**
 * For example, 2 adults and 1 child give 2*2 + 1*2 = 6.
 */
fun getMaxCheckedBags(adultsCount: Int, childrenCount: Int): Int {
    return adultsCount * 2 + childrenCount * 2
}
