package server

import java.util.UUID

/**
 * Endpoints of the booking part: the signed-in user's saved travellers (retrograph queries, their
 * arguments written into the query text). `viewer` lists them (and the people following them:
 * none here; and the user's price alerts, see PriceAlertRoutes), `addTraveler` / `updateTraveler` keep what the app sends in [DataSet.travelers],
 * `deleteTraveler` removes one. Without a known bearer token the viewer is Unauthorized and the
 * mutations give null.
 */
internal fun StandInServer.bookingRoutes() {
    operation("viewer") { call ->
        val email = signedIn(call)
        val viewer = if (email == null) {
            mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN")
        } else {
            val user = data.users[email]
            mapOf(
                "__typename" to "User",
                "id" to (user?.id ?: email),
                "travelers" to mapOf("edges" to data.travelers[email].orEmpty().map { mapOf("node" to it.toNode()) }),
                "followers" to mapOf("edges" to emptyList<Any>()),
                "priceAlerts" to mapOf("edges" to priceAlertNodes(email).map { mapOf("node" to it) }),
            )
        }
        mapOf("viewer" to viewer)
    }
    operation("addTraveler") { call ->
        val email = signedIn(call) ?: return@operation mapOf("addTraveler" to null)
        val input = arguments(call, "addTraveler")
        val traveler = DataSet.Traveler(
            id = UUID.randomUUID().toString(),
            first = input.text("first").orEmpty(),
            last = input.text("last").orEmpty(),
            birthdate = input.text("birthdate"),
            gender = input.text("gender"),
            nationality = input.text("nationality"),
            documentNumber = input.text("documentNumber"),
            expiration = input.text("expiration"),
            hasNoExpiration = input.text("hasNoExpiration")?.toBooleanStrictOrNull(),
            email = input.text("email"),
            phoneNumber = input.text("phoneNumber"),
            phoneCountry = input.text("country"),
        )
        data.travelers.getOrPut(email) { java.util.concurrent.CopyOnWriteArrayList() } += traveler
        mapOf("addTraveler" to mapOf("travelerEdge" to mapOf("node" to traveler.toNode())))
    }
    operation("updateTraveler") { call ->
        val email = signedIn(call)
        val input = arguments(call, "updateTraveler")
        val traveler = email?.let { data.travelers[it] }?.firstOrNull { it.id == input.text("id") }
            ?: return@operation mapOf("updateTraveler" to null)
        // Only what the app sends changes.
        input.text("first")?.let { traveler.first = it }
        input.text("last")?.let { traveler.last = it }
        input.text("birthdate")?.let { traveler.birthdate = it }
        input.text("gender")?.let { traveler.gender = it }
        input.text("nationality")?.let { traveler.nationality = it }
        input.text("documentNumber")?.let { traveler.documentNumber = it }
        input.text("expiration")?.let { traveler.expiration = it }
        input.text("hasNoExpiration")?.let { traveler.hasNoExpiration = it.toBooleanStrictOrNull() }
        input.text("email")?.let { traveler.email = it }
        input.text("phoneNumber")?.let { traveler.phoneNumber = it }
        input.text("country")?.let { traveler.phoneCountry = it }
        mapOf("updateTraveler" to mapOf("traveler" to traveler.toNode()))
    }
    operation("deleteTraveler") { call ->
        val email = signedIn(call)
        val id = arguments(call, "deleteTraveler").text("id")
        val removed = email?.let { data.travelers[it] }?.removeIf { it.id == id } == true
        mapOf("deleteTraveler" to mapOf("removedTravelerID" to if (removed) id else null))
    }
}

/** The e-mail of the account whose session the bearer token is. */
internal fun StandInServer.signedIn(call: Call): String? =
    call.header("Authorization")?.removePrefix("Bearer ")?.let { data.sessions[it] }

/** The text between the operation's parentheses in the query. */
internal fun arguments(call: Call, operation: String): String =
    (call.json["query"] as? String ?: "").substringAfter("$operation(", "").substringBeforeLast(") {")

/** The value written for [name] in the arguments: a quoted string or a bare word (enum, boolean). */
internal fun String.text(name: String): String? =
    Regex("""\b$name: (?:"((?:[^"\\]|\\.)*)"|(\w+))""").find(this)?.let { match ->
        match.groups[1]?.value ?: match.groups[2]?.value?.takeUnless { it == "null" }
    }

// userId names the account of a traveller who shares their own details (a linked co-traveller);
// the travellers kept here are the user's own, so it stays null.
private fun DataSet.Traveler.toNode(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to mapOf("first" to first, "last" to last, "full" to "$first $last".trim()),
    "birthdate" to birthdate,
    "gender" to gender,
    "nationality" to nationality?.let { mapOf("id" to it, "code" to it) },
    "travelDocument" to documentNumber?.let {
        mapOf("documentNumber" to it, "expiration" to expiration, "hasNoExpiration" to hasNoExpiration)
    },
    "contacts" to mapOf(
        "email" to email,
        "phone" to phoneNumber?.let { mapOf("phoneNumber" to it, "country" to phoneCountry?.let { code -> mapOf("id" to code, "code" to code) }) },
    ),
    "isOwner" to false,
    "userId" to null,
)
