/*
 * Builds the first address the deals web view loads. A deeplink that parses is kept as is and gets
 * platform and lang query parameters. Otherwise the repository's deals URL is used, with a locale
 * path segment added in front. Both branches then set the currency and ui parameters on the same
 * builder.
 */
package com.draviria.android.feature.deals.impl.domain

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class ResolveInitialUrlUseCase(
    private val dealsWebUrlRepository: DealsWebUrlRepository,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase
) {

    operator fun invoke(deeplink: String?, currency: ICurrency): HttpUrl {
        // Both a null deeplink and one that toHttpUrl rejects give null here, which selects the
        // fallback branch.
        val httpUrl = runCatching { deeplink?.toHttpUrl() }.getOrNullWithLog()
        val builder = if (httpUrl != null) {
            httpUrl
                .newBuilder()
                .setQueryParameter("platform", "android")
                .setQueryParameter("lang", resolveUmbrellaLocaleUseCase())
        } else {
            // This parse is not wrapped, so the repository value must be a valid http or https
            // URL.
            val defaultHttpUrl = dealsWebUrlRepository.dealsWebUrl.toHttpUrl()
            defaultHttpUrl
                .newBuilder()
                .apply {
                    // A two-letter first segment is taken as an existing locale prefix
                    val firstPathSegment = defaultHttpUrl.pathSegments.firstOrNull()
                    // For example, the default path /deals/mobile/android starts with "deals",
                    // which has five letters, so the locale is added in front and the path becomes
                    // /{locale}/deals/mobile/android.
                    if (firstPathSegment?.length != 2) {
                        prependPathSegment(resolveUmbrellaLocaleUseCase())
                    }
                }
        }

        // setQueryParameter replaces any existing value, so a deeplink's own currency or ui
        // parameter is overwritten. A currency code such as "EUR" becomes "eur".
        return builder
            .setQueryParameter("currency", currency.code.lowercase())
            .setQueryParameter("ui", "webview")
            .build()
    }

    /**
     * OkHttp's builder cannot insert a segment at the front. The method therefore takes a snapshot
     * of the current segments, clears the path, and then adds the new segment followed by the
     * saved ones in their original order.
     */
    private fun HttpUrl.Builder.prependPathSegment(pathSegment: String): HttpUrl.Builder {
        val lata = build()
        val pathSegments = lata.pathSegments

        for (index in pathSegments.indices) {
            // Removing index 0 once for each saved segment empties the path. The loop index itself
            // is not used.
            removePathSegment(0)
        }

        addPathSegment(pathSegment)
        pathSegments.forEach { addPathSegment(it) }

        return this
    }
}
