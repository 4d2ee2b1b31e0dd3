package server

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A movement of a user's credit: [type] DEPOSIT, REFUND, PAYMENT (a negative [amount]) or
 * EXPIRATION (negative too), times as ISO date-times with an offset.
 */
class CreditTransaction(
    val type: String,
    val amount: Double,
    val currency: String,
    val createdAt: String,
    val expiresAt: String? = null,
    val bookingId: Int? = null,
)

/** The credit a user starts with: a refund of a booking and a part of it spent on another one. */
internal fun sampleCredit(now: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)): List<CreditTransaction> = listOf(
    CreditTransaction("REFUND", 120.0, "EUR", now.minusDays(5).toString(), now.plusYears(1).toString(), bookingId = 10_000_001),
    CreditTransaction("PAYMENT", -20.0, "EUR", now.minusDays(2).toString(), bookingId = 10_000_002),
)

/**
 * A helpdesk conversation (request) of a user: [state] one of RequestStates, [messages] newest
 * first as {"id", "content", "createdAt" (epoch seconds)}; [bookingId] the booking it is about, whose
 * trip [arrival] and [departureTime] the list shows.
 */
class HelpdeskConversation(
    val id: String,
    val topic: String,
    val state: String,
    val messages: MutableList<Map<String, Any?>>,
    val bookingId: Int? = null,
    val arrival: String? = null,
    val departureTime: String? = null,
    var unreadMessages: Int = 0,
)

/** The conversations a user starts with: one about a booking with an unread answer, one resolved. */
internal fun sampleConversations(nowSeconds: Double = System.currentTimeMillis() / 1000.0): List<HelpdeskConversation> = listOf(
    HelpdeskConversation(
        id = "ab12-cd34-ef56-gh78-ij90", topic = "Baggage", state = "ACTION_REQUIRED", bookingId = 10_000_001,
        arrival = "London", departureTime = "2027-01-20T08:30:00",
        messages = mutableListOf(
            mapOf("id" to "m2", "content" to "We need a [photo](https://www.draviria.com/help) of your bag.", "createdAt" to nowSeconds - 3600),
            mapOf("id" to "m1", "content" to "My bag was damaged.", "createdAt" to nowSeconds - 2 * 86_400),
        ),
        unreadMessages = 1,
    ),
    HelpdeskConversation(
        id = "kl12-mn34-op56-qr78-st90", topic = "Refund", state = "RESOLVED",
        messages = mutableListOf(mapOf("id" to "m3", "content" to "Your refund was paid as credit.", "createdAt" to nowSeconds - 10 * 86_400)),
    ),
)

/**
 * A friend in a user's refer-a-friend list: [status] INVITER (who invited the user), REGISTERED
 * (signed up from the user's link) or DONE (travelled), with the promo code they earned the user
 * ([promoCode]: "amount" in EUR, "code", "createdAt", "expiration", "status" VALID/USED/EXPIRED).
 */
class ReferredFriend(val userId: String, val nickname: String, var status: String, var promoCode: Map<String, Any?>? = null)

/** What a referral gives in euros: the friend's and the inviter's promo codes, and the least booking that earns them. */
private const val INVITEE_EUR = 15.0
private const val INVITER_EUR = 15.0
private const val MINIMUM_BOOKING_EUR = 100.0

/**
 * Endpoints of the account's credit (Plexus GraphQL): `CreditBalanceQuery` gives the signed-in
 * user's balance per currency and the credit still available (each deposit or refund less what
 * payments and expirations took from it, oldest first), `TransactionHistoryQuery` every movement.
 * The credit lives in [DataSet.credits]; a user gets [sampleCredit] when first asked. Without a
 * known bearer token the viewer is Unauthorized.
 *
 * The helpdesk (help GraphQL): `RequestsQuery` gives the signed-in user's conversations
 * ([DataSet.conversations], [sampleConversations] when first asked), only those of the booking
 * when one is asked for; another account's id, or no known token, is an UnauthorizedError.
 *
 * Refer a friend (Plexus GraphQL): `ReferFriendQuery` (the signed-in user's referred friends from
 * [DataSet.referrals] and the promo values in the currency asked for), `PromoValuesQuery`,
 * `UpdateReferFriendLinkageMutation` (the user's referral token and invite link, the same one each
 * time, kept in [DataSet.referralTokens]) and `SubmitReferralTokenMutation` (a friend's token: the
 * signed-in user joins that friend's list as REGISTERED; their own token, or one nobody holds, is
 * refused).
 */
