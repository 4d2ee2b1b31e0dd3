/*
 * Translates each SegmentInfoGroup.Icon value into the Orbit icon painter it is drawn with. The
 * getter is composable, so it can only be read inside composition.
 */
package com.draviria.android.feature.itinerary.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.itinerary.api.SegmentInfoGroup
import kiwi.orbit.compose.icons.Icons

internal val SegmentInfoGroup.Icon.painter: Painter
    @Composable
    get() = when (this) {
        // The plain Airplane value maps to AirplaneDown, and AirplaneUp has its own mapping.
        SegmentInfoGroup.Icon.Airplane -> Icons.AirplaneDown
        SegmentInfoGroup.Icon.AirplaneUp -> Icons.AirplaneUp
        SegmentInfoGroup.Icon.Bus -> Icons.Bus
        SegmentInfoGroup.Icon.Entertainment -> Icons.Entertainment
        SegmentInfoGroup.Icon.Info -> Icons.InformationCircle
        SegmentInfoGroup.Icon.PowerPlug -> Icons.PowerPlug
        SegmentInfoGroup.Icon.Seat -> Icons.Seat
        SegmentInfoGroup.Icon.Terminal -> Icons.Terminal
        SegmentInfoGroup.Icon.Ticket -> Icons.Ticket
        SegmentInfoGroup.Icon.Train -> Icons.Train
        SegmentInfoGroup.Icon.Wifi -> Icons.Wifi
        SegmentInfoGroup.Icon.BoardingGate -> Icons.BoardingGate
    }
