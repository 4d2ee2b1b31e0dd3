/*
 * Reads the "simpleToken" cookie through the cookie manager on the default dispatcher and decodes
 * its JSON value into a SimpleToken holding a booking id, token and type; a missing cookie or
 * undecodable JSON yields null.
 */
package com.draviria.android.feature.booking.webview.usecase

import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import timber.log.Timber

class GetSimpleTokenFromCookiesUseCase(
    private val cookieManager: IKiwiCookieManager,
    private val dispatchers: Dispatchers,
) {
    @Serializable
    data class SimpleToken(val bid: Int, val token: String, val type: String)

    suspend operator fun invoke(): SimpleToken? = withContext(dispatchers.default) {
        val simpleTokenCookie = cookieManager.findCookie("simpleToken")
        val tokenJson = runCatching {
            // A missing cookie is thrown inside runCatching, so it takes the same null-returning
            // fallback as a decoding failure.
            val jsonString = simpleTokenCookie?.value
                ?: throw NullPointerException("Unable to retrieve simpleToken cookie: $simpleTokenCookie.")
            Json.decodeFromString<SimpleToken>(jsonString)
        }.getOrElseWithLog { Timber.wtf(it); null }
        tokenJson
    }
}
