/*
 * Holds a booking's adult, child and infant counts with data-class value equality.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.model

import com.draviria.android.shared.utils.PersistentData

data class PassengerCounts(
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int
) : PersistentData
