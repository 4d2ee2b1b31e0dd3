/*
 * Implements the UI contract by drawing the banner widget and, on click, navigating to the
 * destination that this feature's bottom-sheet route renders.
 */
package com.draviria.android.feature.unfinishedbooking.contract

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.draviria.android.feature.unfinishedbooking.UnfinishedBookingRootDestination
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine.UnfinishedBooking
import com.draviria.android.feature.unfinishedbooking.api.contract.IUnfinishedBookingUiContracts
import com.draviria.android.feature.unfinishedbooking.impl.screens.UnfinishedBookingBannerWidget
import com.draviria.navigationcompose.typed.navigate

internal class UnfinishedBookingUiContracts : IUnfinishedBookingUiContracts {
    @Composable
    override fun BannerWidget(
        unfinishedBooking: UnfinishedBooking,
        navController: NavController
    ) {
        // The banner only receives origin, destination and search type, and the click lambda turns
        // the full booking into navigation arguments when tapped. Passengers go across as a count,
        // so a booking with two passengers navigates with passengers = 2 and the sheet never sees
        // the individual passenger entries.
        UnfinishedBookingBannerWidget(
            from = unfinishedBooking.from,
            to = unfinishedBooking.to,
            searchType = unfinishedBooking.searchType,
            onBannerClick = {
                navController.navigate(
                    UnfinishedBookingRootDestination(
                        bookingToken = unfinishedBooking.bookingToken,
                        departure = unfinishedBooking.departure,
                        from = unfinishedBooking.from,
                        passengers = unfinishedBooking.passengers.size,
                        searchType = unfinishedBooking.searchType,
                        to = unfinishedBooking.to,
                    )
                )
            }
        )
    }
}
