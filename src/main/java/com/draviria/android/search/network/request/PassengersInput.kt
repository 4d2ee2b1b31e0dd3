/*
 * Passenger part of the prices calendar search, with headcounts and bag counts listed per adult
 * and per child.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class PassengersInput(
    val adults: Int,
    val children: Int,
    val infants: Int,
    val adultsHandBags: List<Int>,
    val adultsHoldBags: List<Int>,
    val childrenHandBags: List<Int>,
    val childrenHoldBags: List<Int>,
)
