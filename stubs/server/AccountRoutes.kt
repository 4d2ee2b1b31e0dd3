package server

import java.util.Base64
import java.util.UUID

/**
 * Endpoints of the account: sign-up and e-mail sign-in against the accounts in [DataSet.users]
 * (the password is the one sign-up kept), sign-out, the account lookup, reset and magic-link
 * requests (kept under "host/path"), and the `UserQuery` of the signed-in user.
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
        if (data.users.containsKey(email)) Reply.json(mapOf("message" to "Reset link sent."))
        else Reply.json(mapOf("error_code" to "USER_NOT_FOUND", "message" to "No such user."))
    }
    route("POST", "/{version}/magic.create") { call ->
        data.keep(call.host + call.path, call.json["email"])
        Reply.json(mapOf("message" to "Magic link sent."))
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
                    "phone" to null,
                ),
                "hasPassword" to (user.password != null),
                "avatar" to null,
            )
        }
        mapOf("viewer" to viewer)
    }
}
