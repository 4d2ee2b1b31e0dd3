package server

import java.time.Instant
import java.time.ZoneOffset

/**
 * A booking the stand-in holds: [origin] and [destination] are city ids of [DataSet.places],
 * [status] a display status of the GraphQL schema (CONFIRMED, CANCELLED, ...), [type] OneWay,
 * Return, MultiCity or Nomad, times in epoch seconds ([bookedAt]: when the stand-in took it). Local times are given as UTC.
 */
class MmbBooking(
    val id: Int,
    val authToken: String,
    val email: String,
    val origin: String,
    val destination: String,
    val departure: Long,
    val arrival: Long,
    val returnAt: Long? = null,
    val status: String = "CONFIRMED",
    val type: String = if (returnAt == null) "OneWay" else "Return",
    val readOnly: Boolean = false,
    val bookedAt: Long = System.currentTimeMillis() / 1000,
)

/** The small set the stand-in starts with: one upcoming return trip and one past one-way trip. */
internal fun sampleBookings(now: Long = System.currentTimeMillis() / 1000): List<MmbBooking> {
    val day = 24 * 60 * 60L
    return listOf(
        MmbBooking(1001, "auth-1001", "traveller@example.com", "prague_cz", "london_gb", now + 10 * day, now + 10 * day + 7200, returnAt = now + 17 * day),
        MmbBooking(1002, "auth-1002", "traveller@example.com", "vienna_at", "prague_cz", now - 30 * day, now - 30 * day + 3600),
    )
}

/**
 * Endpoints of manage my booking: the bookings list of a signed-in user (GraphQL
 * `BookingListQuery`: the bookings whose contact e-mail is theirs), one booking by its simple token, its manage-booking answer and its details (REST), answered from
 * [DataSet.bookings]. A trip whose last time has passed is listed as past.
 */
internal fun StandInServer.mmbRoutes() {
    operation("BookingListQuery") { call ->
        if (call.header("Authorization").isNullOrEmpty()) {
            return@operation mapOf("viewer" to mapOf("__typename" to "AnonymousViewer"))
        }
        val email = signedIn(call)
        val now = System.currentTimeMillis() / 1000
        val (past, future) = data.bookings.filter { it.email.equals(email, ignoreCase = true) }.partition { (it.returnAt ?: it.arrival) < now }
        mapOf(
            "viewer" to mapOf(
                "__typename" to "User",
                "futureBookings" to bookingConnection(future),
                "pastBookings" to bookingConnection(past),
            ),
        )
    }

    // One booking, for a guest who signed in with its simple token; a wrong token is refused.
    route("GET", "/{prefix*}users/self/bookings/{bookingId}") { call ->
        val booking = data.bookings.firstOrNull { it.id.toString() == call.param("bookingId") }
            ?: return@route Reply.json(mapOf("message" to "no booking ${call.param("bookingId")}"), status = 404)
        if (call.header("KW-Simple-Token") != booking.authToken && call.header("KW-User-Token").isNullOrEmpty()) {
            return@route Reply.json(mapOf("message" to "unauthorized"), status = 401)
        }
        Reply.json(booking.toDetail { id -> data.places.firstOrNull { it.legacyId == id }?.name ?: id })
    }

    // The manage-booking API's answer for one booking: its state and banners (no passengers are held here). The prefix
    // is a whole path (the API's version), so the booking API's prebookings/config is not taken for a booking.
    route("GET", "/{prefix*}/bookings/{bookingId}") { call ->
        val booking = data.bookings.firstOrNull { it.id.toString() == call.param("bookingId") }
            ?: return@route Reply.json(mapOf("message" to "no booking ${call.param("bookingId")}"), status = 404)
        if (call.header("KW-Simple-Token") != booking.authToken && call.header("KW-User-Token").isNullOrEmpty()) {
            return@route Reply.json(mapOf("message" to "unauthorized"), status = 401)
        }
        Reply.json(
            mapOf(
                "booking" to mapOf(
                    "id" to booking.id,
                    "status" to booking.status.lowercase(),
                    "affiliate_id" to (call.query["platform"] ?: "app"),
                    "brand" to "stand-in",
                    "created_at" to Instant.ofEpochSecond(booking.bookedAt).toString(),
                    "flags" to mapOf("is_passthrough" to false, "is_sandbox" to true),
                ),
                "passengers" to emptyList<Any>(),
                "status_banners" to booking.statusBanners(actions = emptyList<Any>()),
            ),
        )
    }

    // The booking detail's services and banners, for a signed-in user or the booking's own token.
    route("GET", "/{prefix*}bookings/{bookingId}/details") { call ->
        val booking = data.bookings.firstOrNull { it.id.toString() == call.param("bookingId") }
            ?: return@route Reply.json(mapOf("message" to "no booking ${call.param("bookingId")}"), status = 404)
        if (call.header("KW-Simple-Token") != booking.authToken && call.header("KW-User-Token").isNullOrEmpty()) {
            return@route Reply.json(mapOf("message" to "unauthorized"), status = 401)
        }
        Reply.json(mapOf("booking_details" to booking.toBookingDetails(System.currentTimeMillis() / 1000)))
    }
}

