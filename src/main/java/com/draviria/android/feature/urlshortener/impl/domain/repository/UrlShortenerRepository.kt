/*
 * Fetches a short URL through the Retrofit service and unwraps the response body.
 */
package com.draviria.android.feature.urlshortener.impl.domain.repository

import com.draviria.android.feature.urlshortener.api.domain.repository.IUrlShortenerRepository
import com.draviria.android.feature.urlshortener.impl.network.UrlShortenerApiService

internal class UrlShortenerRepository(private val urlShortener: UrlShortenerApiService) :
    IUrlShortenerRepository {
    /**
     * Retrofit gives a null body for non-2xx responses, so those return null rather than throwing.
     */
    override suspend fun getShortenedUrl(url: String): String? = urlShortener.getShortenedUrl(url)
        .body()?.shortUrl
}
