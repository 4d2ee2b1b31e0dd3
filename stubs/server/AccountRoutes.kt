package server

import java.util.Base64
import java.util.UUID

/**
 * Endpoints of the account: sign-up and e-mail sign-in against the accounts in [DataSet.users]
 * (the password is the one sign-up kept), sign-out, the account lookup, reset and magic-link
 * requests (kept under "host/path"), magic-link sign-in, password change, sign-up's e-mail confirmation link (the
 * confirmation, reset and magic links are mailed: [DataSet.mails]),
 * Google and Facebook sign-in, and the `UserQuery` of the signed-in user.
 * The signed-in user's saved cards (payments GraphQL): `UserCardsQuery`, `DeleteCardMutation` (the first card left
 * becomes the default when the default goes), `UpdateDefaultCardMutation`; the card payment settings of
 * finance-launchpad.example/android. The signed-in user's profile picture (the uploaded file kept under
 * "avatars/<user id>", its URL the user's avatar, which serves it back) and the deletion of their account with what it holds.
 * The signed-in user's billing addresses (Plexus GraphQL): `BillingDetailsQuery`, `AddBillingDetailsMutation`,
 * `UpdateBillingDetailsMutation`, `DeleteBillingDetailsMutation`, kept in [DataSet.billingAddresses] as sent.
 * The signed-in user's home locations (Plexus GraphQL): `UpdateHomeLocationsMutation` keeps the ids sent in
 * [DataSet.homeLocations], `HomeLocationsQuery` gives them back.
 * The signed-in user's name and phone (`UpdateAccountIdentityMutation`, which `UserQuery` then gives back) and currency
 * (`UpdateUserCurrencyMutation`), kept on their [DataSet.User].
 */
