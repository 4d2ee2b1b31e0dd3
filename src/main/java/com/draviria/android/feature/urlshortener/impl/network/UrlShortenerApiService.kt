/*
 * Declares a Retrofit GET request to path "u" that sends the address as query parameter "url".
 */
package com.draviria.android.feature.urlshortener.impl.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface UrlShortenerApiService {

    @GET("u") suspend fun getShortenedUrl(@Query("url") url: String): Response<UrlShortenerResponse>
}