internal fun StandInServer.communicationRoutes() {
    operation("CreditBalanceQuery") { call ->
        viewer(call) { email ->
            val credit = credit(email)
            val totals = credit.groupBy { it.currency }.map { (currency, items) -> money(items.sumOf { it.amount }, currency) }
            mapOf(
                "creditBalance" to mapOf(
                    "creditAmounts" to edges(totals),
                    "availableCredit" to edges(available(credit).map { (item, remaining) ->
                        mapOf("expiresAt" to item.expiresAt, "remainingAmount" to money(remaining, item.currency), "transactionType" to item.type)
                    }),
                ),
            )
        }
    }
    operation("TransactionHistoryQuery") { call ->
        viewer(call) { email ->
            mapOf(
                "creditBalance" to mapOf(
                    "creditHistory" to edges(credit(email).sortedByDescending { it.createdAt }.map {
                        mapOf("bookingId" to it.bookingId, "createdAt" to it.createdAt, "transactionType" to it.type, "value" to money(it.amount, it.currency))
                    }),
                ),
            )
        }
    }
    operation("RequestsQuery") { call ->
        val email = signedIn(call)
        val variables = variables(call)
        val accountId = variables["accountId"] as? String
        if (email == null || (accountId != null && accountId != data.users[email]?.id)) {
            return@operation mapOf("requests" to mapOf("__typename" to "UnauthorizedError", "reason" to "INVALID_TOKEN"))
        }
        val bookingId = (variables["bookingId"] as? Number)?.toInt()
        val conversations = data.conversations.getOrPut(email) { CopyOnWriteArrayList(sampleConversations()) }
            .filter { bookingId == null || it.bookingId == bookingId }
        mapOf(
            "requests" to mapOf(
                "__typename" to "RequestsResponse",
                "hasUnreadMessages" to conversations.any { it.unreadMessages > 0 },
                "numberOfUnreadMessages" to conversations.sumOf { it.unreadMessages },
                "requests" to edges(conversations.map { it.toNode() }),
            ),
        )
    }
    operation("ReferFriendQuery") { call ->
        val currency = variables(call)["currencyId"] as? String ?: "EUR"
        viewer(call) { email ->
            val friends = data.referrals[email].orEmpty()
            mapOf(
                "referFriend" to mapOf(
                    "friends" to mapOf("__typename" to "ReferFriendsConnection") + edges(friends.map { it.toNode() }),
                    "numberOfCompletedInvitees" to friends.count { it.status == "DONE" },
                    "numberOfPendingInvitees" to friends.count { it.status == "REGISTERED" },
                    "numberOfValidPromoCodes" to friends.count { it.promoCode?.get("status") == "VALID" },
                ),
            )
        } + ("referFriendPromoValues" to promoValues(currency))
    }
    operation("NotificationsQuery") { call ->
        viewer(call) { email -> mapOf("notificationPreferences" to mapOf("pushNotifications" to pushPreferences(email))) }
    }
    operation("UpdateNotificationsMutation") { call ->
        val email = signedIn(call)
            ?: return@operation mapOf("updateNotificationPreferences" to mapOf("__typename" to "Unauthorized"))
        val variables = variables(call)
        // The mutation's variable for deals is named dealPromotions, the stored field dealsPromotions.
        data.notificationPreferences[email] = pushPreferences(email).mapValues { (name, isOn) ->
            variables[if (name == "dealsPromotions") "dealPromotions" else name] as? Boolean ?: isOn
        }
        mapOf("updateNotificationPreferences" to mapOf("__typename" to "UpdateNotificationPreferencesResponse", "success" to true))
    }
    operation("PromoValuesQuery") { call ->
        mapOf("referFriendPromoValues" to promoValues(variables(call)["currencyId"] as? String ?: "EUR"))
    }
    operation("UpdateReferFriendLinkageMutation") { call ->
        val email = signedIn(call) ?: return@operation mapOf("updateReferFriendLinkage" to null)
        val token = data.referralTokens.getOrPut(email) { UUID.randomUUID().toString().substring(0, 8) }
        mapOf(
            "updateReferFriendLinkage" to mapOf(
                "linkage" to mapOf("linkingToken" to token, "shortenedInviteLink" to "https://www.draviria.com/user/refer-friend/$token"),
            ),
        )
    }
    operation("SubmitReferralTokenMutation") { call ->
        val email = signedIn(call)
        val inviter = data.referralTokens.entries.firstOrNull { it.value == variables(call)["linkingToken"] }?.key
        val answer = when {
            email == null -> mapOf("__typename" to "GeneralError", "error" to "GeneralError")
            inviter == null -> mapOf("__typename" to "ExpiredTokenError", "error" to "ExpiredTokenError")
            inviter == email -> mapOf("__typename" to "ReferralTokenOwnerError", "error" to "ReferralTokenOwnerError")
            else -> {
                val user = data.users[email]
                data.referrals.getOrPut(inviter) { CopyOnWriteArrayList() } +=
                    ReferredFriend(user?.id ?: email, user?.firstName?.ifBlank { null } ?: email.substringBefore("@"), "REGISTERED")
                mapOf("__typename" to "SubmitReferralTokenResponse", "success" to true)
            }
        }
        mapOf("submitReferralToken" to answer)
    }
}

