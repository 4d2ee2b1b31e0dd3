/*
 * Builds the two ways of opening the travel results screen from the same incoming arguments: a
 * ready Intent aimed at TravelResultsActivity, or an ActivityNavigable that carries the activity
 * class and the arguments as a map. Both copy the four fields of
 * INativeResultsNavContracts.Arguments into ContainerResultsViewModel.Arguments in the same
 * positional order. A field added on one path must be added on the other too. Only the Intent path
 * uses the Context.
 */
package com.draviria.android.feature.search.results.ui.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.feature.search.results.ui.activity.TravelResultsActivity
import com.draviria.android.feature.search.results.ui.viewmodel.ContainerResultsViewModel
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.shared.ui.view.extension.putArguments

internal class NativeResultsNavContracts(
    private val context: Context
) : INativeResultsNavContracts {

    override fun createResultsIntent(arguments: INativeResultsNavContracts.Arguments): Intent =
        Intent(context, TravelResultsActivity::class.java)
            .putArguments(
                ContainerResultsViewModel.Arguments(
                    arguments.requiredAction,
                    arguments.source,
                    arguments.travelParams,
                    arguments.sharedItineraryId
                )
            )

    /**
     * Needs no Context. The map comes from the same view-model Arguments that the Intent path
     * attaches.
     */
    override fun createResultsNavigable(
        arguments: INativeResultsNavContracts.Arguments
    ): ActivityNavigable =
        ActivityNavigable(
            TravelResultsActivity::class.java,
            ContainerResultsViewModel.Arguments(
                arguments.requiredAction,
                arguments.source,
                arguments.travelParams,
                arguments.sharedItineraryId
            )
                .createArgumentsMap()
        )
}