internal fun StandInServer.accountRoutes() {
    route("POST", "/{version}/user.save") { call ->
        val email = call.json["email"] as? String ?: ""
        when {
            !email.contains("@") -> Reply.json(mapOf("error_code" to "INVALID_EMAIL", "message" to "Invalid e-mail."))
            data.users.containsKey(email.lowercase()) -> Reply.json(mapOf("error_code" to "USER_EXISTS", "message" to "User already exists."))
            else -> {
                val user = DataSet.User(UUID.randomUUID().toString(), email, call.json["password"] as? String,
                    call.json["first_name"] as? String ?: "", call.json["last_name"] as? String ?: "")
                data.users[email.lowercase()] = user
                val verifyToken = UUID.randomUUID().toString()
                data.verifyLinks[verifyToken] = email.lowercase()
                mail(email, "Confirm your e-mail", "https://www.draviria.com/user/auth/verify-email/$verifyToken")
                Reply.json(mapOf("message" to "User created."))
            }
        }
    }
    route("POST", "/{version}/user.login") { call ->
        val user = data.users[(call.json["login"] as? String ?: "").lowercase()]
        if (user == null || user.password == null || user.password != call.json["password"]) {
            Reply.json(mapOf("error_code" to "INVALID_CREDENTIALS", "message" to "Invalid login or password."))
        } else {
            val token = UUID.randomUUID().toString()
            data.sessions[token] = user.email.lowercase()
            Reply.json(mapOf("token" to token, "message" to "Signed in."))
        }
    }
    // Authorization: Basic base64("<app id>:<token>").
    route("POST", "/{version}/user.logout") { call ->
        val token = call.header("Authorization")?.removePrefix("Basic ")
            ?.let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrNull() }
            ?.substringAfter(":")
        if (token == null || data.sessions.remove(token) == null) {
            Reply.json(mapOf("error_code" to "INVALID_TOKEN", "message" to "Not signed in."), status = 401)
        } else {
            Reply.json(mapOf("message" to "Signed out."))
        }
    }
    // Same Basic header as sign-out; the current password must match, the reply carries a new token.
    route("POST", "/{version}/user.changePassword") { call ->
        val token = call.header("Authorization")?.removePrefix("Basic ")
            ?.let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrNull() }
            ?.substringAfter(":")
        val user = token?.let { data.sessions[it] }?.let { data.users[it] }
        when {
            user == null -> Reply.json(mapOf("error_code" to "INVALID_TOKEN", "message" to "Not signed in."), status = 401)
            user.password != call.json["current_password"] ->
                Reply.json(mapOf("error_code" to "INVALID_CREDENTIALS", "message" to "Invalid password."))
            else -> {
                user.password = call.json["new_password"] as? String
                data.sessions.remove(token)
                val newToken = UUID.randomUUID().toString()
                data.sessions[newToken] = user.email.lowercase()
                Reply.json(mapOf("token" to newToken, "message" to "Password changed."))
            }
        }
    }
    route("POST", "/{version}/user.exists") { call ->
        val user = data.users[(call.json["email"] as? String ?: "").lowercase()]
        Reply.json(
            mapOf(
                "exists" to (user != null),
                "passwordless" to (user != null && user.password == null),
                "verified" to (user != null),
                "social" to mapOf("google" to false, "facebook" to false),
            )
        )
    }
    route("POST", "/{version}/user.resetPassword") { call ->
        val email = (call.json["login"] as? String ?: "").lowercase()
        data.keep(call.host + call.path, email)
        if (data.users.containsKey(email)) {
            mail(email, "Reset your password", "https://www.draviria.com/user/auth/reset-password/${UUID.randomUUID()}")
            Reply.json(mapOf("message" to "Reset link sent."))
        } else Reply.json(mapOf("error_code" to "USER_NOT_FOUND", "message" to "No such user."))
    }
    // The link's token is kept in [DataSet.magicLinks] and mailed; verifying it once signs its
    // user in, again it is refused as reused.
    route("POST", "/{version}/magic.create") { call ->
        val email = (call.json["email"] as? String ?: "").lowercase()
        data.keep(call.host + call.path, email)
        if (data.users.containsKey(email)) UUID.randomUUID().toString().let { magicToken ->
            data.magicLinks[magicToken] = email
            mail(email, "Sign in with your magic link", "https://www.draviria.com/magic?token=$magicToken&email=$email")
        }
        Reply.json(mapOf("message" to "Magic link sent."))
    }
    // The confirmation link sign-up mailed signs its user in once; again, the app is told it was used.
    route("POST", "/{version}/user.verifyEmail") { call ->
        val verifyToken = call.json["email_token"] as? String ?: ""
        val email = data.verifyLinks[verifyToken]
        when {
            email == null -> Reply.json(mapOf("error_code" to "INVALID_TOKEN", "message" to "Invalid token."), status = 400)
            !data.usedVerifyLinks.add(verifyToken) -> Reply.json(mapOf("message" to "Token already verified."))
            else -> {
                val token = UUID.randomUUID().toString()
                data.sessions[token] = email
                Reply.json(mapOf("token" to token, "message" to "E-mail verified."))
            }
        }
    }
    // A Google ID token or Facebook access token of [DataSet.socialTokens] signs its account in (made, without a
    // password, on its first sign-in).
    listOf("oauth.google.connect" to "id_token", "oauth.facebook.connect" to "access_token").forEach { (path, field) ->
        route("POST", "/{version}/$path") { call ->
            val email = data.socialTokens[call.json[field] as? String ?: ""]
                ?: return@route Reply.json(mapOf("error_code" to "INVALID_TOKEN", "message" to "Invalid token."))
            data.users.getOrPut(email) { DataSet.User(UUID.randomUUID().toString(), email, null) }
            val token = UUID.randomUUID().toString()
            data.sessions[token] = email
            Reply.json(mapOf("token" to token, "message" to "Signed in."))
        }
    }
    route("GET", "/{version}/magic.verify") { call ->
        val magicToken = call.query["token"].orEmpty()
        val email = data.magicLinks[magicToken]
        when {
            email == null -> Reply.json(mapOf("error_code" to "INVALID_MAGIC_TOKEN", "message" to "Invalid token."), status = 400)
            !data.usedMagicLinks.add(magicToken) -> Reply.json(mapOf("error_code" to "REUSED_MAGIC_TOKEN", "message" to "Token already used."), status = 400)
            else -> {
                val token = UUID.randomUUID().toString()
                data.sessions[token] = email
                Reply.json(mapOf("token" to token, "message" to "Signed in."))
            }
        }
    }

    operation("UserQuery") { call ->
        val token = call.header("Authorization")?.removePrefix("Bearer ").orEmpty()
        val user = data.sessions[token]?.let { data.users[it] }
        val viewer = when {
            token.isBlank() -> mapOf("__typename" to "Unauthorized", "reason" to "MISSING_TOKEN")
            user == null -> mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN")
            else -> mapOf(
                "__typename" to "User",
                "userId" to user.id,
                "identity" to mapOf(
                    "isVerified" to true,
                    "email" to user.email,
                    "name" to mapOf("first" to user.firstName, "last" to user.lastName),
                    "phone" to user.phone,
                ),
                "hasPassword" to (user.password != null),
                "avatar" to user.avatar?.let { mapOf("url" to it) },
            )
        }
        mapOf("viewer" to viewer)
    }

    operation("UpdateAccountIdentityMutation") { call ->
        val user = signedIn(call)?.let { data.users[it] } ?: return@operation mapOf("updateIdentity" to null)
        val variables = call.json["variables"] as? Map<*, *> ?: emptyMap<String, Any?>()
        (variables["personName"] as? Map<*, *>)?.let {
            user.firstName = it["first"] as? String ?: ""
            user.lastName = it["last"] as? String ?: ""
        }
        if ("phone" in variables) {
            user.phone = (variables["phone"] as? Map<*, *>)?.let { mapOf("country" to mapOf("code" to it["country"]), "phoneNumber" to it["phoneNumber"]) }
        }
        mapOf("updateIdentity" to mapOf("identity" to mapOf("name" to mapOf("first" to user.firstName, "last" to user.lastName), "phone" to user.phone)))
    }
    operation("UpdateUserCurrencyMutation") { call ->
        val user = signedIn(call)?.let { data.users[it] } ?: return@operation mapOf("updateLocale" to null)
        user.currency = (call.json["variables"] as? Map<*, *>)?.get("currency") as? String
        mapOf("updateLocale" to mapOf("locale" to mapOf("currency" to mapOf("code" to user.currency))))
    }

    operation("UserCardsQuery") { call ->
        val viewer = when (val cards = cardsOf(call)) {
            null -> mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN")
            else -> mapOf(
                "__typename" to "User",
                "cards" to mapOf("edges" to cards.map { card ->
                    mapOf("node" to mapOf(
                        "id" to card.id, "cardHolderName" to card.holder, "cardNumber" to card.number,
                        "expirationMonth" to card.month, "expirationYear" to card.year,
                        "launchpadVendor" to card.vendor, "isDefault" to card.isDefault,
                    ))
                }),
            )
        }
        mapOf("viewer" to viewer)
    }
    operation("DeleteCardMutation") { call ->
        val cards = cardsOf(call)
        val card = cards?.firstOrNull { it.id == (call.json["variables"] as? Map<*, *>)?.get("cardId") }
            ?: return@operation mapOf("deleteCard" to null)
        cards.remove(card)
        val newDefault = if (card.isDefault) cards.firstOrNull()?.also { it.isDefault = true } else null
        mapOf("deleteCard" to mapOf("removedCardId" to card.id, "newDefaultCardId" to newDefault?.id))
    }
    operation("UpdateDefaultCardMutation") { call ->
        val cards = cardsOf(call)
        val id = (call.json["variables"] as? Map<*, *>)?.get("cardId")
        if (cards == null || cards.none { it.id == id }) return@operation mapOf("setCardDefault" to null)
        cards.forEach { it.isDefault = it.id == id }
        mapOf("setCardDefault" to mapOf("defaultCardId" to id))
    }
    operation("UploadProfilePictureMutation") { call ->
        val user = signedIn(call)?.let { data.users[it] } ?: return@operation mapOf("uploadProfilePicture" to null)
        val body = String(call.bytes, Charsets.ISO_8859_1)
        data.keep("avatars/${user.id}", body.substringAfter("filename=", "").substringAfter("\r\n\r\n").substringBeforeLast("\r\n--").toByteArray(Charsets.ISO_8859_1))
        user.avatar = "https://images.travel.example/avatars/${user.id}/${data.received("avatars/${user.id}").size}.jpg"
        mapOf("uploadProfilePicture" to mapOf("__typename" to "User", "id" to user.id))
    }
    route("GET", "/avatars/{user}/{number}.jpg", host = "images.travel.example") { call ->
        val picture = data.received("avatars/${call.param("user")}").getOrNull((call.param("number").toIntOrNull() ?: 0) - 1) as? ByteArray
        picture?.let { Reply(200, "", bytes = it) } ?: Reply.json(mapOf("message" to "no such picture"), status = 404)
    }
    operation("DeleteProfilePictureMutation") { call ->
        val user = signedIn(call)?.let { data.users[it] } ?: return@operation mapOf("deleteProfilePicture" to null)
        user.avatar = null
        mapOf("deleteProfilePicture" to mapOf("__typename" to "User", "id" to user.id))
    }
    operation("DeleteAccountMutation") { call ->
        val email = signedIn(call) ?: return@operation mapOf("deleteAccount" to null)
        val user = data.users.remove(email)
        data.sessions.values.removeAll { it == email }
        data.travelers.remove(email)
        data.cards.remove(email)
        data.billingAddresses.remove(email)
        data.homeLocations.remove(email)
        user?.let { data.owners.remove(it.id) }
        mapOf("deleteAccount" to mapOf("deletedUserID" to user?.id))
    }
    operation("BillingDetailsQuery") { call ->
        val viewer = when (val addresses = billingAddressesOf(call)) {
            null -> mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN")
            else -> mapOf("__typename" to "User", "billingAddresses" to mapOf("edges" to addresses.map { mapOf("node" to it.toNode()) }))
        }
        mapOf("viewer" to viewer)
    }
    operation("AddBillingDetailsMutation") { call ->
        val addresses = billingAddressesOf(call) ?: return@operation mapOf("addNewBillingAddress" to null)
        val (business, input) = billingVariable(call)
        val address = DataSet.BillingAddress(UUID.randomUUID().toString(), business, input)
        addresses += address
        mapOf("addNewBillingAddress" to mapOf("__typename" to "AddBillingAddressResponse", "billingAddressEdge" to mapOf("node" to address.toNode())))
    }
    // The edit carries the address's id and the new input.
    operation("UpdateBillingDetailsMutation") { call ->
        val (business, edit) = billingVariable(call)
        val address = billingAddressesOf(call)?.firstOrNull { it.id == edit["id"] && it.business == business }
            ?: return@operation mapOf("editBillingAddress" to mapOf("__typename" to "BillingAddressError", "reason" to "ADDRESS_NOT_FOUND"))
        @Suppress("UNCHECKED_CAST")
        address.input = edit["input"] as? Map<String, Any?> ?: emptyMap()
        mapOf("editBillingAddress" to mapOf("__typename" to "UpdateBillingAddressResponse", "billingAddress" to address.toNode()))
    }
    operation("DeleteBillingDetailsMutation") { call ->
        val id = (call.json["variables"] as? Map<*, *>)?.get("id")
        val removed = billingAddressesOf(call)?.removeIf { it.id == id } == true
        mapOf("deleteBillingAddress" to if (removed) mapOf("__typename" to "DeleteBillingAddressResponse", "billingAddressId" to id)
            else mapOf("__typename" to "BillingAddressError", "reason" to "ADDRESS_NOT_FOUND"))
    }
    operation("UpdateHomeLocationsMutation") { call ->
        val email = signedIn(call) ?: return@operation mapOf("updateHomeLocations" to null)
        val input = (call.json["variables"] as? Map<*, *>)?.get("input") as? List<*> ?: emptyList<Any>()
        data.homeLocations[email] = input.mapNotNull { (it as? Map<*, *>)?.get("locationId") as? String }
        mapOf("updateHomeLocations" to mapOf("__typename" to "UpdateHomeLocationsPayload", "homeLocations" to homeLocationEdges(data.homeLocations[email]!!)))
    }
    operation("HomeLocationsQuery") { call ->
        val email = signedIn(call)
        mapOf("viewer" to if (email == null) mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN")
            else mapOf("__typename" to "User", "homeLocations" to homeLocationEdges(data.homeLocations[email].orEmpty())))
    }
    route("GET", "/android", host = "finance-launchpad.example") {
        val vendor = { name: String -> mapOf("enabled" to true, "name" to name, "mask" to "#### #### #### ####", "length" to listOf(16)) }
        Reply.json(
            mapOf(
                "payments" to mapOf(
                    "card" to mapOf(
                        "cvv_number_min_length" to 3, "cvv_number_max_length" to 4,
                        "cc_number_max_length" to 19, "minimal_card_number_length" to 12,
                        "default_card_mask" to "#### #### #### ####",
                        "card_types" to mapOf("visa" to vendor("Visa"), "mastercard" to vendor("Mastercard")),
                    ),
                ),
            ),
        )
    }
}

