/*
 * Declares the contract for creating an activity navigable for web view results from arguments
 * that, unlike the search screen's, always carry non-null travel parameters and implement
 * PersistentData.
 */
package com.draviria.android.feature.search.webview.api

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

interface IWebViewResultsNavContracts {
    fun createResultsNavigable(arguments: Arguments): ActivityNavigable

    data class Arguments(
        val travelParams: TravelParams,
        val source: Source,
        val deeplinkParameters: Map<String, String>
    ) : PersistentData
}
