/*
 * Contract for embedding the travel form as a composable widget. The caller supplies arguments, a
 * navigation controller and the current route pattern.
 */
package com.draviria.android.feature.search.travelform.api

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

interface ITravelFormUiContracts {
    @Composable
    fun TravelFormWidget(
        arguments: Arguments,
        navController: NavController,
        currentRoutePattern: String
    )

    /**
     * With defaults, the form opens with `Source.SEARCH` and no prefilled travel parameters.
     */
    data class Arguments(
        val source: Source = Source.SEARCH,
        val initialTravelParams: TravelParams? = null
    ) : PersistentData
}
