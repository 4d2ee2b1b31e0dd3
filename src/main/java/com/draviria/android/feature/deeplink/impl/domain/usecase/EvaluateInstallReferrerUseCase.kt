/*
 * Reads the Play install referrer once per install, turns it into a URL, reports the install for
 * attribution and hands the URL to the deeplink parser. invoke checks the stored flag and Play
 * Services first. readReferrerDetails turns the callback-based referrer client into one suspending
 * call that either returns the details or throws IOException. handleReferrerDetails rewrites the
 * referrer with extractUrl, sends the tracking events and sets
 * deeplinkPreferences.isAppInstallTracked. That flag is the only state kept between launches, and
 * it is set only once a referrer has become a valid URL.
 */
package com.draviria.android.feature.deeplink.impl.domain.usecase

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.draviria.android.feature.attribution.api.domain.toAffilParameters
import com.draviria.android.feature.attribution.api.domain.toMarketingParameters
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.tracking.DeeplinkEventTracker
import com.draviria.android.feature.deeplink.impl.storage.DeeplinkPreferences
import com.draviria.android.feature.tracking.event.base.TargetParametersFactory
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class EvaluateInstallReferrerUseCase(
    private val context: Context,
    private val dispatchers: Dispatchers,
    private val deeplinkPreferences: DeeplinkPreferences,
    private val parseDeeplinkUseCase: IParseDeeplinkUseCase,
    private val targetParametersFactory: TargetParametersFactory,
    private val eventTracker: DeeplinkEventTracker,
    private val playServicesChecker: PlayServicesChecker,
) {

    /**
     * Reads the install referrer only while the install is not tracked yet. A failed connection
     * is logged and gives null, so the next launch asks again.
     */
    suspend operator fun invoke(): ActivityNavigable? {
        // When Play Services is missing the flag is not touched, so every later launch checks
        // again.
        if (deeplinkPreferences.isAppInstallTracked || !playServicesChecker.isPlayServicesAvailable) return null
        val details = try {
            // Every failure from readReferrerDetails arrives as IOException, including a wrapped
            // RemoteException. Any other exception, such as cancellation, is not caught here and
            // reaches the caller.
            readReferrerDetails()
        } catch (e: IOException) {
            Timber.w(e, "Install referrer not read")
            return null
        }
        return handleReferrerDetails(details)
    }

    /**
     * Starts and ends the connection on dispatchers.main and suspends until the listener reports a
     * result.
     */
    private suspend fun readReferrerDetails(): ReferrerDetails = withContext(dispatchers.main) {
        // A new client is built on every call, so no connection is kept between calls.
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            // The continuation is resumed at most once, either with the details or with an
            // IOException.
            suspendCancellableCoroutine { continuation ->
                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // isActive is false after cancellation or an earlier resume, which stops a
                        // late callback from resuming a second time.
                        if (!continuation.isActive) return
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> try {
                                // Reading installReferrer can throw RemoteException, which is
                                // wrapped so the IOException catch in invoke handles it.
                                continuation.resume(client.installReferrer)
                            } catch (e: RemoteException) {
                                continuation.resumeWithException(IOException(e))
                            }
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                                continuation.resumeWithException(IOException("API not available on current Play Store app."))
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                                continuation.resumeWithException(IOException("Connection couldn't be established."))
                            else ->
                                continuation.resumeWithException(IOException("Unknown response code: $responseCode"))
                        }
                    }

                    // A disconnect that comes after a result was delivered is ignored by the
                    // isActive check.
                    override fun onInstallReferrerServiceDisconnected() {
                        if (continuation.isActive) continuation.resumeWithException(IOException("Service disconnected."))
                    }
                })
            }
        } finally {
            // Runs after success, failure or cancellation, so the client is always released.
            client.endConnection()
        }
    }

    private fun handleReferrerDetails(details: ReferrerDetails): ActivityNavigable? {
        // With no referrer nothing is tracked and the flag stays false.
        val referrer = details.installReferrer ?: return null
        Timber.d("handleReferrerDetails(): referrer: %s", referrer)
        // Only an http or https result parses. Anything else returns null before tracking, and the
        // flag stays false.
        val url = referrer.extractUrl().toHttpUrlOrNull() ?: return null

        // Both parameter sets are computed once and passed to each tracking call.
        val affilParameters = url.toAffilParameters()
        val marketingParameters = url.toMarketingParameters()
        eventTracker.onAppInstall(
            affilParameters,
            marketingParameters,
            details.referrerClickTimestampSeconds,
            details.installBeginTimestampSeconds,
        )
        // Set right after the install event and before the branch, so the install is reported once
        // whichever component set is used.
        deeplinkPreferences.isAppInstallTracked = true

        // Only AppsFlyer referrers open the app from a deeplink; others give attribution only.
        return if (referrer.isAppsFlyerDeeplink()) {
            // The open event also gets target parameters and the partner derived from the same
            // url.
            eventTracker.onAppOpenedFromDeeplink(
                affilParameters,
                marketingParameters,
                targetParametersFactory.create(url),
                url.toPartner(),
            )
            parseDeeplinkUseCase(url, IParseDeeplinkUseCase.ComponentsSet.DefaultOrder)
        } else {
            parseDeeplinkUseCase(url, IParseDeeplinkUseCase.ComponentsSet.AttributionOnly)
        }
    }

    /**
     * A plain substring test: `af_dp=` anywhere in the referrer counts, including inside another
     * parameter's value.
     */
    private fun String.isAppsFlyerDeeplink(): Boolean = contains("af_dp=")

    /**
     * For an AppsFlyer referrer, the query params preceding `af_dp=` are moved behind the
     * deeplink url, e.g. `a=1&af_dp=scheme://path?b=2` becomes `scheme://path?b=2&a=1`.
     * Any other referrer is appended as a query to the web url.
     */
    private fun String.extractUrl(): String {
        return if (isAppsFlyerDeeplink()) {
            // Text before the first `af_dp`, without its trailing separator; for `a=1&af_dp=…`
            // this is `a=1`, and it is empty when the referrer starts with `af_dp=`.
            val deeplinkUrl = substringBefore("af_dp").removeSuffix("&")
            (if (deeplinkUrl.isEmpty()) removePrefix("af_dp=")
            else removePrefix("$deeplinkUrl&af_dp=") + "&" + deeplinkUrl)
                .replace("?", "&")
                .replaceFirst("&", "?")
        } else {
            "https://www.travel.example?$this"
        }
    }
}
