/*
 * Derives display facts from a stored route: which carrier kind its vehicle string maps to, and
 * whether its arrival has already passed.
 */
package com.evtevia.skypicker.extension

import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.evtevia.skypicker.realm.RRoute

fun RRoute.getCarrierType(): CarrierType {
    return when (this.vehicleType) {
        "aircraft" -> CarrierType.PLANE
        "bus" -> CarrierType.BUS
        "train" -> CarrierType.TRAIN
        else -> CarrierType.PLANE
    }
}

inline fun RRoute.isInPast(): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    // timeUtc is scaled from seconds to milliseconds; with no arrival time the route never counts
    // as past.
    val endTime = arrival?.timeUtc?.toLong()?.times(1000) ?: Long.MAX_VALUE
    return currentTimeMillis > endTime
}
