package server

import java.util.UUID

/**
 * Price alerts of the signed-in user (retrograph mutation, its arguments written into the query
 * text): `createPriceAlert` keeps the alert in [DataSet.priceAlerts] and answers its id; a second
 * alert on the same search (fingerprint) is refused with the app error "error_duplicate". Without a
 * known bearer token the answer is null.
 */
internal fun StandInServer.priceAlertRoutes() {
    operation("createPriceAlert") { call ->
        val email = signedIn(call) ?: return@operation mapOf("createPriceAlert" to null)
        val input = arguments(call, "createPriceAlert")
        val fingerprint = input.text("searchFingerprint").orEmpty()
        val alerts = data.priceAlerts.getOrPut(email) { java.util.concurrent.CopyOnWriteArrayList() }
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
}
