package server

/**
 * Endpoints of the launch-flow features: the push token registration (Rhino account API).
 */
internal fun StandInServer.flowRoutes() {
    // Keeps the registration (token, provider, email, is_sandbox) with its account and locale
    // under "host/path", and answers it back; a call without Authorization is refused.
    route("POST", "/account-api/v1/accounts/{accountId}/tokens", host = "notifications.example") { call ->
        if (call.header("Authorization").isNullOrEmpty()) {
            return@route Reply.json(mapOf("message" to "Authorization is required"), status = 401)
        }
        val registration = (Json.read(call.body) as? Map<*, *>).orEmpty() +
            mapOf("account_id" to call.param("accountId"), "locale" to call.query["locale"])
        data.keep(call.host + call.path, registration)
        Reply.json(registration, status = 201)
    }
}