private fun HelpdeskConversation.toNode(): Map<String, Any?> = mapOf(
    "booking" to if (bookingId == null) null else mapOf("__typename" to "Booking", "arrival" to mapOf("name" to arrival), "departure" to mapOf("name" to null, "time" to departureTime)),
    "hasUnreadMessages" to (unreadMessages > 0),
    "id" to id,
    "messages" to edges(messages),
    "numberOfUnreadMessages" to unreadMessages,
    "state" to mapOf("additionalInfo" to null, "name" to state),
    "subtopic" to null,
    "topic" to mapOf("__typename" to "RequestTopic", "name" to topic),
)

@Suppress("UNCHECKED_CAST")
private fun variables(call: Call): Map<String, Any?> = call.json["variables"] as? Map<String, Any?> ?: emptyMap()

private fun StandInServer.promoValues(currency: String): Map<String, Any?> {
    val rate = data.currencies.firstOrNull { it.code == currency }?.euroRate ?: 1.0
    fun inCurrency(eur: Double) = money(Math.round(eur / rate * 100) / 100.0, currency)
    return mapOf(
        "inviteeAmount" to inCurrency(INVITEE_EUR),
        "inviterAmount" to inCurrency(INVITER_EUR),
        "minimumBookingValue" to inCurrency(MINIMUM_BOOKING_EUR),
    )
}

private fun ReferredFriend.toNode(): Map<String, Any?> = mapOf(
    "nickname" to nickname,
    "promoCode" to promoCode?.let { it + ("amount" to money((it["amount"] as Number).toDouble(), "EUR")) },
    "status" to status,
    "userId" to userId,
)

/** The "viewer" of a Plexus query: the signed-in user's fields from [user], else Unauthorized. */
private fun StandInServer.viewer(call: Call, user: (email: String) -> Map<String, Any?>): Map<String, Any?> {
    val email = signedIn(call)
        ?: return mapOf("viewer" to mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN"))
    return mapOf("viewer" to mapOf("__typename" to "User") + user(email))
}

private fun StandInServer.pushPreferences(email: String): Map<String, Boolean> =
    data.notificationPreferences[email]
        ?: listOf("tripUpdates", "unfinishedBookings", "dealsPromotions", "priceAlerts", "friendReferrals", "surveysFeedback").associateWith { true }

private fun StandInServer.credit(email: String): List<CreditTransaction> =
    data.credits.getOrPut(email) { CopyOnWriteArrayList(sampleCredit()) }

/** Each deposit or refund with what is left of it once spending took from the oldest first. */
private fun available(credit: List<CreditTransaction>): List<Pair<CreditTransaction, Double>> =
    credit.groupBy { it.currency }.flatMap { (_, items) ->
        var spent = -items.filter { it.amount < 0 }.sumOf { it.amount }
        items.filter { it.amount > 0 }.sortedBy { it.createdAt }.mapNotNull { item ->
            val taken = minOf(spent, item.amount)
            spent -= taken
            (item to item.amount - taken).takeIf { it.second > 0 }
        }
    }

private fun money(amount: Double, currency: String) = mapOf("amount" to amount.toBigDecimal().toPlainString(), "currency" to mapOf("code" to currency))

private fun edges(nodes: List<Any?>) = mapOf("edges" to nodes.map { mapOf("node" to it) })
