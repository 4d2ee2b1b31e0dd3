/*
 * Holds the shortened address read from the JSON field "shortUrl", with a Moshi-generated adapter.
 */
package com.draviria.android.feature.urlshortener.impl.network

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) @Keep
internal data class UrlShortenerResponse(val shortUrl: String)
