/*
 * Resolves a Firebase dynamic link carried by a launch intent into a navigable. It awaits the
 * link, then records the install and open events from the link's affiliate and marketing
 * parameters, and then parses the URL with the full processor set. The flag in DeeplinkPreferences
 * limits the install event to a single send.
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
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

internal class EvaluateFirebaseDeeplinkUseCase(
    private val deeplinkPreferences: DeeplinkPreferences,
    private val parseDeeplinkUseCase: IParseDeeplinkUseCase,
    private val targetParametersFactory: TargetParametersFactory,
    private val eventTracker: DeeplinkEventTracker,
    private val playServicesChecker: PlayServicesChecker,
) {

    /**
     * Null when Play services are missing or the intent holds no dynamic link. The install event
     * is sent once, shared with the install referrer through the same flag.
     */
    suspend operator fun invoke(intent: Intent): ActivityNavigable? {
        // Checked first, because dynamic links rely on Play services; without them nothing else
        // runs.
        if (!playServicesChecker.isPlayServicesAvailable) return null
        // await suspends until the lookup finishes, and a failed lookup throws out of invoke.
        val data = Firebase.dynamicLinks.getDynamicLink(intent).await() ?: return null
        // A missing link, or one that isn't http or https, ends the call with null before any
        // tracking.
        val url = data.link?.toString()?.toHttpUrlOrNull() ?: return null
        Timber.d("invoke(): url: %s", url)

        val affilParameters = url.toAffilParameters()
        val marketingParameters = url.toMarketingParameters()
        // The flag is set only after the event call returns. If that call throws, the flag stays
        // unset and the install event is tried again next time.
        if (!deeplinkPreferences.isAppInstallTracked) {
            eventTracker.onAppInstall(affilParameters, marketingParameters, data.clickTimestamp)
            deeplinkPreferences.isAppInstallTracked = true
        }
        // Sent for every resolved link, whether or not it was the install.
        eventTracker.onAppOpenedFromDeeplink(
            affilParameters,
            marketingParameters,
            targetParametersFactory.create(url),
            url.toPartner(),
        )
        // The parse result, null included, is returned unchanged.
        return parseDeeplinkUseCase(url, IParseDeeplinkUseCase.ComponentsSet.DefaultOrder)
    }
}
