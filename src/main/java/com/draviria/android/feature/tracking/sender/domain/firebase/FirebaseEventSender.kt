/*
 * Sends events to Firebase Analytics, gated by the user's tracking consent. The consent flow from
 * the privacy repository is collected eagerly in the app scope. Each non-null value reconfigures
 * Firebase collection and consent flags, and the latest value is kept in a StateFlow. send reads
 * that value synchronously, builds parameters with addProperties and logs under the action turned
 * into snake case. initialize and flush do nothing, so events go out as soon as send is called.
 */
package com.draviria.android.feature.tracking.sender.domain.firebase

import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.sender.domain.IEventSender
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.GlobalProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class FirebaseEventSender(
    private val firebaseAnalytics: FirebaseAnalytics,
    privacyRepository: IPrivacyRepository,
    appScope: CoroutineScope,
) : IEventSender {

    override val supportedDestinations: Set<Destination> = setOf(Destination.Firebase)

    /**
     * The eager start makes the consent side effects run from construction, even before any send;
     * until the first non-null value arrives, send sees the default UserTrackingConsent().
     */
    private val trackingConsent: StateFlow<UserTrackingConsent> = privacyRepository.userTrackingConsent
        .filterNotNull()
        .onEach { (performanceAndAnalytics, marketing) ->
            initializeFromConsent(
                isAnalyticsAllowed = performanceAndAnalytics,
                isMarketingAllowed = marketing,
            )
        }
        .stateIn(
            scope = appScope,
            started = SharingStarted.Eagerly,
            initialValue = UserTrackingConsent(),
        )

    override fun initialize(staticInfo: StaticInfo, enabledDestinations: Set<Destination>) {
        // Not needed
    }

    override suspend fun send(event: Event, globalProperties: GlobalProperties) {
        // Only the analytics flag gates logging; marketing consent alone turns collection on but
        // sends nothing from here.
        if (trackingConsent.value.performanceAndAnalytics) {
            val builder = ParametersBuilder()
            builder.addProperties(event)
            firebaseAnalytics.logEvent(event.firebaseName, builder.bundle)
        }
    }

    override suspend fun flush() {
        // Not needed
    }

    private val Event.firebaseName: String
        get() = this.action.toSnakeCase()

    private fun String.toSnakeCase(): String {
        return buildString {
            // Starting from a space means a leading capital gets no underscore and leading
            // whitespace is dropped.
            var lastChar = ' '

            // Underscores go at lower-to-upper and letter-digit boundaries, and one replaces each
            // whitespace run; e.g. "Click2Pay" gives click_2_pay and "Screen View" gives
            // screen_view.
            this@toSnakeCase.forEach { c ->
                when {
                    c.isUpperCase() && lastChar.isLowerCase() -> append('_')
                    c.isDigit() && !lastChar.isDigit() -> append('_')
                    !c.isDigit() && lastChar.isDigit() -> append('_')
                }

                if (c.isWhitespace()) {
                    if (!lastChar.isWhitespace()) {
                        append('_')
                    }
                } else {
                    append(c.lowercaseChar())
                }
                lastChar = c
            }

            // Drops one trailing underscore, such as one left by trailing whitespace, so "Open "
            // becomes open.
            if (lastOrNull() == '_') {
                deleteAt(lastIndex)
            }
        }
    }

    /**
     * Collection stays on if either kind is allowed; analytics storage follows the analytics flag,
     * while all three ad-related statuses follow the marketing flag.
     */
    private fun initializeFromConsent(isAnalyticsAllowed: Boolean, isMarketingAllowed: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(isAnalyticsAllowed || isMarketingAllowed)

        firebaseAnalytics.setConsent(
            ConsentBuilder().apply {
                analyticsStorage = if (isAnalyticsAllowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
                adStorage = if (isMarketingAllowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
                adUserData = if (isMarketingAllowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
                adPersonalization = if (isMarketingAllowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            }.asMap(),
        )
    }
}
