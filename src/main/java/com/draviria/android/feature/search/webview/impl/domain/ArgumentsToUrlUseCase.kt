/*
 * Builds the web view's starting URL from search screen arguments: deeplink sources get a
 * searchDeep path carrying the deeplink parameters, all others get a language code path, both on
 * the base URL from the repository.
 */
package com.draviria.android.feature.search.webview.impl.domain

import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.ILocaleProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class ArgumentsToUrlUseCase(
    webUrlRepository: WebUrlRepository,
    private val localeProvider: ILocaleProvider,
) {
    /**
     * Parsed once when constructed, so later changes to the stored web URL don't reach this
     * instance; toHttpUrl throws on an unparsable string.
     */
    private val url = webUrlRepository.webUrl.toHttpUrl()

    internal operator fun invoke(arguments: ISearchWebViewScreenNavContracts.Arguments): HttpUrl = when (arguments.source) {
        Source.DEEPLINK -> getUrlFromDeeplink(arguments.deeplinkParameters)
        else -> getDefaultUrl()
    }.build()

    private fun getUrlFromDeeplink(deeplinkParameters: Map<String, String>): HttpUrl.Builder =
        url.newBuilder()
            .addPathSegment("searchDeep")
            .apply {
                deeplinkParameters.forEach { (key, value) ->
                    addQueryParameter(key, value)
                }
            }

    private fun getDefaultUrl(): HttpUrl.Builder =
        url.newBuilder()
            .addPathSegment(localeProvider.languageCode)

    companion object
}