/**
 * The details answer: bags and seats can still be added before the first departure, not after;
 * a cancelled booking carries a critical banner and offers no services.
 */
private fun MmbBooking.toBookingDetails(now: Long): Map<String, Any?> {
    val cancelled = status == "CANCELLED"
    val serviceStatus = if (departure > now) "available" else "too_late_to_order"
    val services = if (cancelled) emptyList() else listOf("baggage", "seating")
    return mapOf(
        "status_banners" to statusBanners(actions = null),
        "additional_services" to mapOf(
            "is_visible" to services.isNotEmpty(),
            "services_data" to services.associateWith { mapOf("status" to serviceStatus, "redirect_url" to "https://www.travel-portal.example/content/manage/$id/$it") },
            "sorted_prominent_services" to services,
            "sorted_non_prominent_services" to emptyList<String>(),
        ),
        "passenger_details" to null,
        "itinerary_details" to null,
        "refund_requests_offers" to null,
    )
}

/** A cancelled booking's critical banner (none for any other), with the [actions] value each API gives it. */
private fun MmbBooking.statusBanners(actions: Any?) = if (status == "CANCELLED") {
    listOf(mapOf("banner_id" to "cancelled-$id", "type" to "critical", "title" to "Booking cancelled", "description" to "Booking $id was cancelled.", "actions" to actions))
} else {
    emptyList()
}

private fun StandInServer.bookingConnection(bookings: List<MmbBooking>) = mapOf(
    "edges" to bookings.map { booking ->
        mapOf(
            "node" to mapOf(
                "readOnly" to booking.readOnly,
                "actionNeeded" to null,
                "boardingPassUrl" to null,
                "bookingId" to booking.id,
                "displayStatus" to booking.status,
                "itinerary" to mapOf(
                    "__typename" to "Itinerary" + booking.type.replace("MultiCity", "Multicity"),
                    "departureDate" to dateTime(booking.departure),
                    "origin" to mapOf("city" to city(booking.origin)),
                    "destination" to mapOf("city" to city(booking.destination) + ("photo" to null)),
                    "returnDate" to dateTime(booking.returnAt ?: booking.arrival),
                ),
                "tripType" to null,
            ),
        )
    },
)

private fun dateTime(seconds: Long): Map<String, String> {
    val text = Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.UTC).toString()
    return mapOf("local" to text, "utc" to text)
}

private fun StandInServer.city(id: String) = mapOf(
    "code" to id,
    "name" to (data.places.firstOrNull { it.legacyId == id }?.name ?: id),
)

/** The booking as the booking API's detail answers it: its legs out (and back). */
private fun MmbBooking.toDetail(cityName: (String) -> String): Map<String, Any?> {
    fun leg(id: String, from: String, to: String, departure: Long, arrival: Long, isReturn: Int) = mapOf(
        "id" to id,
        "return" to isReturn,
        "sector" to isReturn,
        "departure" to mapOf("when" to mapOf("local" to departure, "utc" to departure), "where" to mapOf("city_id" to from, "name" to cityName(from))),
        "arrival" to mapOf("when" to mapOf("local" to arrival, "utc" to arrival), "where" to mapOf("city_id" to to, "name" to cityName(to))),
    )
    val legs = listOfNotNull(
        leg("$id-1", origin, destination, departure, arrival, 0),
        returnAt?.let { leg("$id-2", destination, origin, it, it + (arrival - departure), 1) },
    )
    return mapOf(
        "bid" to id,
        "auth_token" to authToken,
        "display_status" to status.lowercase(),
        "flights" to legs,
        "contact" to mapOf("email" to email),
    )
}
