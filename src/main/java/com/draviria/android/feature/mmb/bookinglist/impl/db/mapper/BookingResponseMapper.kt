/*
 * Converts an Apollo BookingListQuery response into a flat list of BookingEntity rows for the
 * booking database. map unwraps the viewer as a user, then sends the future and past booking
 * connections through two parallel overload chains. In each chain, mapBookings filters edges,
 * mapNode builds the entity, and mapDisplayStatus, mapItinerary, mapType, mapOrigin and
 * mapDestination fill in its parts. Each step exists twice because the generated query gives
 * future and past bookings distinct node types, and the two chains differ only in the TripType
 * that mapNode stamps. The class keeps no state, so calls may run in any order.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.db.mapper

import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.graphql.plexus.network.type.BookingDisplayStatus
import com.draviria.android.feature.mmb.bookinglist.impl.network.plexus.BookingListQuery
import com.draviria.android.feature.mmb.bookinglist.impl.network.plexus.BookingListQuery.Data.Viewer.Companion.asUser
import com.draviria.android.feature.mmb.database.booking.BookingEntity
import com.draviria.android.shared.utils.datetime.fromEpochLocalMilliseconds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import timber.log.Timber

internal class BookingResponseMapper {

    /**
     * A null response, absent data or viewer, or a viewer that asUser does not resolve to a user
     * all yield an empty list rather than an error.
     */
    fun map(source: ApolloResponse<BookingListQuery.Data>?): List<BookingEntity> {
        val viewer = source?.data?.viewer ?: return emptyList()
        val userViewer = viewer.asUser() ?: return emptyList()

        // Future bookings come first, then past ones, with no merging of duplicate ids across the
        // two lists; for example, 2 future and 3 past nodes with ids give 5 entities in that
        // order.
        return mapBookings(userViewer.futureBookings) + mapBookings(userViewer.pastBookings)
    }

    /**
     * A null connection or null edges list becomes an empty list. Null edges and edges without a
     * node are skipped silently, while nodes that mapNode rejects are logged and dropped.
     */
    private fun mapBookings(
        source: BookingListQuery.Data.UserViewer.FutureBookings?
    ): List<BookingEntity> = source?.edges
        .orEmpty()
        .mapNotNull { it?.node }
        .mapNotNull { node ->
            val entity = mapNode(node)
            // mapNode returns null only when bookingId is missing, so this log marks a node
            // without an id.
            if (entity == null) {
                Timber.wtf("Failed to map node into BookingEntity: node = $node, source = $source")
            }

            entity
        }

    /**
     * Same filtering as the future overload, applied to the past-bookings connection type.
     */
    private fun mapBookings(
        source: BookingListQuery.Data.UserViewer.PastBookings?
    ): List<BookingEntity> = source?.edges
        .orEmpty()
        .mapNotNull { it?.node }
        .mapNotNull { node ->
            val entity = mapNode(node)
            if (entity == null) {
                Timber.wtf("Failed to map node into BookingEntity: node = $node, source = $source")
            }

            entity
        }

    /**
     * The elvis return inside the argument list exits before the entity is built, so a node
     * without bookingId gives null; a missing readOnly counts as false.
     */
    private fun mapNode(source: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node): BookingEntity? {
        return BookingEntity(
            id = source.bookingId ?: return null,
            reference = "",
            displayStatus = mapDisplayStatus(source),
            tripType = BookingEntity.TripType.Future,
            itinerary = mapItinerary(source.itinerary),
            isReadOnly = source.readOnly ?: false,
        )
    }

    /**
     * Identical to the future overload except that the entity is tagged TripType.Past.
     */
    private fun mapNode(source: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node): BookingEntity? {
        return BookingEntity(
            id = source.bookingId ?: return null,
            reference = "",
            displayStatus = mapDisplayStatus(source),
            tripType = BookingEntity.TripType.Past,
            itinerary = mapItinerary(source.itinerary),
            isReadOnly = source.readOnly ?: false,
        )
    }

    /**
     * Each listed server status maps one to one; a null status or any value not listed, such as
     * one the server adds later, becomes Unknown.
     */
    private fun mapDisplayStatus(source: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node) =
        when (source.displayStatus) {
            BookingDisplayStatus.CANCELLED -> BookingEntity.DisplayStatus.Cancelled
            BookingDisplayStatus.CHANGE_IN_PROGRESS -> BookingEntity.DisplayStatus.ChangeInProgress
            BookingDisplayStatus.CONFIRMED -> BookingEntity.DisplayStatus.Confirmed
            BookingDisplayStatus.LOCKED -> BookingEntity.DisplayStatus.Locked
            BookingDisplayStatus.NOT_BOOKED -> BookingEntity.DisplayStatus.NotBooked
            BookingDisplayStatus.PROCESSING -> BookingEntity.DisplayStatus.Processing
            BookingDisplayStatus.REFUNDED -> BookingEntity.DisplayStatus.Refunded
            BookingDisplayStatus.REFUNDING -> BookingEntity.DisplayStatus.Refunding
            BookingDisplayStatus.TRAVELED -> BookingEntity.DisplayStatus.Traveled
            else -> BookingEntity.DisplayStatus.Unknown
        }

    /**
     * Same status table as the future overload, kept in step with it.
     */
    private fun mapDisplayStatus(source: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node) =
        when (source.displayStatus) {
            BookingDisplayStatus.CANCELLED -> BookingEntity.DisplayStatus.Cancelled
            BookingDisplayStatus.CHANGE_IN_PROGRESS -> BookingEntity.DisplayStatus.ChangeInProgress
            BookingDisplayStatus.CONFIRMED -> BookingEntity.DisplayStatus.Confirmed
            BookingDisplayStatus.LOCKED -> BookingEntity.DisplayStatus.Locked
            BookingDisplayStatus.NOT_BOOKED -> BookingEntity.DisplayStatus.NotBooked
            BookingDisplayStatus.PROCESSING -> BookingEntity.DisplayStatus.Processing
            BookingDisplayStatus.REFUNDED -> BookingEntity.DisplayStatus.Refunded
            BookingDisplayStatus.REFUNDING -> BookingEntity.DisplayStatus.Refunding
            BookingDisplayStatus.TRAVELED -> BookingEntity.DisplayStatus.Traveled
            else -> BookingEntity.DisplayStatus.Unknown
        }

    /**
     * A missing itinerary or date falls back to time zero, and for the UTC fields
     * Instant.fromEpochSeconds(0) is 1970-01-01T00:00Z. The UTC value passes through
     * toEpochSecond, so any fraction of a second is dropped, and the local value is converted from
     * a java.time LocalDateTime to the kotlinx type.
     */
    private fun mapItinerary(source: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary?) =
        BookingEntity.Itinerary(
            departureDateUtc = Instant.fromEpochSeconds(source?.departureDate?.utc?.toEpochSecond() ?: 0),
            departureDateLocal = source?.departureDate?.local?.toLocalDateTime()?.toKotlinLocalDateTime()
                ?: LocalDateTime.fromEpochLocalMilliseconds(0),
            returnDateUtc = Instant.fromEpochSeconds(source?.returnDate?.utc?.toEpochSecond() ?: 0),
            returnDateLocal = source?.returnDate?.local?.toLocalDateTime()?.toKotlinLocalDateTime()
                ?: LocalDateTime.fromEpochLocalMilliseconds(0),
            type = mapType(source),
            origin = mapOrigin(source),
            destination = mapDestination(source)
        )

    /**
     * Same date fallbacks and conversions as the future overload.
     */
    private fun mapItinerary(source: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary?) =
        BookingEntity.Itinerary(
            departureDateUtc = Instant.fromEpochSeconds(source?.departureDate?.utc?.toEpochSecond() ?: 0),
            departureDateLocal = source?.departureDate?.local?.toLocalDateTime()?.toKotlinLocalDateTime()
                ?: LocalDateTime.fromEpochLocalMilliseconds(0),
            returnDateUtc = Instant.fromEpochSeconds(source?.returnDate?.utc?.toEpochSecond() ?: 0),
            returnDateLocal = source?.returnDate?.local?.toLocalDateTime()?.toKotlinLocalDateTime()
                ?: LocalDateTime.fromEpochLocalMilliseconds(0),
            type = mapType(source),
            origin = mapOrigin(source),
            destination = mapDestination(source)
        )

    /**
     * A null itinerary or null typename returns the fallback early. Otherwise the GraphQL typename
     * string picks the type, and any typename not listed also yields the fallback, which is Return
     * unless a caller passes another.
     */
    private fun mapType(
        source: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary?,
        fallback: BookingEntity.Itinerary.Type = BookingEntity.Itinerary.Type.Return
    ): BookingEntity.Itinerary.Type {
        return when (source?.__typename ?: return fallback) {
            "ItineraryOneWay" -> BookingEntity.Itinerary.Type.OneWay
            "ItineraryReturn" -> BookingEntity.Itinerary.Type.Return
            "ItineraryNomad" -> BookingEntity.Itinerary.Type.Nomad
            "ItineraryMulticity" -> BookingEntity.Itinerary.Type.MultiCity
            else -> fallback
        }
    }

    /**
     * Same typename table and Return fallback as the future overload.
     */
    private fun mapType(
        source: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary?,
        fallback: BookingEntity.Itinerary.Type = BookingEntity.Itinerary.Type.Return
    ): BookingEntity.Itinerary.Type {
        return when (source?.__typename ?: return fallback) {
            "ItineraryOneWay" -> BookingEntity.Itinerary.Type.OneWay
            "ItineraryReturn" -> BookingEntity.Itinerary.Type.Return
            "ItineraryNomad" -> BookingEntity.Itinerary.Type.Nomad
            "ItineraryMulticity" -> BookingEntity.Itinerary.Type.MultiCity
            else -> fallback
        }
    }

    /**
     * Absent origin or city fields fall back to the defaults shown, and no photo URL is passed, so
     * the Place constructor's own default applies.
     */
    private fun mapOrigin(source: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary?) =
        BookingEntity.Itinerary.Place(
            iataCode = source?.origin?.city?.code ?: "",
            cityName = source?.origin?.city?.name ?: ""
        )

    /**
     * Same origin mapping as the future overload.
     */
    private fun mapOrigin(source: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary?) =
        BookingEntity.Itinerary.Place(
            iataCode = source?.origin?.city?.code ?: "",
            cityName = source?.origin?.city?.name ?: ""
        )

    /**
     * Only the destination carries cityPhotoUrl, which stays null when the city, its photo or the
     * url is missing.
     */
    private fun mapDestination(source: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary?) =
        BookingEntity.Itinerary.Place(
            iataCode = source?.destination?.city?.code ?: "",
            cityName = source?.destination?.city?.name ?: "",
            cityPhotoUrl = source?.destination?.city?.photo?.url
        )

    /**
     * Same destination mapping as the future overload, including the nullable photo URL.
     */
    private fun mapDestination(source: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary?) =
        BookingEntity.Itinerary.Place(
            iataCode = source?.destination?.city?.code ?: "",
            cityName = source?.destination?.city?.name ?: "",
            cityPhotoUrl = source?.destination?.city?.photo?.url
        )
}
