/*
 * Turns the data URI of an intent into a navigable and sends the related tracking events along the
 * way. A null intent, a missing data URI, or a URI that OkHttp cannot parse as an http or https
 * URL yields null without tracking anything.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import android.content.Intent
import com.draviria.android.feature.attribution.api.domain.toAffilParameters
import com.draviria.android.feature.attribution.api.domain.toMarketingParameters
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.tracking.DeeplinkEventTracker
import com.draviria.android.feature.deeplink.impl.storage.DeeplinkPreferences
import com.draviria.android.feature.tracking.event.base.TargetParametersFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

internal class EvaluateDefaultDeeplinkUseCase(
    private val deeplinkPreferences: DeeplinkPreferences,
    private val parseDeeplinkUseCase: IParseDeeplinkUseCase,
    private val targetParametersFactory: TargetParametersFactory,
    private val eventTracker: DeeplinkEventTracker,
) {

    operator fun invoke(intent: Intent?): ActivityNavigable? = intent
        ?.data
        ?.toString()
        ?.let { url -> url.toHttpUrlOrNull() }
        ?.also { url -> Timber.d("invoke(): url: %s", url) }
        ?.let { url ->

            val affilParameters = url.toAffilParameters()
            val marketingParameters = url.toMarketingParameters()
            val targetParameters = targetParametersFactory.create(url)
            val partner = url.toPartner()

            // The stored flag makes the install event go out only while the flag is unset. The
            // flag is written only after the send call returns, so a send that throws leaves the
            // flag unset, and the install is tracked again on the next deeplink.
            if (!deeplinkPreferences.isAppInstallTracked) {
                eventTracker.onAppInstall(affilParameters, marketingParameters)
                deeplinkPreferences.isAppInstallTracked = true
            }

            eventTracker.onAppOpenedFromDeeplink(affilParameters, marketingParameters, targetParameters, partner)

            // Tracking happens before parsing, so both events are sent whatever the parse result
            // turns out to be.
            parseDeeplinkUseCase(url, IParseDeeplinkUseCase.ComponentsSet.DefaultOrder)
        }
}
