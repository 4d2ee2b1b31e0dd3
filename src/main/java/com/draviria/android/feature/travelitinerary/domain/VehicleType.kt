/*
 * Vehicle kinds, each carrying an orderValue of 0, 1 or 2.
 */
package com.draviria.android.feature.travelitinerary.domain

enum class VehicleType(val orderValue: Int) {
    AIRCRAFT(0),
    TRAIN(1),
    BUS(2)
}
