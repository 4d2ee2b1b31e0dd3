package server

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Stands in for the app's backends, which can't be had here: one small HTTP server on 127.0.0.1
 * that answers from the request and from its [DataSet], and keeps what the app sends.
 *
 * The app reaches it through the `server.url` system property: when it is set,
 * ProxyHermeticInterceptor (installed by the shared network module and the old NetModule clients)
 * sends every request to this server, with the host the code named as the first path segment,
 * so https://api.example/rates arrives here as /api.example/rates. Stand-ins that call it
 * directly (Firebase) use the same layout: <server.url>/<host>/<path>.
 *
 * Endpoints (method, host in the code, path; any host where none is named):
 * - App prerequisites (currency):
 *   GET  api.example/rates - euro value of one unit of each currency
 *   GET  finance.example/android - supported and enabled currencies
 * - Remote settings (Firebase Remote Config REST shape, for the Firebase stand-in):
 *   POST firebaseremoteconfig.googleapis.com/v1/projects/{project}/namespaces/{namespace}:fetch
 * - Force-update info and other Firebase Realtime Database reads (REST shape, for the Firebase
 *   stand-in): GET {database host}/{path}.json, e.g. /versions.json
 * - Tracking, each stored under "host/path" (see [DataSet.received]):
 *   POST events.example/mobile (unified Loglady), tracking.example/mobile (Loglady),
 *        telemetry.example/logmole (Logmole), telemetry.example/mobile/systems/log and
 *        telemetry.example/mobile/sensors/log (device attributes and sensor data)
 *   GET  network.sensor-api.example/save?id=
 * - Push token registration, stored under "host/path": POST
 *   notifications.example/account-api/v1/accounts/{accountId}/tokens?locale= (needs Authorization)
 * - Accounts (auth REST, paths after the version, e.g. auth.travel.example/v1/user.login): user.save
 *   (sign-up), user.login, user.logout, user.exists, user.resetPassword, magic.create, magic.verify,
 *   user.changePassword, user.verifyEmail, oauth.google.connect, oauth.facebook.connect; GraphQL
 *   `UserQuery` answers the user of the bearer token (see AccountRoutes).
 * - URL shortener of the sharing links, pairs stored under "host/path":
 *   GET  www.travel-shortener.example/u?url= - {"shortUrl": ...}, the same one for the same link
 * - GraphQL (Apollo and retrograph): POST any path ending in "graphql", answered by the operation
 *   registered under its operationName (for retrograph, which names none: the query's first root
 *   field) with [operation]. Search: `places` (by ids, name or nearest to a point; see SearchRoutes).
 *   Results: `onewayItineraries`, `returnItineraries` (flights between the places on the dates asked; see ResultsRoutes);
 *   the calendar picker's `itineraryPricesCalendar` (each day's cheapest fare between the places, rated; see ResultsRoutes).
 *   Manage my booking: `BookingListQuery` (the signed-in user's bookings; see MmbRoutes). Saved
 *   travellers of the signed-in user: `viewer` (their list), `addTraveler`, `updateTraveler`,
 *   `deleteTraveler`, and the invitations to share details: `generateSpecificInviteTravelerToken`,
 *   `generateGenericInviteTravelerToken`, `inviteTravelerUserInfo`, `linkAndUpdateTraveler` (see BookingRoutes).
 *   Saved cards of the signed-in user: `UserCardsQuery`, `DeleteCardMutation`, `UpdateDefaultCardMutation`, with
 *   the card payment settings at GET finance-launchpad.example/android (see AccountRoutes). The signed-in user's
 *   profile picture and account (Plexus): `UploadProfilePictureMutation` (multipart), `DeleteProfilePictureMutation`,
 *   `DeleteAccountMutation` (see AccountRoutes); the uploaded picture at GET images.travel.example/avatars/{user id}/{n}.jpg. Billing addresses of the signed-in user: `BillingDetailsQuery`,
 *   `AddBillingDetailsMutation`, `UpdateBillingDetailsMutation`, `DeleteBillingDetailsMutation` (see AccountRoutes).
 * - Manage my booking: GET {booking host}/.../users/self/bookings/{bookingId} with KW-Simple-Token
 *   (one booking for a guest signed in to it); GET {manage booking host}/.../bookings/{bookingId} (its state and banners).
 * - Documents (booking host, e.g. booking-api.example/api/v0.1/): GET .../bookings/{bookingId}/documents/{name} (e-ticket.pdf,
 *   boarding-pass-{leg}.pdf or .pkpass), GET .../fare-locks/{id}/invoice.pdf (see DocumentRoutes).
 * - Inbox (message history, Bearer token of the user): GET message-history.example/api/v1/users/{userId}/messages
 *   (pages by offset/limit, updated since end_at), .../messages/{id}, POST .../events (read and click
 *   events, which mark messages read or interacted); Rhino events POST notifications.example/events,
 *   stored under "host/path"; FAQ chat POST faq-api.example/api/chatbot (see MessagesRoutes).
 * - The account's credit (Plexus GraphQL): `CreditBalanceQuery`, `TransactionHistoryQuery`; the helpdesk
 *   conversations (help GraphQL): `RequestsQuery`; refer a friend (Plexus): `ReferFriendQuery`, `PromoValuesQuery`,
 *   `UpdateReferFriendLinkageMutation`, `SubmitReferralTokenMutation` (see CommunicationRoutes); the
 *   user's fare locks (Plexus): `FareLockQuery` (see FareLockRoutes).
 *   Price alerts of the signed-in user: `createPriceAlert`, the list in `viewer`, `deletePriceAlert`,
 *   `PriceAlertDealsQuery` (see PriceAlertRoutes).
 * - Fare lock order (booking API): POST .../ancillaries/offers/check, GET .../check_flights, GET
 *   .../prebookings/config (offers, price and itinerary of a booking token; see FareLockRoutes).
 * Anything else gets 404 with a JSON message, and a line on stderr naming the call.
 *
 * In the app's JVM (start command, tests): `StandInServer().startForApp()` ... `stop()`.
 * Alone: `server.StandInServerKt` (optional argument: port, default a free one) prints
 * `server.url=http://127.0.0.1:<port>`; pass that to the app's JVM as -Dserver.url=....
 */
class StandInServer(val data: DataSet = DataSet()) {

    private val routes = CopyOnWriteArrayList<Route>()
    private val operations = mutableMapOf<String, (Call) -> Any?>()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Each call answered so far, as "status METHOD host/path" and a GraphQL call's operation (the start command prints them). */
    val answered = CopyOnWriteArrayList<String>()

    init {
        startRoutes()
        trackingRoutes()
        searchRoutes()
        resultsRoutes()
        flowRoutes()
        accountRoutes()
        mmbRoutes()
        documentRoutes()
        bookingRoutes()
        appRoutes()
        messagesRoutes()
        communicationRoutes()
        fareLockRoutes()
        fareLockOrderRoutes()
        priceAlertRoutes()
        route("POST", "{path*}graphql") { call -> graphql(call) }
    }

    /** Base URL of the running server, e.g. http://127.0.0.1:41234; the value of `server.url`. */
    val url: String
        get() = "http://127.0.0.1:${checkNotNull(http) { "server not started" }.address.port}"

    /** Binds 127.0.0.1 on [port] (0: a free one) and starts answering. */
    fun start(port: Int = 0): StandInServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { runnable -> Thread(runnable, "stand-in-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        http = server
        executor = pool
        return this
    }

    /** Starts on a free port and sets `server.url`, so the app's requests come here. */
    fun startForApp(): StandInServer = start().also { System.setProperty(URL_PROPERTY, it.url) }

    fun stop() {
        if (http != null && System.getProperty(URL_PROPERTY) == url) System.clearProperty(URL_PROPERTY)
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    /**
     * Adds an endpoint. [path] is matched against the path after the host; `{name}` matches one
     * segment and `{name*}` any rest, both readable through [Call.param]. With [host] null any host
     * matches. Earlier routes win.
     */
    fun route(method: String, path: String, host: String? = null, answer: (Call) -> Reply) {
        routes += Route(method, host, pathRegex(path), answer)
    }

    /** Adds a GraphQL operation; [answer] gives the value of "data". */
    fun operation(name: String, answer: (Call) -> Any?) {
        operations[name] = answer
    }

    private fun graphql(call: Call): Reply {
        // Retrograph requests carry no operation name: they are known by their first root field.
        val name = call.json["operationName"] as? String
            ?: (call.json["query"] as? String)?.let { Regex("""^\s*\w+\s*(?:\([^)]*\)\s*)?\{\s*(\w+)""").find(it) }?.groupValues?.get(1)
        call.operation = name
        val answer = operations[name]
            ?: return report(call, Reply.json(mapOf("errors" to listOf(mapOf("message" to "no operation $name")))))
        return Reply.json(mapOf("data" to answer(call)))
    }

    private fun answer(exchange: HttpExchange) {
        val call = Call.from(exchange)
        val reply = runCatching { dispatch(call) }
            .getOrElse { e ->
                // An unreadable body is the caller's fault; anything else is the stand-in's.
                val status = if (e is IOException || e is JsonDataException || e is ClassCastException) 400 else 500
                report(call, Reply.json(mapOf("message" to e.toString()), status))
            }
            .withEtag(call)
        answered += "${reply.status} ${call.method} ${call.host}${call.path}${call.operation?.let { " $it" }.orEmpty()}"
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val bytes = reply.bytes
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun dispatch(call: Call): Reply {
        for (route in routes) {
            if (route.method != call.method || (route.host != null && route.host != call.host)) continue
            val match = route.path.matchEntire(call.path) ?: continue
            call.params = route.names.associateWith { match.groups[it]?.value.orEmpty() }
            return route.answer(call)
        }
        return report(call, Reply.json(mapOf("message" to "no stand-in for ${call.method} ${call.host}${call.path}"), status = 404))
    }

    private fun report(call: Call, reply: Reply): Reply {
        System.err.println("stand-in server: ${reply.status} for ${call.method} ${call.host}${call.path} ${call.body.take(200)}")
        return reply
    }

    companion object {
        const val URL_PROPERTY = "server.url"
    }

    private class Route(val method: String, val host: String?, pattern: Pair<Regex, List<String>>, val answer: (Call) -> Reply) {
        val path = pattern.first
        val names = pattern.second
    }

    private fun pathRegex(path: String): Pair<Regex, List<String>> {
        val names = mutableListOf<String>()
        val regex = Regex("\\{(\\w+)(\\*?)\\}|[^{]+").findAll(path.removePrefix("/")).joinToString("", prefix = "/") {
            val name = it.groups[1]?.value ?: return@joinToString Regex.escape(it.value)
            names += name
            if (it.groups[2]?.value == "*") "(?<$name>.*)" else "(?<$name>[^/]+)"
        }
        return Regex(regex) to names
    }
}

/** One request as the app sent it: [host] is the host the code named, [path] what follows it. */
class Call(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, List<String>>,
    /** The body as sent (an upload's file is binary); [body] is its text. */
    val bytes: ByteArray,
) {
    val body: String = bytes.decodeToString()
    var params: Map<String, String> = emptyMap()
        internal set
    /** A GraphQL call's operation, once the server has read it (listed with the calls answered). */
    var operation: String? = null
        internal set

    /** The body as JSON maps, lists, strings, numbers and booleans; an empty body is an empty map. A multipart
     *  body (a GraphQL upload) is read from its "operations" part. */
    val json: Map<String, Any?> by lazy {
        val text = if (header("Content-Type").orEmpty().startsWith("multipart/"))
            body.substringAfter("name=\"operations\"").substringAfter("\r\n\r\n").substringBefore("\r\n--") else body
        @Suppress("UNCHECKED_CAST")
        if (text.isBlank()) emptyMap() else Json.read(text) as Map<String, Any?>
    }

    fun param(name: String): String = params.getValue(name)

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    companion object {
        internal fun from(exchange: HttpExchange): Call {
            val uri = exchange.requestURI
            val segments = uri.rawPath.removePrefix("/").split("/", limit = 2)
            val query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (name, value) = (it.split("=", limit = 2) + "").take(2)
                decode(name) to decode(value)
            }
            return Call(
                method = exchange.requestMethod,
                host = segments[0],
                path = "/" + decode(segments.getOrElse(1) { "" }),
                query = query,
                headers = exchange.requestHeaders,
                bytes = exchange.requestBody.readBytes(),
            )
        }

        private fun decode(text: String) = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)
    }
}

class Reply(val status: Int, val body: String, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray = body.toByteArray()) {

    internal fun withEtag(call: Call): Reply {
        if (call.method != "GET" || status != 200) return this
        val etag = "\"" + Integer.toHexString(bytes.contentHashCode()) + "\""
        if (call.header("If-None-Match") == etag) return Reply(304, "", mapOf("ETag" to etag))
        return Reply(status, body, headers + ("ETag" to etag), bytes)
    }

    companion object {
        fun json(value: Any?, status: Int = 200) =
            Reply(status, Json.write(value), mapOf("Content-Type" to "application/json; charset=utf-8"))
    }
}

/** JSON text to and from plain maps, lists, strings, numbers and booleans. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun read(text: String): Any? = adapter.fromJson(text)

    fun write(value: Any?): String = adapter.toJson(value)
}

fun main(args: Array<String>) {
    val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 0)
    println("${StandInServer.URL_PROPERTY}=${server.url}")
}
