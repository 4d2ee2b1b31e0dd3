/*
 * Defines kotlinx-serializable navigation destinations: an alert dialog taking a message resource
 * id, and a driver's age picker with a nested serializable Result type.
 */
package com.draviria.android.feature.search.cars.impl.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Suppress("unused")
internal object Destinations {

    @Serializable
    data class AlertDialog(val messageResId: Int) : Destination

    @Serializable
    data class DriversAgePicker(val driversAge: Int) : Destination {

        @Serializable
        data class Result(val driversAge: Int)
    }
}
