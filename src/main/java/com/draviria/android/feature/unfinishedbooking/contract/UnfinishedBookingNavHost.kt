/*
 * Registers a bottom-sheet destination typed by UnfinishedBookingRootDestination and builds the
 * sheet from that destination's fields.
 */
package com.draviria.android.feature.unfinishedbooking.contract

import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.draviria.android.feature.unfinishedbooking.UnfinishedBookingRootDestination
import com.draviria.android.feature.unfinishedbooking.impl.screens.UnfinishedBookingBottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.bottomSheet

fun NavGraphBuilder.unfinishedBookingNavigation(navController: NavController) {
    // The lambda runs with the destination as its receiver, so bookingToken, departure and the
    // other arguments are read from it and the explicit parameter is ignored, while
    // SecureFlagPolicy.Inherit takes the secure-window setting from the parent window.
    bottomSheet<UnfinishedBookingRootDestination>(
        securePolicy = SecureFlagPolicy.Inherit,
    ) { _ ->
        UnfinishedBookingBottomSheet(
            bookingToken = bookingToken,
            departure = departure,
            from = from,
            navController = navController,
            passengers = passengers,
            searchType = searchType,
            to = to,
        )
    }
}
