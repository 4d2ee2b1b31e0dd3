/*
 * Sends tracking events to Firebase Analytics while performance and analytics consent is granted.
 * Consent is collected eagerly in the app scope into a state flow and read on every send. Unlike
 * the Facebook sender, consent changes do not reconfigure the SDK. initialize() must run before
 * any event passes the consent check, since the analytics instance is only assigned there.
 */
package com.draviria.android.feature.tracking.sender.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.sender.FirebaseEvent
import com.draviria.android.feature.tracking.sender.base.BaseEventSender
import com.draviria.android.feature.tracking.sender.base.SenderType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

/**
 * Firebase Analytics event sender.
 */
internal class FirebaseEventSender(
    context: Context,
    configuration: Configuration,
    privacyRepository: IPrivacyRepository,
    appScope: CoroutineScope
) : BaseEventSender<FirebaseEvent>(
    context = context,
    configuration = configuration
) {
    /**
     * Reading this before initialize() throws UninitializedPropertyAccessException; send() reaches
     * it only after the consent check.
     */
    private lateinit var analytics: FirebaseAnalytics

    override val senderType = SenderType.FIREBASE

    /**
     * Holds the default consent until the repository emits a non-null value; null emissions are
     * skipped rather than resetting it.
     */
    private val trackingConsent: StateFlow<UserTrackingConsent> = privacyRepository.userTrackingConsent
        .filterNotNull()
        .stateIn(
            scope = appScope,
            initialValue = UserTrackingConsent(),
            started = SharingStarted.Eagerly
        )

    override fun initialize() {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    override fun flush() {
        // Nothing to do
    }

    override fun send(event: FirebaseEvent) {
        if (!trackingConsent.value.performanceAndAnalytics) return

        Timber.v("send(): event: %s", event)

        when (event.type) {
            FirebaseEvent.Type.LOG -> {
                analytics.logEvent(event.name, event.properties.toBundle())
            }

            FirebaseEvent.Type.IDENTIFY -> {
                analytics.setUserId(event.visitorId)
            }
        }
    }

    override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        // Each converted event is checked against consent separately.
        event.toFirebaseEvent(eventCategory, eventName).forEach { send(it) }
    }

    /**
     * Converts event properties into Bundle values. Strings, and any other type through
     * toString(), are cut to 100 characters. Int widens to Long and Float to Double. For example,
     * 5 becomes 5L, 1.5f becomes 1.5 and true is stored as the string "true".
     */
    private fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()

        forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value.take(100))
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString().take(100))
            }
        }
        return bundle
    }
}
