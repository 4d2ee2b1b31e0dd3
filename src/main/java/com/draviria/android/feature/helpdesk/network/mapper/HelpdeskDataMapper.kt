/*
 * Converts the requests query's data into the HelpdeskDataResult returned by
 * HelpdeskRemoteDataSource. The requests union decides the kind of result, and for the success
 * member each request node is flattened into a ConversationSummary with its booking, messages,
 * state and topics.
 */
package com.draviria.android.feature.helpdesk.network.mapper

import com.draviria.android.feature.helpdesk.domain.model.HelpdeskData
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskDataResult
import com.draviria.android.feature.helpdesk.network.help.RequestsQuery
import com.draviria.android.feature.helpdesk.network.help.RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node
import kotlinx.datetime.Instant

/**
 * The requests answer as the helpdesk's data: the conversations (entries without a node left out)
 * or the error the server gave instead.
 */
class HelpdeskDataMapper {

    /**
     * The when on the requests union picks the result: the success member gives Valid, and the
     * unauthorized and not-found members give their own errors. Null data, null requests or any
     * other member fall to OtherError; for example, data = null gives OtherError.
     */
    fun from(data: RequestsQuery.Data?): HelpdeskDataResult = when (val requests = data?.requests) {
        is RequestsQuery.Data.RequestsResponseRequests -> HelpdeskDataResult.Valid(
            HelpdeskData(
                hasUnreadMessages = requests.hasUnreadMessages,
                numberOfUnreadMessages = requests.numberOfUnreadMessages,
                conversationSummaries = requests.requests?.edges.orEmpty().mapNotNull { it?.node?.toSummary() },
            )
        )
        is RequestsQuery.Data.UnauthorizedErrorRequests -> HelpdeskDataResult.UnauthorizedError
        is RequestsQuery.Data.NotFoundErrorRequests -> HelpdeskDataResult.NotFoundError
        else -> HelpdeskDataResult.OtherError
    }

    /**
     * Booking, subtopic and topic are kept only when they are the expected union member; any other
     * member becomes null. Null message edges and nodes are dropped. createdAt is multiplied by
     * 1000 and cut to a Long, so 2.5 gives 2500 ms and any part of a millisecond is lost.
     */
    private fun Node.toSummary() = HelpdeskData.ConversationSummary(
        booking = (booking as? Node.BookingBooking)?.let {
            // Arrival keeps only the stop name, and departure keeps the name and time; a missing
            // stop stays null.
            HelpdeskData.ConversationSummary.Booking(
                arrival = it.arrival?.let { arrival -> HelpdeskData.ConversationSummary.Booking.Arrival(arrival.name) },
                departure = it.departure?.let { departure -> HelpdeskData.ConversationSummary.Booking.Departure(departure.name, departure.time) },
            )
        },
        hasUnreadMessages = hasUnreadMessages,
        id = id,
        messages = messages?.edges.orEmpty().mapNotNull { edge ->
            // createdAt comes in seconds since the epoch.
            edge?.node?.let { HelpdeskData.ConversationSummary.Message(it.content, it.createdAt?.let { seconds -> Instant.fromEpochMilliseconds((seconds * 1000).toLong()) }, it.id) }
        },
        numberOfUnreadMessages = numberOfUnreadMessages,
        state = state?.let { HelpdeskData.ConversationSummary.State(it.additionalInfo) },
        subtopic = (subtopic as? Node.RequestTopicSubtopic)?.name,
        topic = (topic as? Node.RequestTopicTopic)?.name,
    )
}