/** Home locations as the connection of IdHomeLocation nodes the app reads. */
private fun homeLocationEdges(ids: List<String>): Map<String, Any?> =
    mapOf("edges" to ids.map { mapOf("node" to mapOf("__typename" to "IdHomeLocation", "locationId" to it)) })

/** The billing addresses of the user whose session the bearer token is; null for no session. */
private fun StandInServer.billingAddressesOf(call: Call): MutableList<DataSet.BillingAddress>? =
    signedIn(call)?.let { data.billingAddresses.getOrPut(it) { java.util.concurrent.CopyOnWriteArrayList() } }

/** The variable the mutation sets (`business` or `personal`): whether it is a company's, and its input object. */
@Suppress("UNCHECKED_CAST")
private fun billingVariable(call: Call): Pair<Boolean, Map<String, Any?>> {
    val variables = call.json["variables"] as? Map<String, Any?> ?: emptyMap()
    val business = variables["business"] as? Map<String, Any?>
    return (business != null) to (business ?: variables["personal"] as? Map<String, Any?> ?: emptyMap())
}

/** The address as a node of the BillingAddressFields fragment. */
private fun DataSet.BillingAddress.toNode(): Map<String, Any?> {
    val address = input["address"] as? Map<*, *> ?: emptyMap<String, Any?>()
    val fields = mapOf(
        "__typename" to "Address", "streetAddress" to address["streetAddress"], "city" to address["city"],
        "postalCode" to address["postalCode"], "country2" to mapOf("code" to address["country"]),
        "state2" to address["state"]?.let { mapOf("code" to it) },
    )
    return if (business) {
        mapOf("__typename" to "BusinessBillingAddress", "id" to id, "companyName" to input["companyName"],
            "companyId" to input["companyId"], "taxId" to input["taxId"], "address" to fields)
    } else {
        mapOf("__typename" to "PersonalBillingAddress", "id" to id, "taxId" to input["taxId"], "address" to fields,
            "personName" to mapOf("first" to input["firstName"], "last" to input["lastName"]))
    }
}

/** The saved cards of the user whose session the bearer token is (the sample ones at first); null for no session. */
private fun StandInServer.cardsOf(call: Call): MutableList<DataSet.SavedCard>? =
    signedIn(call)?.let { email ->
        data.cards.getOrPut(email) {
            java.util.concurrent.CopyOnWriteArrayList(
                listOf(
                    DataSet.SavedCard("card-1", "Ada Lovelace", "411111******1111", "04", "2031", "visa", isDefault = true),
                    DataSet.SavedCard("card-2", "Ada Lovelace", "555555******4444", "09", "2030", "mastercard", isDefault = false),
                ),
            )
        }
    }

/** A mail to [to] with [subject] and its [link], kept in [DataSet.mails] as if sent. */
private fun StandInServer.mail(to: String, subject: String, link: String) {
    data.mails += mapOf("to" to to, "subject" to subject, "link" to link)
}
