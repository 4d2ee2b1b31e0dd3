/*
 * Forwards log events to Firebase Analytics. A generic ILogEvent is converted into FirebaseEvents,
 * and each one either sets the user id or logs a named event with its properties packed into a
 * Bundle. initialize() must run before any send, because it creates the analytics instance that
 * every send uses.
 */
package com.evtevia.skypicker.logging.sender.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtevia.skypicker.logging.configuration.Configuration
import com.evtevia.skypicker.logging.configuration.DeviceInfo
import com.evtevia.skypicker.logging.configuration.UserInfo
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.event.sender.FirebaseEvent
import com.evtevia.skypicker.logging.sender.base.BaseEventSender
import com.evtevia.skypicker.logging.sender.base.SenderType
import timber.log.Timber

class FirebaseEventSender(
    context: Context,
    sessionId: String,
    configuration: Configuration,
    deviceInfo: DeviceInfo,
    userInfo: UserInfo): BaseEventSender<FirebaseEvent>(context, sessionId, configuration, deviceInfo, userInfo) {

    /**
     * Set only in initialize(); any send before that throws UninitializedPropertyAccessException.
     */
    private lateinit var analytics: FirebaseAnalytics

    override fun initialize() {
        Timber.d("initialize()")
        analytics = FirebaseAnalytics.getInstance(context)
    }

    override fun dispose() {
        Timber.d("dispose()")
    }

    override fun getType() = SenderType.FIREBASE

    override fun flush() {
        // intentionally empty
    }

    override fun send(event: FirebaseEvent) {
        Timber.d("send(): event: %s", event)
        when(event.type) {
            FirebaseEvent.Type.IDENTIFY -> analytics.setUserId(event.visitorId)
            // LOG passes the event name to logEvent, with its property map converted by
            // toBundle().
            FirebaseEvent.Type.LOG -> analytics.logEvent(event.name, event.properties.toBundle())
        }
    }

    override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        // One ILogEvent may yield several FirebaseEvents; each goes through send(FirebaseEvent) in
        // list order.
        event.toFirebaseEvent(eventCategory, eventName).forEach(::send)
    }

    private fun Map<String, Any>.toBundle(): Bundle {
        val result = Bundle()
        forEach {
            // Strings, including stringified values of unlisted types, keep only their first 100
            // characters; Int and Float widen to Long and Double. E.g. a Boolean true becomes the
            // string "true", and a 150-character string keeps 100.
            when (it.value) {
                is String -> result.putString(it.key, (it.value as String).take(100))
                is Int -> result.putLong(it.key, (it.value as Int).toLong())
                is Long -> result.putLong(it.key, it.value as Long)
                is Float -> result.putDouble(it.key, (it.value as Float).toDouble())
                is Double -> result.putDouble(it.key, it.value as Double)
                else -> result.putString(it.key, it.value.toString().take(100))
            }
        }
        return result
    }
}
