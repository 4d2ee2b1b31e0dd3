/*
 * Parcelable contract requiring every itinerary to expose a unique id and a price.
 */
package com.draviria.android.feature.travelitinerary.domain

import android.os.Parcelable

import com.draviria.android.shared.money.domain.Money

interface Itinerary : Parcelable {
    val uniqueId: String
    val price: Money
}
