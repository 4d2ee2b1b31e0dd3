/*
 * Shows a set of vehicle types as one neutral badge with an icon for each type, ordered by
 * orderValue, and a vertical separator between neighbouring icons. The icons are decorative with
 * no content description, and a test tag identifies each one.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.draviria.android.feature.search.ui.VerticalSeparator
import com.draviria.android.feature.travelitinerary.domain.VehicleType

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.Icon

import kotlinx.collections.immutable.ImmutableSet

@Composable
fun Vehicles(vehicleTypes: ImmutableSet<VehicleType>) {
    // The sort is redone only when the set changes; an empty set yields an empty badge.
    val sortedVehicleTypes = remember(vehicleTypes) { vehicleTypes.sortedBy { it.orderValue } }

    // The badge height is set to its content's intrinsic minimum, which gives the children a
    // bounded height.
    BadgeNeutral(modifier = Modifier.height(IntrinsicSize.Min)) {
        sortedVehicleTypes.forEachIndexed { index, type ->
            if (index > 0) {
                VerticalSeparator()
            }

            // Both when expressions cover every enum value, so adding a VehicleType fails to
            // compile until both mappings handle it.
            val painter = when (type) {
                VehicleType.AIRCRAFT -> Icons.AirplaneUp
                VehicleType.TRAIN -> Icons.Train
                VehicleType.BUS -> Icons.Bus
            }

            val tag = when (type) {
                VehicleType.AIRCRAFT -> "AircraftIcon"
                VehicleType.TRAIN -> "TrainIcon"
                VehicleType.BUS -> "BusIcon"
            }

            Icon(painter = painter, contentDescription = null, modifier = Modifier.testTag(tag))
        }
    }
}
