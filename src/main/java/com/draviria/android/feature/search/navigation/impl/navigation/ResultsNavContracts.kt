/*
 * Turns a results navigation request into one for the web view results screen. The arguments are
 * copied field by field into the web view type, and the web view contract builds the navigable.
 */
package com.draviria.android.feature.search.navigation.impl.navigation

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.webview.api.IWebViewResultsNavContracts

internal class ResultsNavContracts(
    private val webViewResultsNavContracts: IWebViewResultsNavContracts,
) : IResultsNavContracts {

    override fun createResultsNavigable(arguments: IResultsNavContracts.Arguments): ActivityNavigable {
        return webViewResultsNavContracts.createResultsNavigable(arguments.toWebViewArguments())
    }
}

/**
 * Copies the travel params, source and deeplink parameters across without changing them.
 */
private fun IResultsNavContracts.Arguments.toWebViewArguments(): IWebViewResultsNavContracts.Arguments {
    return IWebViewResultsNavContracts.Arguments(
        travelParams = this.travelParams,
        source = this.source,
        deeplinkParameters = this.deeplinkParameters
    )
}
