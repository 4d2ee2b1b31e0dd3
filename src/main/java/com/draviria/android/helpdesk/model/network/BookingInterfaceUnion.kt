/*
 * Models a booking as one of three shapes sharing a type-name string and an optional database id:
 * one way with a single trip, return with inbound and outbound trips, or multicity with a trip
 * list. Each trip has optional departure and arrival stops carrying only an optional city id.
 */
package com.draviria.android.helpdesk.model.network

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        BookingInterfaceUnion.BookingOneWay::class,
        BookingInterfaceUnion.BookingReturn::class,
        BookingInterfaceUnion.BookingMulticity::class
    ]
)
/**
 * Decoding the base type goes through BookingInterfaceUnionJsonAdapter, which picks a subclass
 * from __typename.
 */
@JsonClass(generateAdapter = true)
sealed class BookingInterfaceUnion(
    val __typename: String,
    val databaseId: Int?
) {
    @JsonClass(generateAdapter = true)
    class BookingOneWay(
        __typename: String,
        databaseId: Int?,
        val trip: Trip?
    ) : BookingInterfaceUnion(__typename, databaseId)

    @JsonClass(generateAdapter = true)
    class BookingReturn(
        __typename: String,
        databaseId: Int?,
        val inbound: Trip?,
        val outbound: Trip?
    ) : BookingInterfaceUnion(__typename, databaseId)

    @JsonClass(generateAdapter = true)
    class BookingMulticity(
        __typename: String,
        databaseId: Int?,
        val trips: List<Trip>?
    ) : BookingInterfaceUnion(__typename, databaseId)

    @JsonClass(generateAdapter = true)
    class Trip(
        val departure: RouteStop?,
        val arrival: RouteStop?
    )

    @JsonClass(generateAdapter = true)
    class RouteStop(
        val cityId: String?
    )
}
