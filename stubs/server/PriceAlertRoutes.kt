package server

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Price alerts of the signed-in user (retrograph mutation, its arguments written into the query
 * text): `createPriceAlert` keeps the alert in [DataSet.priceAlerts] and answers its id; a second
 * alert on the same search (fingerprint) is refused with the app error "error_duplicate". Without a
 * known bearer token the answer is null. The list is the `viewer`'s priceAlerts (see BookingRoutes); `deletePriceAlert`
 * removes one and answers its id; `PriceAlertDealsQuery` answers an alert's deal: its search at the alert's price.
 */
internal fun StandInServer.priceAlertRoutes() {
    operation("createPriceAlert") { call ->
        val email = signedIn(call) ?: return@operation mapOf("createPriceAlert" to null)
        val input = arguments(call, "createPriceAlert")
        val fingerprint = input.text("searchFingerprint").orEmpty()
        val alerts = data.priceAlerts.getOrPut(email) { CopyOnWriteArrayList() }
        if (alerts.any { it.searchFingerprint == fingerprint }) {
            return@operation mapOf(
                "createPriceAlert" to mapOf("__typename" to "AppError", "code" to "error_duplicate", "message" to "The search has an alert already")
            )
        }
        val alert = DataSet.PriceAlert(
            id = UUID.randomUUID().toString(),
            searchFingerprint = fingerprint,
            amount = input.text("amount").orEmpty(),
            currency = input.text("currency").orEmpty(),
            locale = input.text("locale").orEmpty(),
        )
        alerts += alert
        mapOf("createPriceAlert" to mapOf("__typename" to "PriceAlert", "id" to alert.id, "confirmed" to true))
    }
    operation("deletePriceAlert") { call ->
        val id = arguments(call, "deletePriceAlert").text("id")
        val removed = signedIn(call)?.let { data.priceAlerts[it] }?.removeIf { it.id == id } == true
        mapOf("deletePriceAlert" to if (removed) mapOf("id" to id) else null)
    }
    operation("PriceAlertDealsQuery") { call ->
        val id = (call.json["variables"] as? Map<*, *>)?.get("id")
        val alert = signedIn(call)?.let { data.priceAlerts[it] }?.firstOrNull { it.id == id }
        mapOf("node" to alert?.let { mapOf("__typename" to "PriceAlert", "deals" to listOfNotNull(deal(it))) })
    }
}

internal fun samplePriceAlerts(today: LocalDate = LocalDate.now()): List<DataSet.PriceAlert> = listOf(
    DataSet.PriceAlert("pa-prg-lhr", "fp-prg-lhr", "89", "EUR", "en", "PRG", "LHR", today.plusDays(20).toString()),
    DataSet.PriceAlert("pa-vie-lhr", "fp-vie-lhr", "160", "EUR", "en", "VIE", "LHR", today.plusDays(30).toString(), today.plusDays(37).toString()),
)

/** The user's price alerts as the list's nodes (the sample ones when the user has none kept yet). */
internal fun StandInServer.priceAlertNodes(email: String): List<Map<String, Any?>> =
    data.priceAlerts.getOrPut(email) { CopyOnWriteArrayList(samplePriceAlerts()) }.map { alert ->
        val price = mapOf("amount" to alert.amount, "currency" to mapOf("code" to alert.currency))
        // Without the search known the alert has no search params, and the app leaves it out.
        val searchParams = alert.origin?.let { origin ->
            mapOf(
                "__typename" to if (alert.returnDate == null) "SearchParamsOneWay" else "SearchParamsReturn",
                "origin" to listOf(station(origin)),
                "destination" to listOf(station(alert.destination!!)),
                "departureDate" to mapOf("from" to alert.departure, "to" to alert.departure),
                "returnDate" to alert.returnDate?.let { mapOf("__typename" to "DateRange", "from" to it, "to" to it) },
                "numberOfPassengers" to mapOf("adult" to 1, "child" to 0, "infant" to 0),
                "cabinClass" to "ECONOMY",
            )
        }
        mapOf(
            "id" to alert.id, "createdAt" to alert.createdAt, "currentPrice" to price,
            "searchDeeplink" to "https://www.draviria.com/searchDeep?from=${alert.origin}&to=${alert.destination}&departure=${alert.departure}&return=${alert.returnDate ?: "no-return"}",
            "searchParams" to searchParams,
        )
    }

/** The deal of an alert whose search is known: that trip at the alert's price. */
private fun StandInServer.deal(alert: DataSet.PriceAlert): Map<String, Any?>? {
    val origin = alert.origin ?: return null
    return mapOf(
        "id" to "deal-${alert.id}",
        "itinerary" to mapOf(
            "__typename" to when {
                alert.multiCity -> "ItineraryMulticity"
                alert.returnDate == null -> "ItineraryOneWay"
                else -> "ItineraryReturn"
            },
            "departureDate" to mapOf("local" to "${alert.departure}T00:00:00Z"),
            "returnDate" to alert.returnDate?.let { mapOf("local" to "${it}T00:00:00Z") },
            "carriers" to emptyList<Any>(),
            "origin" to station(origin),
            "destination" to station(alert.destination!!),
        ),
        "price" to mapOf("amount" to alert.amount, "formattedValue" to "${alert.amount} ${alert.currency}"),
        "bookingDeeplink" to "https://www.draviria.com/booking?booking_token=token-${alert.id}",
    )
}

/** A station of [DataSet.places] by legacy id, with its city and country. */
private fun StandInServer.station(code: String): Map<String, Any?> {
    val station = data.places.first { it.type == "Station" && it.legacyId == code }
    val city = data.places.first { it.id == station.parentId }
    val country = data.places.first { it.id == city.parentId }
    return mapOf(
        "city" to mapOf("code" to city.legacyId, "name" to city.name),
        "code" to code,
        "country" to mapOf("code" to country.legacyId, "name" to country.name),
    )
}
