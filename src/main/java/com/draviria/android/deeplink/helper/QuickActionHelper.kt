/*
 * Recognises launcher quick-action intents, parses their data URI with the default parser order
 * and reports which quick action opened the app. The quick action is worked out afterwards from
 * the destination activity of the parsed result, not from the URI.
 */
package com.draviria.android.deeplink.helper

import android.content.Intent
import android.net.Uri
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.deeplink.tracking.DeeplinkEventTracker
import com.draviria.android.deeplink.tracking.DeeplinkEventTracker.QuickAction
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.webview_affils.activity.AffilsWebActivity
import io.reactivex.Maybe
import timber.log.Timber

class QuickActionHelper(
    private val crashlytics: Crashlytics,
    private val parserComponents: ParserComponents,
    private val eventTracker: DeeplinkEventTracker
) : Helper() {

    fun handleQuickAction(intent: Intent?): Maybe<ActivityNavigable> {
        // fromCallable completes empty when the callable returns null, which happens for a missing
        // URI or one not marked as a quick action.
        return Maybe.fromCallable<ActivityNavigable> {
            Timber.d("handleQuickAction()")

            val uri = intent?.data
            if (uri != null && uri.isQuickAction) {
                Timber.d("handleQuickAction(): uri: %s", uri)
                val url = uri.toString()
                val components = parserComponents.defaultOrder
                val navigable = DeeplinkParser(url, components, crashlytics)
                    .parse()
                eventTracker.onAppOpenedFromQuickAction(navigable.quickAction)
                navigable
            } else {
                null
            }
        }
    }

    /**
     * Opaque URIs are rejected first because getQueryParameter throws on them. The parameter is
     * read with toBoolean, so only a case-insensitive true counts, and a missing parameter means
     * false.
     */
    private val Uri.isQuickAction: Boolean
        get() = isHierarchical && getQueryParameter("fromQuickAction")?.toBoolean() ?: false

    /**
     * Only the two mapped activities yield a QuickAction. Any other destination reports null to
     * the tracker.
     */
    private val ActivityNavigable.quickAction: QuickAction?
        get() = when (activityClass) {
            TabNavigationActivity::class.java -> QuickAction.SEARCH
            AffilsWebActivity::class.java -> QuickAction.HOTEL
            else -> null
        }
}
