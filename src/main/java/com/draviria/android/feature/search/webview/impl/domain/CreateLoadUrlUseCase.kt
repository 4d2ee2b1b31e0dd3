/*
 * Picks the URL to load: with no current URL it builds one from the arguments, ignoring the price
 * alert flag; otherwise it keeps the current URL, with the price alert parameter added on request.
 */
package com.draviria.android.feature.search.webview.impl.domain

import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import okhttp3.HttpUrl

internal class CreateLoadUrlUseCase(private val argumentsToUrlUseCase: ArgumentsToUrlUseCase) {
    internal operator fun invoke(
        currentUrl: HttpUrl?,
        arguments: ISearchWebViewScreenNavContracts.Arguments,
        createPriceAlert: Boolean = false
    ): HttpUrl =
        when {
            currentUrl == null -> argumentsToUrlUseCase(arguments)
            createPriceAlert -> currentUrl.addShouldCreatePriceAlert()
            else -> currentUrl
        }

    /**
     * Removing first keeps a single value: ?shouldCreatePriceAlert=false&x=1 becomes
     * ?x=1&shouldCreatePriceAlert=true.
     */
    private fun HttpUrl.addShouldCreatePriceAlert(): HttpUrl =
        newBuilder()
            .removeAllQueryParameters("shouldCreatePriceAlert")
            .addQueryParameter("shouldCreatePriceAlert", "true")
            .build()

    companion object
}
