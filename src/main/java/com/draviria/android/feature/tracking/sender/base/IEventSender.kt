package com.draviria.android.feature.tracking.sender.base

import com.draviria.android.feature.tracking.collector.domain.info.AccountInfo
import com.draviria.android.feature.tracking.collector.domain.info.AttributionInfo
import com.draviria.android.feature.tracking.collector.domain.info.BookingInfo
import com.draviria.android.feature.tracking.collector.domain.info.LocaleInfo
import com.draviria.android.feature.tracking.collector.domain.info.NetworkInfo
import com.draviria.android.feature.tracking.collector.domain.info.PermissionInfo
import com.draviria.android.feature.tracking.collector.domain.info.RemoteConfigInfo
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.event.base.ILogEvent

/**
 * A classic sender. EventSender sets every info before initialize(), and again when it changes.
 */
interface IEventSender {

    fun setAccountInfo(accountInfo: AccountInfo)

    fun setAttributionInfo(attributionInfo: AttributionInfo)

    fun setBookingInfo(bookingInfo: BookingInfo)

    fun setLocaleInfo(localeInfo: LocaleInfo)

    fun setNetworkInfo(networkInfo: NetworkInfo)

    fun setPermissionInfo(permissionInfo: PermissionInfo)

    fun setRemoteConfigInfo(remoteConfigInfo: RemoteConfigInfo)

    fun setStaticInfo(staticInfo: StaticInfo)

    fun initialize()

    fun send(event: ILogEvent)

    fun flush()
}

/**
 * A sender that stores events and uploads them in batches; flushBatch returns once the stored
 * events are uploaded.
 */
interface IBatchEventSender : IEventSender {

    suspend fun flushBatch()
}
