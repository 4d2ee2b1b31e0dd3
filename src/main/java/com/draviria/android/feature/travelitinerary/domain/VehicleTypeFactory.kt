/*
 * An empty class whose empty companion object can receive companion extension functions.
 */
package com.draviria.android.feature.travelitinerary.domain

class VehicleTypeFactory {

    companion object
}
