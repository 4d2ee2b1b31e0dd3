/*
 * Declares the serializable typed navigation destinations of the travel form. TravelTypePicker
 * starts from an initial travel type, and its nested Result carries the chosen type back.
 * AlertDialog carries only a message resource id.
 */
package com.draviria.android.feature.search.travelform.impl.navigation

import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal class Destinations {

    @Serializable
    data class TravelTypePicker(val initTravelType: TravelType) : Destination {
        @Serializable
        data class Result(val travelType: TravelType)
    }

    @Serializable
    data class AlertDialog(val messageResId: Int) : Destination
}
