package com.draviria.android.feature.deeplink.api.domain

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import okhttp3.HttpUrl

/**
 * Turns a recognised link into a navigable. Components are tried by order; a null from parseLink
 * passes the link on.
 */
interface ParserComponent {

    val order: Order
        get() = Order.Default

    fun isLinkRecognized(url: HttpUrl): Boolean

    fun parseLink(url: HttpUrl): ActivityNavigable?

    /**
     * Runs the check on the path segments, and again without a leading language segment
     * ("en", "es-ar") when the first try fails. Callers use either form; the parameter is a
     * Collection so that the two forms differ on the JVM.
     */
    fun withOptionalLanguage(segments: Collection<String>, check: (List<String>) -> Boolean): Boolean =
        segments.toList().withOptionalLanguage { check(this) }

    fun List<String>.withOptionalLanguage(check: List<String>.() -> Boolean): Boolean =
        check() || (firstOrNull()?.matches(LANGUAGE) == true && drop(1).check())

    enum class Order {
        ParamBased,
        Default,
        Fallback,
    }

    private companion object {
        val LANGUAGE = Regex("[a-z]{2}(-[a-z]{2})?", RegexOption.IGNORE_CASE)
    }
}
