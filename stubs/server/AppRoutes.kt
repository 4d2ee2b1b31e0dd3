package server

/**
 * Endpoints of the app's own services: the URL shortener of the sharing links.
 */
internal fun StandInServer.appRoutes() {
    // Gives each link (path and query of the shared URL) a short one on the shortener's host,
    // the same short link again for the same link, and keeps the pairs under "host/path".
    route("GET", "/u", host = "www.travel-shortener.example") { call ->
        val url = call.query["url"]
            ?: return@route Reply.json(mapOf("message" to "url is required"), status = 400)
        val key = call.host + call.path
        val known = data.received(key).filterIsInstance<Map<*, *>>().firstOrNull { it["url"] == url }
        val shortUrl = known?.get("shortUrl")
            ?: "https://${call.host}/${data.received(key).size.toString(36)}".also { data.keep(key, mapOf("url" to url, "shortUrl" to it)) }
        Reply.json(mapOf("shortUrl" to shortUrl))
    }
}
