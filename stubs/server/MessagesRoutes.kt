package server

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A message of a user's message history (inbox): [category] account_update, booking_update or
 * marketing_campaign, [badge] action_required, info, requested or resolved, [text] the detail's
 * components (type text, promo_code or button, with a value and for a button a link), [link] the
 * full link of its action. Times in epoch milliseconds; [readAt] and [interactedAt] are what the
 * app reported (the first report stays).
 */
class InboxMessage(
    val id: String,
    val type: String,
    val category: String,
    val title: String,
    val preview: String,
    val createdAt: Long,
    val badge: String = "info",
    val bookingId: Int? = null,
    val text: List<Map<String, Any?>> = emptyList(),
    val link: String? = null,
    val linkType: String = "subpage",
    var readAt: Long? = null,
    var interactedAt: Long? = null,
)

/** The messages a user starts with: two booking and account updates and an offer, a few days old. */
internal fun sampleInboxMessages(now: Long = System.currentTimeMillis()): List<InboxMessage> {
    val day = 24 * 60 * 60 * 1000L
    return listOf(
        InboxMessage(
            id = "1001", type = "booking_confirmed", category = "booking_update", bookingId = 1001,
            title = "Your booking is confirmed", preview = "We have your tickets. Have a good trip!",
            createdAt = now - 3 * day, badge = "resolved",
            text = listOf(mapOf("type" to "text", "value" to "Your trip is **confirmed**. Check the [details](https://www.draviria.com/en/manage/1001).")),
            link = "https://www.draviria.com/en/user/inbox/notification/1001",
        ),
        InboxMessage(
            id = "1002", type = "check_in_open", category = "booking_update", bookingId = 1001,
            title = "Check-in is open", preview = "Check in online before your flight.",
            createdAt = now - 1 * day, badge = "action_required",
            text = listOf(
                mapOf("type" to "text", "value" to "Online check-in for your flight is open."),
                mapOf("type" to "button", "value" to "Check in", "link" to mapOf("type" to "my_trip", "link" to null, "full_link" to "https://www.draviria.com/en/manage/1001")),
            ),
            link = "https://www.draviria.com/en/user/inbox/notification/1002",
        ),
        InboxMessage(
            id = "1003", type = "winter_sale", category = "marketing_campaign",
            title = "Winter sale", preview = "Save on trips this winter.",
            createdAt = now - 2 * day,
            text = listOf(mapOf("type" to "promo_code", "value" to "WINTER10")),
            link = "https://www.draviria.com/en/deals", linkType = "search",
        ),
    )
}

/**
 * The message history API (host message-history.example, paths after /api/v1): the signed-in user's
 * messages page by page and one by one, and the read and click events the app sends, which mark
 * the messages read or interacted (kept, so a later download has them). Needs the user's
 * "Authorization: Bearer <token>"; another user's id is refused. The Rhino API's events
 * (notifications.example/events) are kept under "host/path".
 */
