/*
 * Shortens a URL by reducing it to its encoded path plus any encoded query, passing that to the
 * repository on the default dispatcher, and returning the repository's result.
 */
package com.draviria.android.feature.urlshortener.impl.domain.usecase

import com.draviria.android.feature.urlshortener.api.domain.repository.IUrlShortenerRepository
import com.draviria.android.feature.urlshortener.api.domain.usecase.IShortenUrlUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

internal class ShortenUrlUseCase(
    private val dispatchers: Dispatchers,
    private val repository: IUrlShortenerRepository
) : IShortenUrlUseCase {
    override suspend fun invoke(url: String): String? = withContext(dispatchers.default) {
        try {
            with(url.toHttpUrl()) { encodedQuery?.let { "$encodedPath?$it" } ?: encodedPath }.let { repository.getShortenedUrl(it) }
        } catch (e: Exception) {
            // Any exception, including toHttpUrl rejecting a string that is not a valid http or
            // https URL, is logged and becomes null.
            Timber.e(e)
            null
        }
    }
}
