/*
 * Routes each logged event to a list of senders behind one lock, and queues events that arrive
 * before setup. defaultInitialize loads the configuration and builds five senders that share one
 * session id. It then flushes and disposes any earlier senders, replays the queued events in
 * arrival order and only then marks sending as initialized. Before that point sendEvent only
 * queues; afterwards it passes each event to every registered sender in registration order. The
 * nested synchronized calls are fine because JVM monitors are reentrant.
 */
package com.evtevia.skypicker.logging.sender

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evtevia.skypicker.logging.configuration.Configuration
import com.evtevia.skypicker.logging.configuration.DeviceInfo
import com.evtevia.skypicker.logging.configuration.UserInfo
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.helper.RealmHelper
import com.evtevia.skypicker.logging.sender.base.IEventSender
import com.evtevia.skypicker.logging.sender.base.SenderType
import com.evtevia.skypicker.logging.sender.exponea.ExponeaEventSender
import com.evtevia.skypicker.logging.sender.facebook.FacebookEventSender
import com.evtevia.skypicker.logging.sender.firebase.FirebaseEventSender
import com.evtevia.skypicker.logging.sender.loglady.LogladyEventSender
import com.evtevia.skypicker.logging.sender.logmole.LogmoleEventSender

import okhttp3.OkHttpClient

import timber.log.Timber

import java.util.UUID

object EventSender {
    private var userInfo: UserInfo? = null

    /**
     * Created once when the object is first used, so senders built by repeated defaultInitialize
     * calls keep the same session id for the life of the process.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val eventSenders: MutableList<IEventSender> = mutableListOf()
    /**
     * Holds events sent before initialization; it is emptied when defaultInitialize replays them.
     */
    private val preInitEvents: MutableList<ILogEvent> = mutableListOf()

    private var isEventSendingInitialized = false

    /**
     * A non-null user is pushed to the senders registered now; a null user is only stored and
     * reaches no sender.
     */
    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
        if (userInfo != null) {
            synchronized(this) {
                eventSenders.forEach { it.setUserInfo(userInfo) }
            }
        }
    }

    fun defaultInitialize(
        context: Context,
        crashlytics: FirebaseCrashlytics?,
        deviceInfo: DeviceInfo,
        userInfo: UserInfo,
        abTestsConfiguration: String,
        featureFlagConfiguration: String,
        enabledSenders: List<SenderType>,
        isDebugBuild: Boolean,
        isInternalBuild: Boolean,
        isReleaseBuild: Boolean,
        client: OkHttpClient?,
    ): EventSender {
        Timber.d("defaultInitialize()")
        val realm = RealmHelper()

        val configuration = Configuration.loadConfiguration(
            context, crashlytics, enabledSenders,
            isDebugBuild, isInternalBuild, isReleaseBuild
        )

        val exponeaEventSender = ExponeaEventSender(context, sessionId, configuration, deviceInfo, userInfo)
        val facebookEventSender = FacebookEventSender(context, crashlytics, sessionId, configuration,deviceInfo, userInfo)
        val firebaseEventSender = FirebaseEventSender(context, sessionId, configuration, deviceInfo, userInfo)
        val logmoleEventSender = LogmoleEventSender(
            context, realm, client, sessionId, configuration,
            deviceInfo, userInfo, abTestsConfiguration, featureFlagConfiguration
        )
        val logladyEventSender = LogladyEventSender(
            context, realm, client, sessionId, configuration,
            deviceInfo, userInfo, abTestsConfiguration, featureFlagConfiguration
        )

        // Swapping senders, replaying the queue and setting the flag all happen in one locked
        // block. A concurrent sendEvent therefore either queues before the replay or goes straight
        // to the new senders, and is never lost in between.
        synchronized(this) {
            clearEventSenders()
            addEventSender(exponeaEventSender)
            addEventSender(facebookEventSender)
            addEventSender(firebaseEventSender)
            addEventSender(logmoleEventSender)
            addEventSender(logladyEventSender)

            flushPreInitEvents()

            isEventSendingInitialized = true
        }
        return this
    }

    /**
     * initialize runs before the sender joins the list, so send and flush never reach a sender
     * that has not been set up.
     */
    fun addEventSender(sender: IEventSender) {
        synchronized(this) {
            sender.initialize()
            eventSenders.add(sender)
        }
    }

    /**
     * Old senders are flushed before dispose so their pending data gets a final upload attempt;
     * with an empty list this does nothing.
     */
    fun clearEventSenders() {
        synchronized(this) {
            flushEventSenders()
            disposeEventSenders()
            eventSenders.clear()
        }
    }

    /**
     * Nothing here resets the flag, so after the first defaultInitialize events go out at once
     * instead of being queued.
     */
    fun sendEvent(event: ILogEvent) {
        Timber.d("sendEvent(): event: %s", event)
        synchronized(this) {
            if (isEventSendingInitialized) {
                sendEventInternal(event)
            } else {
                preInitEvents.add(event)
            }
        }
    }

    fun flushEventSenders() {
        Timber.d("flushEventSenders()")
        synchronized(this) {
            eventSenders.forEach { eventSender -> eventSender.flush() }
        }
    }

    private fun sendEventInternal(event: ILogEvent) {
        synchronized(this) {
            eventSenders.forEach { eventSender -> eventSender.send(event) }
        }
    }

    /**
     * Replays queued events in the order they were sent, then asks every sender to flush them.
     */
    private fun flushPreInitEvents() {
        synchronized(this) {
            preInitEvents.forEach { event -> sendEventInternal(event) }
            preInitEvents.clear()
            flushEventSenders()
        }
    }

    private fun disposeEventSenders() {
        synchronized(this) {
            eventSenders.forEach { eventSender -> eventSender.dispose() }
        }
    }
}
