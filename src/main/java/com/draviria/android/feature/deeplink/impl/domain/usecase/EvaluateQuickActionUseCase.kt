/*
 * Turns a launch Intent whose data URL carries a fromQuickAction query parameter into a navigation
 * target. It runs the deeplink parser in default order, then reports the quick action to the event
 * tracker.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.tracking.DeeplinkEventTracker
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

internal class EvaluateQuickActionUseCase(
    private val parseDeeplinkUseCase: IParseDeeplinkUseCase,
    private val eventTracker: DeeplinkEventTracker,
) {

    operator fun invoke(intent: Intent?): ActivityNavigable? {
        val uri = intent?.data
        // A null intent, missing data or a URI that does not parse as an http or https URL returns
        // null before any logging or tracking.
        val httpUrl = uri?.toString()?.toHttpUrlOrNull() ?: return null
        val quickAction = httpUrl.queryParameter(name = "fromQuickAction") ?: return null
        Timber.d("invoke(): uri: %s", httpUrl)

        val navigable = parseDeeplinkUseCase.invoke(httpUrl, IParseDeeplinkUseCase.ComponentsSet.DefaultOrder)
        // Tracking runs even when the parser returns null; only "feedback" maps to an enum value,
        // and any other value is reported as null.
        eventTracker.onAppOpenedFromQuickAction(
            quickAction = when (quickAction) {
                "feedback" -> DeeplinkEventTracker.QuickAction.FEEDBACK
                else -> null
            }
        )
        return navigable
    }
}