internal fun StandInServer.messagesRoutes() {
    route("GET", "/api/v1/users/{userId}/messages", host = MESSAGE_HISTORY_HOST) { call ->
        val messages = inbox(call) ?: return@route unauthorized()
        val endAt = call.query["end_at"]?.let(::parseTime) ?: 0L
        val offset = call.query["offset"]?.toInt() ?: 0
        val limit = call.query["limit"]?.toInt() ?: 100
        val withText = call.query["include"].orEmpty().split(",").contains("text")
        // Updated since end_at, the latest change first.
        val updated = messages.filter { it.updatedAt >= endAt }.sortedByDescending { it.updatedAt }
        Reply.json(
            mapOf(
                "total_count" to messages.size,
                "total_count_unread" to messages.count { it.readAt == null },
                "all_read" to messages.all { it.readAt != null },
                "payload" to updated.drop(offset).take(limit).map { it.toJson(call.query["locale"], withText) },
            )
        )
    }
    route("GET", "/api/v1/users/{userId}/messages/{messageId}", host = MESSAGE_HISTORY_HOST) { call ->
        val messages = inbox(call) ?: return@route unauthorized()
        val message = messages.firstOrNull { it.id == call.param("messageId") }
            ?: return@route Reply.json(mapOf("message" to "no message ${call.param("messageId")}"), status = 404)
        Reply.json(message.toJson(call.query["locale"], withText = true))
    }
    route("POST", "/api/v1/users/{userId}/events", host = MESSAGE_HISTORY_HOST) { call ->
        val messages = inbox(call) ?: return@route unauthorized()
        @Suppress("UNCHECKED_CAST")
        val events = Json.read(call.body) as List<Map<String, Any?>>
        data.keep(call.host + "/api/v1/users/events", events)
        for (event in events) {
            val message = messages.firstOrNull { it.id == event["message_id"] } ?: continue
            val at = parseTime(event["created_at"] as String)
            when (event["type"]) {
                "read" -> message.readAt = message.readAt ?: at
                "click" -> message.interactedAt = message.interactedAt ?: at
            }
        }
        // The app's service reads a body (its suspend call fails on a 204's none): the events taken.
        Reply.json(events)
    }
    route("POST", "/events", host = "notifications.example") { call ->
        data.keep(call.host + call.path, call.json)
        Reply(204, "")
    }
    // The FAQ chat bot: each visitor's conversation, to which a query adds the question and an
    // answer from [faqAnswers] (the first whose keyword the question holds); no query reads it.
    route("POST", "/api/chatbot", host = "faq-api.example") { call ->
        val visitorId = call.json["visitor_id"] as? String
            ?: return@route Reply.json(mapOf("message" to "visitor_id is required"), status = 400)
        val conversation = data.faqChats.getOrPut(visitorId) { CopyOnWriteArrayList() }
        val query = (call.json["query"] as? String)?.takeIf { it.isNotBlank() }
        if (query != null) {
            conversation += mapOf("id" to conversation.size + 1, "role" to "user", "content" to query)
            val answer = faqAnswers.entries.firstOrNull { query.contains(it.key, ignoreCase = true) }?.value ?: FAQ_FALLBACK
            conversation += mapOf("id" to conversation.size + 1, "role" to "assistant", "content" to answer)
        }
        val historyLength = (call.json["history_length"] as? Number)?.toInt() ?: 10
        Reply.json(mapOf("conversation" to mapOf("messages" to conversation.takeLast(historyLength))))
    }
}

private val faqAnswers = linkedMapOf(
    "baggage" to "Your baggage allowance is listed in Manage my booking under Baggage.",
    "refund" to "You can ask for a refund in Manage my booking; refunds take up to 14 days.",
    "check-in" to "Online check-in opens 48 hours before departure for most carriers.",
    "cancel" to "To cancel, open your booking in Manage my booking and choose Cancel booking.",
)

private const val FAQ_FALLBACK = "I'm not sure about that. Try the help centre or contact us."

private const val MESSAGE_HISTORY_HOST = "message-history.example"

/** The user's messages when the bearer token is a session of the user of the path; null if not. */
private fun StandInServer.inbox(call: Call): MutableList<InboxMessage>? {
    val token = call.header("Authorization")?.removePrefix("Bearer ") ?: return null
    val user = data.sessions[token]?.let { data.users[it] } ?: return null
    if (user.id != call.param("userId")) return null
    return data.inboxMessages.getOrPut(user.id) { CopyOnWriteArrayList(sampleInboxMessages()) }
}

private fun unauthorized() = Reply.json(mapOf("message" to "Unauthorized"), status = 401)

private val InboxMessage.updatedAt: Long
    get() = maxOf(createdAt, readAt ?: 0L, interactedAt ?: 0L)

private fun InboxMessage.toJson(locale: String?, withText: Boolean): Map<String, Any?> = mapOf(
    "id" to id,
    "type" to type,
    "category" to category,
    "badge" to badge,
    "language" to (locale ?: "en"),
    "language_origin" to "en",
    "booking_id" to bookingId,
    "title" to title,
    "title_full" to title,
    "preview" to preview,
    "text" to if (withText) text else null,
    "action" to link?.let { mapOf("type" to linkType, "link" to null, "full_link" to it) },
    "created_at" to formatTime(createdAt),
    "updated_at" to formatTime(updatedAt),
    "read_at" to readAt?.let(::formatTime),
    "interacted_at" to interactedAt?.let(::formatTime),
    "is_read" to (readAt != null),
)

private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

private fun formatTime(millis: Long) = timeFormat.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC))

/** The app's times: date and time with any fraction of a second and an offset as +01:00, +0100 or Z. */
private val appTimeFormat = DateTimeFormatterBuilder()
    .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
    .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
    .appendPattern("[XXX][XX]")
    .toFormatter()

private fun parseTime(text: String): Long = OffsetDateTime.parse(text, appTimeFormat).toInstant().toEpochMilli()
