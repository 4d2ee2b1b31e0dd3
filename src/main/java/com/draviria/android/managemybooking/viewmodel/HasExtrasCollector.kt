/*
 * Turns each upstream booking into one Boolean saying whether it has extras, and emits it straight
 * downstream.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.toFareType
import com.draviria.android.managemybooking.model.FareType
import com.draviria.android.managemybooking.model.ServicePackage
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

internal class HasExtrasCollector(
    private val collector: FlowCollector<Boolean>,
    owner: HasExtrasFlow,
) : FlowCollector<RBooking> {

    override suspend fun emit(value: RBooking) {
        // && binds before ||, so a booking whose fare maps to NONE or LEGACY counts as having
        // extras only when its service package is not NONE.
        collector.emit(value.fareType.toFareType() != FareType.NONE && value.fareType.toFareType() != FareType.LEGACY ||
                value.servicePackage != ServicePackage.NONE)
    }
}
