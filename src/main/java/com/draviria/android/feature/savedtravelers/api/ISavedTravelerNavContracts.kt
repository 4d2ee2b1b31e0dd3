package com.draviria.android.feature.savedtravelers.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface ISavedTravelerNavContracts {
    /** Adds the saved travellers' screens (under SavedTravelersRootDestination) to [builder]'s graph. */
    fun navigationGraph(builder: NavGraphBuilder, navController: NavController)
}
