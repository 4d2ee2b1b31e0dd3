/*
 * Contract for shortening a URL; null means no short form was produced.
 */
package com.draviria.android.feature.urlshortener.api.domain.repository

interface IUrlShortenerRepository {
    suspend fun getShortenedUrl(url: String): String?
}
