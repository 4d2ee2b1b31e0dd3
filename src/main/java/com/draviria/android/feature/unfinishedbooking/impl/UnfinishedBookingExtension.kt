/*
 * Maps each unfinished-booking search type to its flight icon painter, callable only from
 * composable code.
 */
package com.draviria.android.feature.unfinishedbooking.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import kiwi.orbit.compose.icons.Icons

@Composable
fun IUnfinishedBookingEngine.SearchType.icon(): Painter {
    // With no else branch, a new search type won't compile until it gets an icon here.
    return when (this) {
        IUnfinishedBookingEngine.SearchType.ONE_WAY -> Icons.FlightDirect
        IUnfinishedBookingEngine.SearchType.RETURN -> Icons.FlightReturn
        IUnfinishedBookingEngine.SearchType.MULTI_CITY -> Icons.FlightMulticity
        IUnfinishedBookingEngine.SearchType.NOMAD -> Icons.FlightNomad
    }
}
