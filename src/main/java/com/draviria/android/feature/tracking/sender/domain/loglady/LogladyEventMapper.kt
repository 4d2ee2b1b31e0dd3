/*
 * Converts tracked events into stored entities, and stored entities into one JSON batch request
 * body. toEventEntity keeps only destinations that the event requests and that are enabled, maps
 * them to storage destinations and serializes the properties together with the global properties
 * into a JSON string. toBatchRequestBody later turns a list of entities into a single string.
 * Moshi writes the fixed fields of each event and of the request, and the already serialized
 * properties and the events array are spliced in as raw text.
 */
package com.draviria.android.feature.tracking.sender.domain.loglady

import com.draviria.android.feature.tracking.database.events.EventDestination
import com.draviria.android.feature.tracking.database.events.EventEntity
import com.draviria.android.feature.tracking.sender.network.LogladyBatchRequest
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.GlobalProperties
import com.draviria.mobile.events.common.serialization.EventJsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

class LogladyEventMapper(moshi: Moshi) {

    private val eventJsonSerializer = EventJsonSerializer()
    private val requestAdapter: JsonAdapter<LogladyBatchRequest> = moshi.adapter(LogladyBatchRequest::class.java)
    private val eventAdapter: JsonAdapter<LogladyBatchRequest.Event> = moshi.adapter(LogladyBatchRequest.Event::class.java)

    @OptIn(InternalSerializationApi::class)
    fun toEventEntity(
        event: Event,
        globalProperties: GlobalProperties,
        enabledDestinations: Set<Destination>,
    ): EventEntity {
        // Destinations follow the event's own list; enabledDestinations only filters it, so an
        // event with none enabled is stored with an empty set.
        val destinations = event.destinations.filter { it in enabledDestinations }

        @Suppress("UNCHECKED_CAST")
        val serializer = event::class.serializer() as KSerializer<Event>

        return EventEntity(
            createdAt = Clock.System.now(),
            destinations = destinations
                .mapNotNull { toEventDestination(it) }
                .toSet(),
            module = event.module,
            category = event.category,
            action = event.action,
            properties = eventJsonSerializer.serialize(event, serializer, globalProperties),
        )
    }

    /**
     * Bigquery and Firebase have no stored counterpart and are dropped; the when must list every
     * Destination, so a new value needs a case here.
     */
    private fun toEventDestination(destination: Destination): EventDestination? {
        return when (destination) {
            Destination.Datadog -> EventDestination.Datadog
            Destination.Exponea -> EventDestination.Exponea
            Destination.Logmole -> EventDestination.Logmole
            // No matching event destination
            Destination.Bigquery,
            Destination.Firebase,
            -> null
        }
    }

    fun toBatchRequestBody(
        eventEntities: List<EventEntity>,
        exponeaCustomerCookie: String,
        sentAt: Instant,
    ): String {
        // Each entity becomes a JSON object string; an empty list yields "[]".
        val eventsArrayText = eventEntities
            .map { toBatchRequestEventBody(it, sentAt) }
            .joinToString(prefix = "[", postfix = "]", separator = ",")

        val request = LogladyBatchRequest(LogladyBatchRequest.Global(exponeaCookie = exponeaCustomerCookie))
        // Appends the events array as the last field of the request object
        return buildString {
            append(requestAdapter.toJson(request))
            // Inserting before the last '}' puts the array inside the outer object, e.g. {...}
            // becomes {...,"events":[e1,e2]}.
            insert(indexOfLast { char -> char == '}' }, ",\"events\":$eventsArrayText")
        }
    }

    private fun toBatchRequestEventBody(eventEntity: EventEntity, sentAt: Instant): String {
        val destinations = eventEntity.destinations
            .map { toDestinationString(it) }

        // Destinations are sent as a map of name to true, e.g. Datadog and Logmole become
        // {"datadog":true,"logmole":true}; timestamps are the ISO-8601 strings of the Instants.
        val eventBody = LogladyBatchRequest.Event(
            timestamp = eventEntity.createdAt.toString(),
            sentTimestamp = sentAt.toString(),
            destinations = destinations.associateBy({ it }, { true }),
            module = eventEntity.module,
            category = eventEntity.category,
            action = eventEntity.action,
        )
        // Appends the already serialized properties as the last field of the event object
        return buildString {
            append(eventAdapter.toJson(eventBody))
            // Properties are inserted verbatim, so they must already be a valid JSON value.
            insert(indexOfLast { it == '}' }, ",\"props\":${eventEntity.properties}")
        }
    }

    /**
     * Gives the wire name of each stored destination, including ones toEventDestination never
     * produces.
     */
    private fun toDestinationString(destination: EventDestination): String {
        return when (destination) {
            EventDestination.Datadog -> "datadog"
            EventDestination.Exponea -> "mobile-exponea"
            EventDestination.Logz -> "logz"
            EventDestination.Facebook -> "facebook"
            EventDestination.Firebase -> "firebase"
            EventDestination.Logmole -> "logmole"
        }
    }
}
