/*
 * Reads the Play Install Referrer, reports the app install and turns the referrer into an
 * ActivityNavigable. handleInstallReferrer opens an InstallReferrerClient connection inside a
 * Maybe. On an OK response it passes the ReferrerDetails to handleReferrerDetails, which rebuilds
 * a URL with extractUrl, tracks events and parses the URL. The isAppInstallTracked preference
 * gates the whole flow when a subscriber subscribes and is set after tracking, so later
 * subscriptions complete empty. The client connection is closed whenever the Maybe ends.
 */
package com.draviria.android.deeplink.helper

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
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
import java.io.IOException

class InstallReferrerHelper(
    private val context: Context,
    private val crashlytics: Crashlytics,
    private val preferencesHelper: PreferencesHelper,
    private val parserComponents: ParserComponents,
    private val eventTracker: DeeplinkEventTracker
) : Helper() {

    /**
     * Read install referrer for install tracking and handling deeplink.
     *
     * The referrer is accessed through InstallReferrerClient and is only read while the app
     * install has not been tracked yet.
     */
    fun handleInstallReferrer(): Maybe<ActivityNavigable> {
        // defer delays the preference check and the client creation until subscription, so each
        // subscriber sees the current flag value and gets its own client.
        return Maybe.defer {
            Timber.d("handleInstallReferrer()")

            if (preferencesHelper.isAppInstallTracked || Config.BUILD_FLAVOR.isWithoutPlayServices) {
                Maybe.empty()
            } else {
                val client = InstallReferrerClient
                    .newBuilder(context)
                    .build()

                Maybe
                    .create<ActivityNavigable> { e ->
                        client.startConnection(object : InstallReferrerStateListener {
                            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                when (responseCode) {
                                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                                        // installReferrer is a remote call. A RemoteException
                                        // fails the Maybe, and the return leaves the callback
                                        // without tracking or parsing.
                                        val referrerDetails = try {
                                            client.installReferrer
                                        } catch (ex: RemoteException) {
                                            e.tryOnError(ex)
                                            return
                                        }
                                        val navigable =
                                            handleReferrerDetails(referrerDetails)
                                        // A null from handleReferrerDetails, which happens when
                                        // the details carry no referrer string, completes empty.
                                        if (navigable != null) {
                                            e.onSuccess(navigable)
                                        } else {
                                            e.onComplete()
                                        }
                                    }
                                    // Each non-OK setup code fails the Maybe with an IOException
                                    // that names the reason. tryOnError drops the error if the
                                    // subscriber has already gone.
                                    InstallReferrerClient.InstallReferrerResponse
                                        .FEATURE_NOT_SUPPORTED -> {
                                        e.tryOnError(IOException("API not available on " +
                                                "current Play Store app."))
                                    }
                                    InstallReferrerClient.InstallReferrerResponse
                                        .SERVICE_UNAVAILABLE -> {
                                        e.tryOnError(IOException("Connection couldn't be " +
                                                "established."))
                                    }
                                    else -> {
                                        e.tryOnError(IOException("Unknown response code: " +
                                                "$responseCode"))
                                    }
                                }
                            }

                            // A disconnect after the Maybe has already succeeded or completed is
                            // ignored by tryOnError, so only a disconnect before a result shows up
                            // as an error.
                            override fun onInstallReferrerServiceDisconnected() {
                                e.tryOnError(IOException("Service disconnected."))
                            }
                        })
                    }
                    .doFinally {
                        // Runs on success, completion, error or disposal, so the connection is
                        // released on every exit.
                        client.endConnection()
                    }
            }
        }
    }

    private fun handleReferrerDetails(
        details: ReferrerDetails
    ): ActivityNavigable? {
        Timber.d("handleReferrerDetails()")

        val referrer = details.installReferrer
        val referrerClickTime = details.referrerClickTimestampSeconds
        val appInstallTime = details.installBeginTimestampSeconds

        return if (referrer != null) {
            Timber.d("handleReferrerDetails(): referrer: %s", referrer)

            val url = referrer.extractUrl()

            val affils = url.toAffilParameters()
            val marketing = url.toMarketingParameters()
            val target = url.toTargetParameters(parserComponents)

            // The install is tracked whenever a referrer string exists, whether or not it holds a
            // deeplink. The flag is then set so that neither this helper nor the Firebase path
            // reports the install again.
            eventTracker.onAppInstall(affils, marketing, referrerClickTime, appInstallTime)
            preferencesHelper.isAppInstallTracked = true

            // Only AppsFlyer referrers with an af_dp target count as a deeplink open and use the
            // full defaultOrder. All other referrers are parsed with the attributionOnly
            // components.
            return if (referrer.isAppsFlyerDeeplink()) {
                eventTracker.onAppOpenedFromDeeplink(affils, marketing, target)
                parseUrl(url, parserComponents.defaultOrder)
            } else {
                parseUrl(url, parserComponents.attributionOnly)
            }
        } else {
            null
        }
    }

    /**
     * Detects an AppsFlyer deeplink by a plain substring match anywhere in the referrer.
     */
    private fun String.isAppsFlyerDeeplink(): Boolean = this.contains("af_dp=")

    /**
     * For an AppsFlyer referrer, the query params preceding `af_dp=` are moved behind the
     * deeplink url, e.g. `a=1&af_dp=scheme://path?b=2` becomes `scheme://path?b=2&a=1`.
     * Any other referrer is appended as a query to the web url.
     */
    private fun String.extractUrl(): String {
        return if (this.isAppsFlyerDeeplink()) {
            val deeplinkUrl = this.substringBefore("af_dp").removeSuffix("&")
            (if (deeplinkUrl.isEmpty()) this.removePrefix("af_dp=")
            else this.removePrefix("$deeplinkUrl&af_dp=") + "&" + deeplinkUrl)
                .replace("?", "&")
                .replaceFirst("&", "?")
        } else {
            "https://www.travel.example?$this"
        }
    }

    private fun parseUrl(url: String, components: List<DeeplinkParser.ParserComponent>) =
        DeeplinkParser(url, components, crashlytics).parse()
}
