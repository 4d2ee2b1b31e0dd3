package server

import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Endpoints of the search: the umbrella `places` query (places by id, by name, or nearest to a
 * point, of the types asked for, less the ones the app leaves out), answered from [DataSet.places];
 * the rental-cars location search (the cars form's city picker): the cities and airports whose
 * name holds q.
 */
internal fun StandInServer.searchRoutes() {
    route("GET", "/locations/search", host = "rentalcars.com") { call ->
        val term = call.query["q"].orEmpty()
        val found = data.places.filter { (it.type == "City" || it.type == "Station") && it.name.contains(term, ignoreCase = true) }
            .take(call.query["limit"]?.toIntOrNull() ?: 20)
        val docs = found.map { place ->
            val city = if (place.type == "City") place else data.places.firstOrNull { it.id == place.parentId }
            val country = data.places.firstOrNull { it.id == city?.parentId }
            mapOf(
                "country" to country?.name.orEmpty(), "searchType" to "L", "placeType" to if (place.type == "City") "C" else "A",
                "iata" to if (place.type == "City") "" else place.legacyId, "city" to city?.name.orEmpty(),
                "locationId" to (data.places.indexOf(place) + 1).toString(), "name" to place.name, "placeKey" to place.id,
                "lat" to place.lat, "lng" to place.lng,
            )
        }
        Reply.json(mapOf("results" to mapOf("docs" to docs, "numFound" to docs.size)))
    }
    operation("places") { call ->
        val query = call.json["query"] as? String ?: ""
        // The arguments are read only where they are written out in the query text, and the
        // request's "variables" are ignored. A GraphQL server would fill in each $variable from
        // that field, so a places call that passes first, term, position, ids, onlyTypes or
        // duplicatesOf as variables falls back here to the defaults (20 results, every place).
        val arguments = query.substringAfter("places(", "").substringBefore(") {")
        val limit = Regex("""\bfirst: (\d+)""").find(arguments)?.groupValues?.get(1)?.toInt() ?: 20
        val ids = Regex("""\bsearch: \{ ids: \[([^\]]*)]""").find(arguments)?.groupValues?.get(1)
            ?.let { list -> Regex(""""((?:[^"\\]|\\.)*)"""").findAll(list).map { it.groupValues[1] }.toList() }
        val term = Regex("""\bterm: "((?:[^"\\]|\\.)*)"""").find(arguments)?.groupValues?.get(1)
        val position = Regex("""\bposition: \{ lat: (-?[\d.]+), lng: (-?[\d.]+) }""").find(arguments)?.groupValues
            ?.let { it[1].toDouble() to it[2].toDouble() }

        val types = Regex("""\bonlyTypes: \[([^\]]*)]""").find(arguments)?.groupValues?.get(1)
            ?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?.map { if (it.endsWith("STATION") || it == "AIRPORT") "Station" else it.lowercase().replaceFirstChar(Char::uppercase) }
        // Places the app leaves out (the ones it already holds).
        val excluded = Regex("""\bduplicatesOf: \[([^\]]*)]""").find(arguments)?.groupValues?.get(1)
            ?.let { list -> Regex(""""((?:[^"\\]|\\.)*)"""").findAll(list).map { it.groupValues[1] }.toSet() }.orEmpty()
        val candidates = (if (types.isNullOrEmpty()) data.places else data.places.filter { it.type in types })
            .filter { it.id !in excluded }

        val found = when {
            ids != null -> ids.mapNotNull { id -> data.places.firstOrNull { it.id == id || it.legacyId == id } }
            term != null -> candidates.filter { it.name.contains(term, ignoreCase = true) }
            position != null -> candidates.sortedBy { it.distanceTo(position.first, position.second) }
            else -> candidates
        }
        mapOf(
            "places" to mapOf(
                "__typename" to "PlaceConnection",
                "edges" to found.take(limit).map { mapOf("node" to it.toNode(data)) },
            ),
        )
    }
}

private fun DataSet.Place.distanceTo(lat: Double, lng: Double): Double {
    val dLat = this.lat - lat
    val dLng = (this.lng - lng) * cos(Math.toRadians(lat))
    return sqrt(dLat * dLat + dLng * dLng)
}

/** The place as the umbrella API answers it, with the places that hold it (unless [withParent] is false). */
private fun DataSet.Place.toNode(data: DataSet, withParent: Boolean = true): Map<String, Any?> {
    val parent = data.places.firstOrNull { it.id == parentId }
    return buildMap {
        put("__typename", type)
        put("id", id)
        put("legacyId", legacyId)
        put("name", name)
        put("gps", mapOf("lat" to lat, "lng" to lng))
        if (type == "Station") {
            // Station ids name their kind ("Station:airport:PRG"); the code is the legacy id.
            put("code", legacyId)
            put("type", id.split(":").getOrNull(1)?.let { if (it == "airport") "AIRPORT" else "${it.uppercase()}_STATION" })
        }
        if (!withParent) return@buildMap
        when (type) {
            "Station" -> put("city", parent?.toNode(data))
            "City" -> put("country", parent?.toNode(data))
            "Country" -> {
                put("region", parent?.toNode(data))
                put("cities", data.places.filter { it.parentId == id && it.type == "City" }.take(1).map { it.toNode(data, withParent = false) })
            }
            "Region" -> put("continent", parent?.toNode(data))
        }
    }
}
