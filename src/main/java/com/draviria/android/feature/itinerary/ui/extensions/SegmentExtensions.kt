/*
 * Maps each segment vehicle type to its Orbit icon; any new vehicle type must be added to this
 * when.
 */
package com.draviria.android.feature.itinerary.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import com.draviria.android.feature.itinerary.api.Segment

import kiwi.orbit.compose.icons.Icons

internal val Segment.Vehicle.iconPainter: Painter
    @Composable
    get() = when (this) {
        // Airplane maps to AirplaneDown, while Bus and Train use icons of the same name.
        Segment.Vehicle.Airplane -> Icons.AirplaneDown
        Segment.Vehicle.Bus -> Icons.Bus
        Segment.Vehicle.Train -> Icons.Train
    }
