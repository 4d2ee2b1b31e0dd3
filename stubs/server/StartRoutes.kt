package server

/**
 * Endpoints of the app's start: what App's prerequisites, the splash (remote settings,
 * force-update info) and the tracking senders call.
 */
internal fun StandInServer.startRoutes() {
    route("GET", "/rates", host = "api.example") {
        Reply.json(data.currencies.associate { it.code to it.euroRate })
    }

    route("GET", "/android", host = "finance.example") {
        Reply.json(
            mapOf(
                "currencies" to mapOf(
                    "supported_currencies" to data.currencies.map {
                        mapOf("code" to it.code, "name" to it.name, "precision" to it.precision.toString(), "affil_id" to it.affilIds)
                    },
                    "enabled_currencies" to data.currencies.map { it.code }.filter { it in data.enabledCurrencies },
                ),
            ),
        )
    }

    // Firebase Remote Config fetch: the settings as entries; an empty set is no template.
    route("POST", "/v1/projects/{project}/namespaces/{namespace}:fetch") {
        val entries = data.remoteSettings.toMap()
        Reply.json(
            mapOf(
                "entries" to entries,
                "state" to if (entries.isEmpty()) "NO_TEMPLATE" else "UPDATE",
            ),
        )
    }

    // Firebase Realtime Database read: the value at the path, null where there is none.
    route("GET", "/{path*}.json") { call ->
        val value = call.param("path").split("/").filter { it.isNotEmpty() }.fold<String, Any?>(data.database) { node, key ->
            when (node) {
                is Map<*, *> -> node[key]
                is List<*> -> key.toIntOrNull()?.let { node.getOrNull(it) }
                else -> null
            }
        }
        Reply.json(value)
    }
}

/** Tracking uploads: each body is kept under "host/path" and acknowledged. */
internal fun StandInServer.trackingRoutes() {
    val uploads = listOf(
        "events.example" to "/mobile",
        "tracking.example" to "/mobile",
        "events.collector.example" to "/mobile",
        "telemetry.example" to "/logmole",
        "telemetry.example" to "/mobile/systems/log",
        "telemetry.example" to "/mobile/sensors/log",
    )
    uploads.forEach { (host, path) ->
        route("POST", path, host) { call ->
            data.keep(call.host + call.path, Json.read(call.body))
            Reply.json(emptyMap<String, Any?>())
        }
    }

    route("GET", "/save", host = "network.sensor-api.example") { call ->
        val id = call.query["id"] ?: return@route Reply.json(mapOf("message" to "id is required"), status = 400)
        data.keep(call.host + call.path, id)
        Reply.json(emptyMap<String, Any?>())
    }
}
