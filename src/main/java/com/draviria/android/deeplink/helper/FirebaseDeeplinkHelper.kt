/*
 * Turns a Firebase Dynamic Link carried by an incoming intent into an ActivityNavigable and
 * reports install and deeplink-open events along the way. handleFirebaseDeeplink wraps the
 * asynchronous Firebase lookup in a Maybe. handlePendingDynamicLinkData then extracts the
 * parameters, sends the tracking events and runs DeeplinkParser with the default component order.
 * The isAppInstallTracked preference is shared with InstallReferrerHelper, and this path sends the
 * install event only while that flag is unset.
 */
package com.draviria.android.deeplink.helper

import android.content.Intent
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.extension.toTargetParameters
import com.draviria.android.deeplink.model.toAffilParameters
import com.draviria.android.deeplink.model.toMarketingParameters
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.deeplink.tracking.DeeplinkEventTracker
import com.evtevia.skypicker.constant.Config
import io.reactivex.Maybe
import timber.log.Timber

class FirebaseDeeplinkHelper(
        private val crashlytics: Crashlytics,
        private val preferencesHelper: PreferencesHelper,
        private val parserComponents: ParserComponents,
        private val eventTracker: DeeplinkEventTracker
) : Helper() {

    fun handleFirebaseDeeplink(intent: Intent?): Maybe<ActivityNavigable> {
        return Maybe.create { e ->
            Timber.d("handleFirebaseDeeplink()")
            // A null intent or a build flavor without Play Services completes empty, so Firebase
            // is never called.
            if (intent == null || Config.BUILD_FLAVOR.isWithoutPlayServices) {
                e.onComplete()
            } else {
                // Firebase reports the result through listeners after create has returned.
                // Failures go through tryOnError, so an error that arrives after the subscriber
                // has disposed is dropped instead of being sent to the global RxJava error
                // handler.
                Firebase.dynamicLinks
                    .getDynamicLink(intent)
                    .addOnSuccessListener { data ->
                        val navigable = handlePendingDynamicLinkData(data)
                        // A null result, such as data that carries no link, completes the Maybe
                        // empty instead of emitting.
                        if (navigable != null) {
                            e.onSuccess(navigable)
                        } else {
                            e.onComplete()
                        }
                    }
                    .addOnFailureListener { exception ->
                        e.tryOnError(exception)
                    }
            }
        }
    }

    private fun handlePendingDynamicLinkData(data: PendingDynamicLinkData?): ActivityNavigable? {
        Timber.d("handlePendingDynamicLinkData()")

        val url = data?.link?.toString()
        val clickTimestamp = data?.clickTimestamp

        return if (url != null) {
            Timber.d("handlePendingDynamicLinkData(): url: %s", url)

            val affils = url.toAffilParameters()
            val marketing = url.toMarketingParameters()
            val target = url.toTargetParameters(parserComponents)

            // The install event is sent before the open event, and only once, because the
            // persisted flag is set right after it.
            if (!preferencesHelper.isAppInstallTracked) {
                eventTracker.onAppInstall(affils, marketing, clickTimestamp)
                preferencesHelper.isAppInstallTracked = true
            }
            eventTracker.onAppOpenedFromDeeplink(affils, marketing, target)

            DeeplinkParser(url, parserComponents.defaultOrder, crashlytics).parse()
        } else {
            null
        }
    }
}
