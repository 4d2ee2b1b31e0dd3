package server

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A fare lock of a user: [status] one of FareLockStatus (ACTIVE, CONFIRMED, EXPIRED, PROCESSING,
 * REFUNDED), [cities] the itinerary's cities in order (origin first), [returnDate] null for one way.
 */
class FareLock(
    val id: String,
    val status: String,
    val cities: List<String>,
    val departure: String,
    val returnDate: String?,
    val validTo: String,
    val price: Double,
    val bookingPrice: Double,
    val adults: Int,
    val children: Int = 0,
    val infants: Int = 0,
)

internal fun sampleFareLocks(now: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)): List<FareLock> = listOf(
    FareLock("FL1000001", "ACTIVE", listOf("Prague", "London"), now.plusDays(20).toString(), now.plusDays(27).toString(), now.plusDays(2).toString(), 12.0, 240.0, 2),
    FareLock("FL1000002", "EXPIRED", listOf("Vienna", "Brno"), now.plusDays(10).toString(), null, now.minusDays(1).toString(), 8.0, 95.0, 1),
)

/**
 * Fare locks (Plexus GraphQL): `FareLockQuery` answers the signed-in user's fare locks
 * ([DataSet.fareLocks], the sample ones when first asked) whose status is not in
 * `exludeStatuses`, newest first, `first` a page after the cursor `after` (an index).
 */
internal fun StandInServer.fareLockRoutes() {
    operation("FareLockQuery") { call ->
        val email = signedIn(call)
            ?: return@operation mapOf("viewer" to mapOf("__typename" to "Unauthorized"))
        @Suppress("UNCHECKED_CAST")
        val variables = call.json["variables"] as? Map<String, Any?> ?: emptyMap()
        val excluded = (variables["exludeStatuses"] as? List<*>).orEmpty()
        val locks = data.fareLocks.getOrPut(email) { CopyOnWriteArrayList(sampleFareLocks()) }
            .filter { it.status !in excluded }
            .sortedByDescending { it.validTo }
        val from = (variables["after"] as? String)?.toIntOrNull() ?: 0
        val page = locks.drop(from).take((variables["first"] as? Number)?.toInt() ?: locks.size)
        val end = from + page.size
        mapOf(
            "viewer" to mapOf(
                "__typename" to "User",
                "fareLocks" to mapOf(
                    "pageInfo" to mapOf("hasNextPage" to (end < locks.size), "endCursor" to end.toString()),
                    "edges" to page.map { mapOf("node" to it.toNode()) },
                ),
            ),
        )
    }
}

private fun FareLock.toNode(): Map<String, Any?> {
    fun money(amount: Double) = mapOf("amount" to amount.toBigDecimal().toPlainString(), "currency" to mapOf("code" to "EUR", "id" to "EUR"))
    fun city(name: String) = mapOf("city" to mapOf("name" to name))
    val oneWay = returnDate == null && cities.size == 2
    return mapOf(
        "id" to "internal-$id",
        "fareLockId" to id,
        "status" to status,
        "invoiceUrl" to fareLockInvoiceUrl(id),
        "bookingToken" to "token-$id",
        "bookingPrice" to money(bookingPrice),
        "price" to money(price),
        "numberOfPassengers" to mapOf("adult" to adults, "child" to children, "infant" to infants),
        "redemptionLink" to "https://www.draviria.com/booking?token=token-$id",
        "validTo" to validTo,
        "validityDuration" to "PT72H",
        "itinerary" to mapOf(
            "__typename" to if (oneWay) "ItineraryOneWay" else "ItineraryReturn",
            "origin" to city(cities.first()),
            "destination" to city(cities.last()),
            "departureDate" to mapOf("local" to departure),
            "returnDate" to returnDate?.let { mapOf("local" to it) },
            "outbound" to mapOf("segments" to mapOf("edges" to cities.drop(1).map { mapOf("node" to mapOf("destination" to city(it))) })),
        ),
    )
}

/** The check-flights price of one adult on the fare lock order's itinerary; a fare lock offer is 5% of it a day held. */
internal const val FARE_LOCK_FLIGHT_PRICE = 240.0

/**
 * Fare lock order (booking API REST, any host): `POST .../ancillaries/offers/check` answers two fare lock
 * offers (3 and 7 days) for the adults of the request; `GET .../check_flights` the itinerary's price for the
 * `adults` asked; `GET .../prebookings/config` the itinerary of the booking token, Prague to London one way.
 */
internal fun StandInServer.fareLockOrderRoutes() {
    route("POST", "{path*}ancillaries/offers/check") { call ->
        val adults = (call.json["passengers"] as? List<*>).orEmpty().size
        fun offer(days: Int) = mapOf(
            "offer_id" to "offer-$days-days",
            "max_passengers" to 9,
            "price" to (FARE_LOCK_FLIGHT_PRICE * adults * days / 20).let { mapOf("amount" to it, "base" to it, "service" to 0, "merchant" to 0, "service_flat" to 0) },
            "remaining_price" to FARE_LOCK_FLIGHT_PRICE * adults,
            "tickets_price_limit" to FARE_LOCK_FLIGHT_PRICE * adults * 1.2,
            "valid_to" to OffsetDateTime.now(ZoneOffset.UTC).plusDays(days.toLong()).withNano(0).toString(),
            "category" to "${days}_days",
            "is_refundable" to false,
            "duration" to "PT${days * 24}H",
        )
        Reply.json(mapOf("session_id" to "session-${call.json["booking_token"]}", "fare_lock" to mapOf("offers" to listOf(offer(3), offer(7)))))
    }
    route("GET", "{path*}check_flights") { call ->
        Reply.json(mapOf("total" to FARE_LOCK_FLIGHT_PRICE * (call.query["adults"]?.toIntOrNull() ?: 1), "flights_invalid" to false))
    }
    route("GET", "{path*}prebookings/config") { _ ->
        val departure = OffsetDateTime.now(ZoneOffset.UTC).plusDays(20).withHour(7).withMinute(0).withSecond(0).withNano(0)
        fun place(city: String, code: String, at: OffsetDateTime) =
            mapOf("city" to city, "code" to code, "datetime_local" to at.toLocalDateTime().toString(), "station" to "$city Airport", "warning" to false)
        val segment = mapOf(
            "departure" to place("Prague", "PRG", departure),
            "arrival" to place("London", "LHR", departure.plusHours(2)),
            "duration" to mapOf("value" to "2h"),
            "vehicle_type" to mapOf("value" to "aircraft"),
            "carrier" to mapOf("carrier_icon_id" to "OK", "id" to "OK", "name" to "Czech Airlines"),
        )
        val sector = mapOf(
            "segment_groups" to listOf(mapOf("segments" to listOf(segment), "segment_group_type" to "default", "title" to null)),
            "title" to "Prague → London",
            "duration" to mapOf("value" to "2h"),
        )
        Reply.json(mapOf("itinerary" to mapOf("sectors" to listOf(sector)), "token_data" to mapOf("search_type" to "oneway")))
    }
}
