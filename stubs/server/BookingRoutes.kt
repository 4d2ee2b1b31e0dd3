package server

import java.util.UUID

/**
 * Endpoints of the booking part: the signed-in user's saved travellers (retrograph queries, their
 * arguments written into the query text). `viewer` lists them, the account's own first (its owner, see [owner]) (and the people
 * following them: none here; and the user's price alerts, see PriceAlertRoutes), `addTraveler` / `updateTraveler` keep what the app sends in [DataSet.travelers],
 * `deleteTraveler` removes one, `unfollowTraveler` one linked to another account (a co-traveller); the invitations to share details (see below). Without a known bearer
 * token the viewer is Unauthorized and the mutations give null.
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
                "travelers" to mapOf("edges" to (listOfNotNull(user?.let { owner(it).toNode(isOwner = true) }) +
                    data.travelers[email].orEmpty().map { it.toNode() }).map { mapOf("node" to it) }),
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
        val user = email?.let { data.users[it] }
        val owner = user?.let { owner(it) }?.takeIf { it.id == input.text("id") }
        val traveler = owner ?: email?.let { data.travelers[it] }?.firstOrNull { it.id == input.text("id") }
            ?: return@operation mapOf("updateTraveler" to null)
        traveler.update(input)
        owner?.let { user?.firstName = it.first; user?.lastName = it.last }
        mapOf("updateTraveler" to mapOf("traveler" to traveler.toNode(isOwner = owner != null)))
    }
    operation("deleteTraveler") { call ->
        val email = signedIn(call)
        val id = arguments(call, "deleteTraveler").text("id")
        val removed = email?.let { data.travelers[it] }?.removeIf { it.id == id } == true
        mapOf("deleteTraveler" to mapOf("removedTravelerID" to if (removed) id else null))
    }
    operation("unfollowTraveler") { call ->
        val email = signedIn(call)
        val id = arguments(call, "unfollowTraveler").text("sharedTravelerId")
        val removed = email?.let { data.travelers[it] }?.removeIf { it.id == id && it.userId != null } == true
        mapOf("unfollowTraveler" to if (removed) {
            mapOf("__typename" to "UnfollowTravelerResponse", "sharedTravelerId" to id, "success" to true)
        } else {
            mapOf("__typename" to "GeneralError", "message" to "No such traveller shares their details.")
        })
    }
    // Sharing details: a user's invitation link, for one of their travellers or any; the invitee sees whose it
    // is, then takes it up with their own details, which become that traveller (or a new one), linked to them.
    operation("generateSpecificInviteTravelerToken") { call ->
        val email = signedIn(call)
        val travelerId = arguments(call, "generateSpecificInviteTravelerToken").text("travelerId")
        val token = if (email != null && data.travelers[email].orEmpty().any { it.id == travelerId }) invite(email, travelerId) else null
        mapOf("generateSpecificInviteTravelerToken" to mapOf("linkingToken" to token))
    }
    operation("generateGenericInviteTravelerToken") { call ->
        mapOf("generateGenericInviteTravelerToken" to mapOf("linkingToken" to signedIn(call)?.let { invite(it, null) }))
    }
    operation("inviteTravelerUserInfo") { call ->
        val token = arguments(call, "inviteTravelerUserInfo").text("linkingToken")
        val invite = token?.let { data.travelerInvites[it] }
        val inviter = invite?.let { data.users[it.inviter] }
        val info = if (invite == null) {
            mapOf("__typename" to "ExpiredTokenError", "message" to "The invitation has expired.")
        } else {
            val name = "${inviter?.firstName.orEmpty()} ${inviter?.lastName.orEmpty()}".trim().ifEmpty { null }
            mapOf("__typename" to "InviteTravelerUserInfo", "linkingToken" to token, "name" to mapOf("full" to name),
                "isOwner" to (signedIn(call) == invite.inviter))
        }
        mapOf("inviteTravelerUserInfo" to info)
    }
    operation("linkAndUpdateTraveler") { call ->
        val email = signedIn(call)
        val input = arguments(call, "linkAndUpdateTraveler")
        val token = input.text("linkingToken")
        val invite = token?.let { data.travelerInvites[it] }
        val user = email?.let { data.users[it] }
        val answer = when {
            invite == null -> mapOf("__typename" to "ExpiredTokenError", "message" to "The invitation has expired.")
            user == null || email == invite.inviter -> mapOf("__typename" to "GeneralError", "message" to "The invitation can't be taken up.")
            else -> {
                data.travelerInvites.remove(token)
                val travelers = data.travelers.getOrPut(invite.inviter) { java.util.concurrent.CopyOnWriteArrayList() }
                val traveler = travelers.firstOrNull { it.id == invite.travelerId }
                    ?: DataSet.Traveler(UUID.randomUUID().toString(), user.firstName, user.lastName, null, null, null, null, null, null, email, null, null)
                        .also { travelers += it }
                traveler.update(input)
                traveler.userId = user.id
                mapOf("__typename" to "LinkTravelerResponse", "success" to true)
            }
        }
        mapOf("linkAndUpdateTraveler" to answer)
    }
}

/** Only what the app sends changes. */
private fun DataSet.Traveler.update(input: String) {
    input.text("first")?.let { first = it }
    input.text("last")?.let { last = it }
    input.text("birthdate")?.let { birthdate = it }
    input.text("gender")?.let { gender = it }
    input.text("nationality")?.let { nationality = it }
    input.text("documentNumber")?.let { documentNumber = it }
    input.text("expiration")?.let { expiration = it }
    input.text("hasNoExpiration")?.let { hasNoExpiration = it.toBooleanStrictOrNull() }
    input.text("email")?.let { email = it }
    input.text("phoneNumber")?.let { phoneNumber = it }
    input.text("country")?.let { phoneCountry = it }
}

/** The account's own traveller (made on first asking): its name and e-mail are the account's. */
private fun StandInServer.owner(user: DataSet.User): DataSet.Traveler =
    data.owners.getOrPut(user.id) { DataSet.Traveler(UUID.randomUUID().toString(), "", "", null, null, null, null, null, null, null, null, null) }
        .apply { first = user.firstName; last = user.lastName; email = user.email }

/** A new invitation link of [inviter]'s, for their traveller [travelerId] or any (null). */
private fun StandInServer.invite(inviter: String, travelerId: String?): String =
    UUID.randomUUID().toString().also { data.travelerInvites[it] = DataSet.TravelerInvite(inviter, travelerId) }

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

// userId names the account of a traveller who shares their own details (a linked co-traveller).
private fun DataSet.Traveler.toNode(isOwner: Boolean = false): Map<String, Any?> = mapOf(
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
    "isOwner" to isOwner,
    "userId" to userId,
)
