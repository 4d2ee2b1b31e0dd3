/*
 * Declares how callers open the results screen from one Arguments value, either as a plain Intent
 * or as an ActivityNavigable; both methods take the same bundle of inputs.
 */
package com.draviria.android.feature.search.results.api.navigation

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source

interface INativeResultsNavContracts {
    /**
     * sharedItineraryId is the only nullable field, so travel params, source and required action
     * must always be supplied.
     */
    data class Arguments(
        val travelParams: TravelParams,
        val source: Source,
        val requiredAction: RequiredAction,
        val sharedItineraryId: String?,
    )

    fun createResultsIntent(
        arguments: Arguments,
    ): Intent

    fun createResultsNavigable(
        arguments: Arguments,
    ): ActivityNavigable
}
