/*
 * Saves unified events to a local database and uploads them to Loglady in batches. send maps each
 * event, together with its global properties and the enabled destinations from initialize, into an
 * entity and inserts it on the IO dispatcher. flush repeatedly takes the oldest stored entities,
 * uploads them as one JSON body and deletes them. Only events whose destinations overlap the
 * supported set are routed here by UnifiedEventSender.
 */
package com.draviria.android.feature.tracking.sender.domain.loglady

import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.database.events.EventsDao
import com.draviria.android.feature.tracking.sender.domain.IEventSender
import com.draviria.android.feature.tracking.sender.network.LogladyRequestService
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.GlobalProperties
import com.exponea.sdk.Exponea
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Stores unified events and uploads the stored ones to Loglady in batches, which forwards each to
 * its destinations.
 */
internal class LogladyEventSender(
    private val eventMapper: LogladyEventMapper,
    private val requestService: LogladyRequestService,
    private val eventsDao: EventsDao,
    private val dispatchers: Dispatchers,
) : IEventSender {

    override val supportedDestinations: Set<Destination> =
        setOf(Destination.Bigquery, Destination.Datadog, Destination.Exponea, Destination.Logmole)

    /**
     * This stays empty until initialize runs, so an event mapped before then carries no enabled
     * destinations.
     */
    private var enabledDestinations: Set<Destination> = emptySet()

    override fun initialize(staticInfo: StaticInfo, enabledDestinations: Set<Destination>) {
        this.enabledDestinations = enabledDestinations
    }

    override suspend fun send(event: Event, globalProperties: GlobalProperties) {
        // Mapping happens on the caller's context; only the database insert moves to the IO
        // dispatcher.
        val entity = eventMapper.toEventEntity(event, globalProperties, enabledDestinations)
        withContext(dispatchers.io) {
            eventsDao.insert(entity)
        }
    }

    /**
     * Uploads every stored event, BATCH_SIZE at a time; a batch is deleted once the server took
     * it, and a failed upload keeps the rest for the next flush.
     */
    override suspend fun flush() {
        withContext(dispatchers.io) {
            do {
                // The loop stops either on an empty fetch or after a short batch. With 120 stored
                // events it uploads 50, 50, then 20 and stops. With exactly 100 it uploads 50 and
                // 50, and the third fetch is empty.
                val entities = eventsDao.getOldest(BATCH_SIZE)
                if (entities.isEmpty()) break
                // Each batch is stamped with its own current time and the Exponea customer cookie
                // as read at that moment.
                val body = eventMapper.toBatchRequestBody(entities, Exponea.customerCookie ?: "", Clock.System.now())
                requestService.uploadBatch(body.toRequestBody(JSON))
                // Deletion follows a successful upload. If uploadBatch throws, the exception
                // leaves flush and this batch stays stored.
                eventsDao.delete(entities)
            } while (entities.size == BATCH_SIZE)
        }
    }

    private companion object {
        const val BATCH_SIZE = 50
        val JSON = "application/json".toMediaType()
    }
}
