/*
 * Answers the flight search and calendar queries from a fixed table of daily flights instead of
 * real fares, reading each query's arguments out of its text with regular expressions
 * (`SearchQuery`). For every day of the requested date range, at most a week, a `Leg` is built for
 * each table flight whose stations fall under the named places. A return trip pairs each outbound
 * leg with each inbound leg that departs after the outbound arrives. `answer` refuses any unknown
 * partner with error "460", then sorts the trips by the requested order, keeps the first `limit`
 * of them and converts euros by the currency's `euroRate`. The calendar shows the same cheapest
 * table fare on every day of its range, so every day gets the same price and is rated "CHEAP".
 */
package server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Endpoints of the flight results: the umbrella `onewayItineraries` and `returnItineraries`
 * queries (retrograph), answered from [flights] for the places and dates the search names, in the
 * order and currency its options ask for; and the calendar picker's `itineraryPricesCalendar`
 * (each day's cheapest fare between the places).
 */
internal fun StandInServer.resultsRoutes() {
    operation("onewayItineraries") { call ->
        val search = SearchQuery(call.json["query"] as? String ?: "", data)
        val itineraries = search.days("outboundDepartureDate").flatMap { day ->
            search.flights(search.source, search.destination).map { listOf(Leg(it, day)) }
        }
        mapOf("onewayItineraries" to search.answer(itineraries))
    }
    operation("returnItineraries") { call ->
        val search = SearchQuery(call.json["query"] as? String ?: "", data)
        val outbound = search.days("outboundDepartureDate").flatMap { day -> search.flights(search.source, search.destination).map { Leg(it, day) } }
        val inbound = search.days("inboundDepartureDate").flatMap { day -> search.flights(search.destination, search.source).map { Leg(it, day) } }
        val itineraries = outbound.flatMap { out -> inbound.filter { it.departure > out.arrival }.map { listOf(out, it) } }
        mapOf("returnItineraries" to search.answer(itineraries))
    }
    operation("itineraryPricesCalendar") { call ->
        mapOf("itineraryPricesCalendar" to SearchQuery(call.json["query"] as? String ?: "", data).calendar())
    }
}

/** Partners the search knows; another one gets the umbrella's "460" (partner not found). */
private val partners = setOf("skypicker-android")

/** A scheduled flight: station legacy ids, local departure time, minutes in the air, price in euros. */
private class Flight(val carrier: String, val carrierName: String, val number: String, val from: String, val to: String, val time: String, val minutes: Int, val euros: Int)

/** The routes the stand-in flies, every day. */
private val flights = listOf(
    Flight("OK", "Czech Airlines", "620", "PRG", "LHR", "07:05", 120, 89),
    Flight("BA", "British Airways", "857", "PRG", "LHR", "17:30", 115, 142),
    Flight("FR", "Ryanair", "8210", "PRG", "STN", "13:40", 125, 39),
    Flight("OK", "Czech Airlines", "621", "LHR", "PRG", "20:15", 115, 95),
    Flight("BA", "British Airways", "856", "LHR", "PRG", "11:10", 110, 135),
    Flight("FR", "Ryanair", "8211", "STN", "PRG", "09:20", 120, 45),
    Flight("OS", "Austrian", "706", "PRG", "VIE", "06:50", 55, 110),
    Flight("OS", "Austrian", "707", "VIE", "PRG", "21:30", 55, 105),
    Flight("OS", "Austrian", "451", "VIE", "LHR", "07:40", 150, 160),
    Flight("OS", "Austrian", "456", "LHR", "VIE", "12:20", 140, 150),
    Flight("FR", "Ryanair", "8235", "BRQ", "STN", "16:05", 130, 29),
    Flight("FR", "Ryanair", "8234", "STN", "BRQ", "12:25", 125, 32),
)

private val ISO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** One flight on one day. */
private class Leg(val flight: Flight, day: LocalDate) {
    val departure: LocalDateTime = day.atTime(flight.time.substringBefore(':').toInt(), flight.time.substringAfter(':').toInt())
    val arrival: LocalDateTime get() = departure.plusMinutes(flight.minutes.toLong())
}

/** What a retrograph itineraries query asks for, read from its arguments. */
private class SearchQuery(private val query: String, private val data: DataSet) {
    val source = ids("source")
    val destination = ids("destination")
    private val sortBy = Regex("""\bsortBy: (\w+)""").find(query)?.groupValues?.get(1) ?: "QUALITY"
    private val limit = Regex("""\blimit: (\d+)""").find(query)?.groupValues?.get(1)?.toInt() ?: 20
    private val partner = Regex("""\bpartner: "([^"]*)"""").find(query)?.groupValues?.get(1)
    private val currency = data.currencies.firstOrNull {
        it.code.equals(Regex("""\bcurrency: "(\w+)"""").find(query)?.groupValues?.get(1), ignoreCase = true)
    }

    private fun ids(name: String): List<String> =
        Regex("""\b$name: \{ ids: \[([^\]]*)]""").find(query)?.groupValues?.get(1)
            ?.let { list -> Regex(""""((?:[^"\\]|\\.)*)"""").findAll(list).map { it.groupValues[1] }.toList() }
            .orEmpty()

    /** The days of a date range argument (at most a week of them); none when it is missing. */
    fun days(name: String): List<LocalDate> {
        val range = Regex("""\b$name: \{ start: "([\d-]+)T[^"]*", end: "([\d-]+)T""").find(query)?.groupValues ?: return emptyList()
        val start = LocalDate.parse(range[1])
        val end = minOf(LocalDate.parse(range[2]), start.plusDays(6))
        return generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
    }

    /** The flights from a station in [from] to one in [to]; a place names its own stations too. */
    fun flights(from: List<String>, to: List<String>): List<Flight> =
        flights.filter { covers(from, it.from) && covers(to, it.to) }

    private fun covers(ids: List<String>, station: String): Boolean {
        var place = data.places.firstOrNull { it.type == "Station" && it.legacyId == station }
        while (place != null) {
            if (place.id in ids || place.legacyId in ids) return true
            place = data.places.firstOrNull { it.id == place?.parentId }
        }
        return false
    }

    /**
     * The calendar picker's prices: the cheapest fare of each day of the "dates" range (at most a
     * year of days), rated cheap, average or expensive by thirds of the span between the cheapest
     * and the dearest of them, with those thirds' tops as the legend.
     */
    fun calendar(): Map<String, Any?> {
        if (partner != null && partner !in partners) {
            return mapOf("__typename" to "AppError", "code" to "460", "message" to "partner $partner not found")
        }
        val range = Regex("""\bdates: \{ start: "([\d-]+)[^"]*", end: "([\d-]+)""").find(query)?.groupValues
        val days = range?.let { (_, start, end) ->
            val last = minOf(LocalDate.parse(end), LocalDate.parse(start).plusYears(1))
            generateSequence(LocalDate.parse(start)) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
        }.orEmpty()
        val cheapestFlight = flights(source, destination).minOfOrNull { it.euros }
        val fares = days.mapNotNull { day -> cheapestFlight?.let { day to it } }
        if (fares.isEmpty()) {
            return mapOf("__typename" to "ItineraryPricesCalendar", "calendar" to emptyList<Any>(), "priceRatingLegend" to null)
        }
        val cheapest = fares.minOf { it.second }
        val third = (fares.maxOf { it.second } - cheapest) / 3.0
        val tops = listOf(cheapest + third, cheapest + 2 * third)
        fun rating(euros: Int) = when {
            euros <= tops[0] -> "CHEAP"
            euros <= tops[1] -> "AVERAGE"
            else -> "EXPENSIVE"
        }
        fun amount(euros: Double) = mapOf("amount" to String.format(Locale.ROOT, "%.0f", euros / (currency?.euroRate ?: 1.0)))
        return mapOf(
            "__typename" to "ItineraryPricesCalendar",
            "calendar" to fares.map { (day, euros) ->
                mapOf("date" to day.atStartOfDay().format(ISO_SECONDS), "ratedPrice" to mapOf("price" to amount(euros.toDouble()), "rating" to rating(euros)))
            },
            "priceRatingLegend" to mapOf(
                "cheapThreshold" to amount(cheapest.toDouble()),
                "averageThreshold" to amount(tops[0]),
                "expensiveThreshold" to amount(tops[1]),
            ),
        )
    }

    fun answer(itineraries: List<List<Leg>>): Map<String, Any?> {
        if (partner != null && partner !in partners) {
            return mapOf("__typename" to "AppError", "code" to "460", "message" to "partner $partner not found")
        }
        val sorted = when (sortBy) {
            "PRICE" -> itineraries.sortedBy { legs -> legs.sumOf { it.flight.euros } }
            "DURATION" -> itineraries.sortedBy { legs -> legs.sumOf { it.flight.minutes } }
            "DATE", "SOURCE_TAKEOFF" -> itineraries.sortedBy { it.first().departure }
            // Quality: an hour in the air weighs as much as 30 euros.
            else -> itineraries.sortedBy { legs -> legs.sumOf { it.flight.euros + it.flight.minutes / 2 } }
        }
        return mapOf(
            "__typename" to "Itineraries",
            "server" to mapOf("requestId" to "request-${query.hashCode().toUInt()}", "serverToken" to null),
            "metadata" to mapOf("itinerariesCount" to itineraries.size, "hasMorePending" to false),
            "itineraries" to sorted.take(limit).map { itinerary(it) },
        )
    }

    private fun itinerary(legs: List<Leg>): Map<String, Any?> {
        val id = legs.joinToString("|") { "${it.flight.carrier}${it.flight.number}@${it.departure}" }
        val price = money(legs.sumOf { it.flight.euros })
        val sectors = legs.map { sector(it) }
        return buildMap {
            put("__typename", if (legs.size == 1) "ItineraryOneWay" else "ItineraryReturn")
            put("id", id)
            put("shareId", id.hashCode().toUInt().toString(16))
            put("price", price)
            put("duration", legs.sumOf { it.flight.minutes } * 60)
            put("cabinClasses", listOf("ECONOMY"))
            put("bookingOptions", mapOf("edges" to listOf(mapOf("node" to mapOf(
                "itineraryProvider" to mapOf("code" to "KIWI", "name" to "Kiwi.com"),
                "price" to price,
                "token" to "booking-token-$id",
            )))))
            if (legs.size == 1) {
                put("sector", sectors.single())
            } else {
                put("outbound", sectors.first())
                put("inbound", sectors.last())
            }
        }
    }

    private fun sector(leg: Leg): Map<String, Any?> {
        val flight = leg.flight
        val carrier = mapOf("code" to flight.carrier, "name" to flight.carrierName)
        return mapOf(
            "id" to "${flight.carrier}${flight.number}-${leg.departure.toLocalDate()}",
            "duration" to flight.minutes * 60,
            "carriers" to listOf(carrier),
            "sectorSegments" to listOf(mapOf("segment" to mapOf(
                "id" to "${flight.carrier}${flight.number}-${leg.departure.toLocalDate()}",
                "source" to stop(flight.from, leg.departure),
                "destination" to stop(flight.to, leg.arrival),
                "duration" to flight.minutes * 60,
                "code" to flight.number,
                "carrier" to carrier,
                "cabinClass" to "ECONOMY",
            ))),
        )
    }

    /** A stop at a station at a local time; the UTC time uses the country's standard offset. */
    private fun stop(station: String, time: LocalDateTime): Map<String, Any?> {
        val place = data.places.first { it.type == "Station" && it.legacyId == station }
        val city = data.places.first { it.id == place.parentId }
        val country = data.places.first { it.id == city.parentId }
        val utc = time.minusHours(if (country.legacyId == "GB") 0 else 1)
        fun location(it: DataSet.Place) = mapOf("id" to it.id, "legacyId" to it.legacyId, "name" to it.name)
        return mapOf(
            "localTime" to time.format(ISO_SECONDS),
            "utcTime" to utc.format(ISO_SECONDS),
            "station" to mapOf(
                "id" to place.id, "legacyId" to place.legacyId, "name" to place.name, "code" to place.legacyId,
                "type" to "AIRPORT", "city" to location(city), "country" to location(country),
            ),
        )
    }

    /** Euros in the currency the search asks for (euros when it names none the server knows). */
    private fun money(euros: Int): Map<String, Any?> {
        val amount = euros / (currency?.euroRate ?: 1.0)
        return mapOf(
            "amount" to String.format(Locale.ROOT, "%.2f", amount),
            "roundedAmount" to String.format(Locale.ROOT, "%.0f", amount),
            "currency" to mapOf("code" to (currency?.code ?: "EUR")),
        )
    }
}
