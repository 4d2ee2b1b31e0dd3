/*
 * Fallback deep link handler that turns the intent's data URI into an ActivityNavigable and
 * records attribution events along the way. It extracts affiliate, marketing and target parameters
 * from the URL and sends the one-time install event and the per-open event through
 * DeeplinkEventTracker. DeeplinkParser then picks the destination using the components' default
 * order. All of this runs lazily, inside fromCallable, each time the Single is subscribed.
 */
package com.draviria.android.deeplink.helper

import android.content.Intent
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.deeplink.extension.toTargetParameters
import com.draviria.android.deeplink.model.toAffilParameters
import com.draviria.android.deeplink.model.toMarketingParameters
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.deeplink.tracking.DeeplinkEventTracker
import io.reactivex.Single
import timber.log.Timber

class DefaultDeeplinkHelper(
        private val crashlytics: Crashlytics,
        private val preferencesHelper: PreferencesHelper,
        private val parserComponents: ParserComponents,
        private val eventTracker: DeeplinkEventTracker
) : Helper() {

    fun handleDeeplink(intent: Intent?): Single<ActivityNavigable> = Single
            .fromCallable {
                Timber.d("handleDeeplink()")

                // A null intent, missing data, or data starting with "timestamp=" opens
                // TabNavigationActivity and skips all tracking.
                val url = intent
                        ?.data
                        ?.toString()
                        ?.takeIf { !it.startsWith("timestamp=") }
                        ?: return@fromCallable ActivityNavigable(TabNavigationActivity::class.java)

                Timber.d("handleDeeplink(): url: %s", url)

                val affilParameters = url.toAffilParameters()
                val marketingParameters = url.toMarketingParameters()
                val targetParameters = url.toTargetParameters(parserComponents)

                // The flag is set only after onAppInstall returns, so a throwing tracker leaves it
                // unset and the next link tries again. Once it is set, later links skip this
                // event, so the install carries the first link's attribution.
                if (!preferencesHelper.isAppInstallTracked) {
                    eventTracker.onAppInstall(affilParameters, marketingParameters)
                    preferencesHelper.isAppInstallTracked = true
                }

                eventTracker.onAppOpenedFromDeeplink(affilParameters, marketingParameters, targetParameters)

                // Parser exceptions become the Single's error, which DeeplinkHelper reports
                // through its final doOnError.
                val parser = DeeplinkParser(url, parserComponents.defaultOrder, crashlytics)
                parser.parse()
            }
}
