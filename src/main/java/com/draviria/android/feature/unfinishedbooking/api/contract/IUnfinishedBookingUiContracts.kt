/*
 * Declares the composable entry point that draws the banner for an unfinished booking, given the
 * controller used to navigate from it.
 */
package com.draviria.android.feature.unfinishedbooking.api.contract

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine.UnfinishedBooking

interface IUnfinishedBookingUiContracts {
    @Composable
    fun BannerWidget(unfinishedBooking: UnfinishedBooking, navController: NavController)
}
