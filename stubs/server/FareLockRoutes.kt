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
        "invoiceUrl" to null,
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
