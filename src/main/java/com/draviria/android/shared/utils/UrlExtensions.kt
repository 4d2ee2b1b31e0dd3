package com.draviria.android.shared.utils

import com.evtevia.skypicker.utils.WebUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The app's own-site parameters (ui, source) added to a link of the app's site; see
 * [WebUtils.addCommonParametersToUrl].
 */
fun String.addCommonParametersToUrl(): String = WebUtils.addCommonParametersToUrl(this)

/**
 * A link of the app's site with [languageCode] as its first path segment (replacing a two-letter
 * one already there); other links, or a null code, stay as they are.
 */
fun String.addLanguageSegmentToKiwiUrl(languageCode: String?): String {
    val url = toHttpUrlOrNull() ?: return this
    if (languageCode.isNullOrEmpty() || !url.host.contains("draviria.com")) return this
    val segments = url.pathSegments.filter { it.isNotEmpty() }
    val rest = if (segments.firstOrNull()?.length == 2) segments.drop(1) else segments
    return url.newBuilder()
        .encodedPath("/")
        .apply { (listOf(languageCode) + rest).forEach { addPathSegment(it) } }
        .apply { if (url.encodedPath.endsWith("/") && rest.isNotEmpty()) addPathSegment("") }
        .build()
        .toString()
}
