/*
 * Maps each booking from upstream to the fare type the packages button uses, one value per
 * booking.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.toFareType
import com.draviria.android.managemybooking.extension.toPackagesButtonFareType
import com.draviria.android.managemybooking.widget.PackagesButton
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FareTypeFlow(
    upstream: Flow<RBooking>,
) : Flow<PackagesButton.FareType> by (
    upstream.map {
        /**
         * Two steps: the booking's fare type becomes a fare-type model, then the button's
         * FareType.
         */
        it.fareType.toFareType().toPackagesButtonFareType()
    }
)
