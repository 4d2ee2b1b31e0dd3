/*
 * Bundles pickup and drop-off locations and times with the driver's age into one car-rental
 * search.
 */
package com.draviria.android.feature.ancillaries.thirdparty.api.cars

import org.joda.time.LocalDateTime

data class CarParams(
    val pickUpLocationParams: CarLocationParams,
    val pickUpTime: LocalDateTime,
    val dropOffLocationParams: CarLocationParams,
    val dropOffTime: LocalDateTime,
    val driverAge: Int,
) {
    /**
     * This empty companion object lets extension functions be declared on CarParams.Companion.
     */
    companion object
}
