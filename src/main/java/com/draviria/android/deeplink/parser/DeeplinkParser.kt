/*
 * Turns a deeplink URL into an ActivityNavigable. parse() stops early with a default
 * TabNavigationActivity target for opaque URIs and for hosts outside draviria.com. Otherwise it
 * offers the path segments and query parameters to each ParserComponent in list order, and the
 * first non-null result wins. Every result, including the default, carries the "from_deeplink" =
 * true argument, and any exception from a component falls back to the default after being logged.
 */
package com.draviria.android.deeplink.parser

import android.net.Uri
import com.draviria.android.architecture.extension.withKeyValue
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import timber.log.Timber

class DeeplinkParser(
    private val url: String,
    private val parserComponents: List<ParserComponent>,
    private val crashlytics: Crashlytics
) {

    /**
     * Built once per parser and reused for every fallback return in parse().
     */
    private val defaultNavigableFromDeeplink = ActivityNavigable(TabNavigationActivity::class.java).addFromDeeplinkExtra()

    fun parse(): ActivityNavigable {
        Timber.d("parse()")
        val uri = Uri.parse(url)

        if (!uri.isHierarchical) {
            // Do not run the flow for opaque URIs as it is not needed.
            return defaultNavigableFromDeeplink
        }

        // A URI with no host becomes "", which isHostAllowed rejects.
        val host = uri.host.orEmpty()
        val pathSegments = uri.pathSegments

        val queryParameterNames = uri.queryParameterNames

        // A parameter without a value is stored as "". For a repeated name, getQueryParameter
        // returns only the first value.
        val queryParameterNameToValue = mutableMapOf<String, String>().apply {
            queryParameterNames.forEach {
                put(it, uri.getQueryParameter(it).orEmpty())
            }
        }

        // Accepts "draviria.com" and its subdomains in any case. The leading dot rejects names like
        // "notkiwi.com".
        if (!isHostAllowed(host)) {
            return defaultNavigableFromDeeplink
        }

        return try {
            // The sequence is lazy, so after the first non-null result no later component is
            // checked or called. Components that only record data and return null must therefore
            // come before the one that navigates.
            val navigable = parserComponents.asSequence()
                .filter { it.isLinkRecognized(pathSegments, queryParameterNames) }
                .map { it.parseLink(pathSegments, queryParameterNameToValue, url) }
                .filterNotNull()
                .firstOrNull()
            
            navigable?.addFromDeeplinkExtra()
                ?: defaultNavigableFromDeeplink
        } catch (e: Throwable) {
            Timber.e(e, "Error during deeplink parsing.")
            crashlytics.log(e)

            defaultNavigableFromDeeplink
        }
    }

    private fun isHostAllowed(host: String): Boolean {
        return host.equals("draviria.com", ignoreCase = true) ||
                host.endsWith(".draviria.com", ignoreCase = true)
    }

    private fun ActivityNavigable.addFromDeeplinkExtra() = copy(
            arguments = arguments.withKeyValue("from_deeplink", true)
    )

    interface ParserComponent {
        fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean

        fun parseLink(
                segments: List<String>,
                parameters: Map<String, String>,
                url: String
        ): ActivityNavigable?
    }
}
