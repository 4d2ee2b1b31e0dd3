package com.draviria.android.feature.tracking.sender.domain

import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.GlobalProperties

/**
 * A sender of unified events. UnifiedEventSender hands it the events bound for one of its
 * destinations.
 */
interface IEventSender {

    val supportedDestinations: Set<Destination>

    fun initialize(staticInfo: StaticInfo, enabledDestinations: Set<Destination>)

    suspend fun send(event: Event, globalProperties: GlobalProperties)

    suspend fun flush()
}
