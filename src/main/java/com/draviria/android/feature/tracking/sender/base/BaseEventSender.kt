/*
 * Gives every classic sender a shared store of context infos and a shared gate for incoming
 * events. The IEventSender setters fill eight lateinit fields, and subclasses read them through
 * read-only getters. An incoming ILogEvent is checked against Configuration using this sender's
 * senderType and the event's runtime class. Only an event that is enabled and has a non-empty
 * configured name reaches the subclass's category-and-name send. The setters must run before a
 * subclass reads an info.
 */
package com.draviria.android.feature.tracking.sender.base

import android.content.Context
import com.draviria.android.feature.tracking.collector.domain.info.AccountInfo
import com.draviria.android.feature.tracking.collector.domain.info.AttributionInfo
import com.draviria.android.feature.tracking.collector.domain.info.BookingInfo
import com.draviria.android.feature.tracking.collector.domain.info.LocaleInfo
import com.draviria.android.feature.tracking.collector.domain.info.NetworkInfo
import com.draviria.android.feature.tracking.collector.domain.info.PermissionInfo
import com.draviria.android.feature.tracking.collector.domain.info.RemoteConfigInfo
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.base.ISenderEvent

/**
 * Common base for the classic senders. It holds the infos EventSender sets, and filters each event
 * through Configuration before the subclass sends it.
 */
abstract class BaseEventSender<T : ISenderEvent>(
    protected val context: Context,
    protected val configuration: Configuration,
) : IEventSender {

    /**
     * Reading any of these before its setter has run throws UninitializedPropertyAccessException,
     * so a subclass must not touch an info during construction.
     */
    private lateinit var currentAccountInfo: AccountInfo
    private lateinit var currentAttributionInfo: AttributionInfo
    private lateinit var currentBookingInfo: BookingInfo
    private lateinit var currentLocaleInfo: LocaleInfo
    private lateinit var currentNetworkInfo: NetworkInfo
    private lateinit var currentPermissionInfo: PermissionInfo
    private lateinit var currentRemoteConfigInfo: RemoteConfigInfo
    private lateinit var currentStaticInfo: StaticInfo

    /**
     * Each getter returns whatever the latest setter call stored, so a subclass reading an info at
     * send time sees the newest value.
     */
    protected val accountInfo: AccountInfo get() = currentAccountInfo
    protected val attributionInfo: AttributionInfo get() = currentAttributionInfo
    protected val bookingInfo: BookingInfo get() = currentBookingInfo
    protected val localeInfo: LocaleInfo get() = currentLocaleInfo
    protected val networkInfo: NetworkInfo get() = currentNetworkInfo
    protected val permissionInfo: PermissionInfo get() = currentPermissionInfo
    protected val remoteConfigInfo: RemoteConfigInfo get() = currentRemoteConfigInfo
    protected val staticInfo: StaticInfo get() = currentStaticInfo

    /**
     * This key picks this sender's entry in the configuration's per-sender enable lookup in send.
     */
    protected abstract val senderType: SenderType

    /**
     * Each setter overwrites the previous info outright; nothing is merged with the old value.
     */
    override fun setAccountInfo(accountInfo: AccountInfo) {
        currentAccountInfo = accountInfo
    }

    override fun setAttributionInfo(attributionInfo: AttributionInfo) {
        currentAttributionInfo = attributionInfo
    }

    override fun setBookingInfo(bookingInfo: BookingInfo) {
        currentBookingInfo = bookingInfo
    }

    override fun setLocaleInfo(localeInfo: LocaleInfo) {
        currentLocaleInfo = localeInfo
    }

    override fun setNetworkInfo(networkInfo: NetworkInfo) {
        currentNetworkInfo = networkInfo
    }

    override fun setPermissionInfo(permissionInfo: PermissionInfo) {
        currentPermissionInfo = permissionInfo
    }

    override fun setRemoteConfigInfo(remoteConfigInfo: RemoteConfigInfo) {
        currentRemoteConfigInfo = remoteConfigInfo
    }

    override fun setStaticInfo(staticInfo: StaticInfo) {
        currentStaticInfo = staticInfo
    }

    override fun send(event: ILogEvent) {
        // The lookups are keyed by the event's concrete runtime class, not by ILogEvent, so every
        // event class needs its own configuration entry.
        val eventClass = event.javaClass
        // Events disabled for this sender, and events with no configured name, are dropped.
        if (!configuration.isEventEnabled(senderType, eventClass)) {
            return
        }
        val eventName = configuration.getEventName(eventClass)
        if (eventName.isEmpty()) {
            return
        }
        // The category is looked up only after both checks pass. The abstract send therefore never
        // sees a disabled or unnamed event.
        send(configuration.getEventCategory(eventClass), eventName, event)
    }

    protected abstract fun send(event: T)

    /**
     * Called only for enabled events, with the configured category and name.
     */
    protected abstract fun send(eventCategory: String, eventName: String, event: ILogEvent)
}
