/*
 * Checks ItineraryMapper against bookings built from reflective proxies of the stored-model
 * interfaces, so each case sets only the getters it needs. A booking holds one flight whose route
 * list is the given routes. Each route carries a sector index, an optional combination id and
 * hiding reason, and a return flag. The tests cover how the trip type follows from sectors and the
 * return flag, how a hiding reason flags its neighbours, and which bookings throw
 * ItineraryMappingException.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl

import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.exception.ItineraryMappingException
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Itinerary
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.ItineraryMapper
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.ICarrier
import com.draviria.android.feature.realm.api.domain.deprecated.IDepartureArrival
import com.draviria.android.feature.realm.api.domain.deprecated.IFlight
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

/** The booking detail's itinerary as mapped from a stored booking: trip type, hidden cities, and what it refuses. */
class ItineraryMapperRulesTest {

    /** A stored model answering [values] by getter name, and false, 0 or null otherwise. */
    private inline fun <reified T> stored(vararg values: Pair<String, Any?>): T {
        val map = values.toMap()
        // Unset getters get a default that matches their primitive return type, because a proxy
        // returning null for a primitive fails with a NullPointerException; a pair mapped to null,
        // such as an absent combination, falls through to the same default.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            map[method.name] ?: when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as T
    }

    /**
     * Cities are named from the id, so route A runs from "From A" to "To A"; every route has the
     * same carrier code.
     */
    private fun route(id: String, sector: Int, combination: Int? = null, hiding: String? = null, isReturn: Boolean = false) = stored<IRoute>(
        "getRouteId" to id,
        "getSectorIndex" to sector,
        "getCombinationId" to combination,
        "getHidingReason" to hiding,
        "isReturnRoute" to isReturn,
        "getDeparture" to stored<IDepartureArrival>("getLocalizedCityName" to "From $id"),
        "getArrival" to stored<IDepartureArrival>("getLocalizedCityName" to "To $id"),
        "getAirline" to stored<ICarrier>("getIata" to "XX"),
    )

    /**
     * All routes go into one flight of booking 7; with no routes that flight's list is empty.
     */
    private fun booking(vararg routes: IRoute) =
        stored<IBooking>("getId" to 7, "getFlightsList" to listOf(stored<IFlight>("getRoutesList" to routes.toList())))

    @Test
    fun `a return leg makes a return trip, and a true hidden city flags its combination and the segment before it`() {
        // A and B share sector 0 and combination 1, B has hiding reason thc, and C is the return
        // leg in sector 1.
        val itinerary = ItineraryMapper().from(
            booking(route("A", 0, combination = 1), route("B", 0, combination = 1, hiding = "thc"), route("C", 1, isReturn = true)),
        )

        assertEquals(Itinerary.Type.Return, itinerary.type)
        val (a, b, c) = itinerary.segments
        // Only B, the route with a hiding reason, is hidden.
        assertEquals(listOf(false, true, false), listOf(a, b, c).map { it.isHidden() })
        // A and B share combination 1, which holds the hidden B; C has no combination.
        assertEquals(listOf(true, true, false), listOf(a, b, c).map { it.flags.isInCombinationWithHiddenSegment })
        // A comes right before hidden B, so only A is last before a hidden segment.
        assertEquals(listOf(true, false, false), listOf(a, b, c).map { it.flags.isLastBeforeHiddenSegment })
    }

    @Test
    fun `several sectors without a return leg make a multicity trip, one a one-way trip`() {
        // Two sectors with no return flag give Multicity, while two routes in the same sector give
        // OneWay.
        assertEquals(Itinerary.Type.Multicity, ItineraryMapper().from(booking(route("A", 0), route("B", 1))).type)
        assertEquals(Itinerary.Type.OneWay, ItineraryMapper().from(booking(route("A", 0), route("B", 0))).type)
    }

    @Test
    fun `a booking without routes or with hidden segments only is refused`() {
        // A booking with no routes and one whose only route has hiding reason tat must both throw.
        assertThrows(ItineraryMappingException::class.java) { ItineraryMapper().from(booking()) }
        assertThrows(ItineraryMappingException::class.java) { ItineraryMapper().from(booking(route("A", 0, hiding = "tat"))) }
    }
}
