package server

import java.time.OffsetDateTime
import java.time.ZoneOffset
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
 * Endpoints of the account's credit (Plexus GraphQL): `CreditBalanceQuery` gives the signed-in
 * user's balance per currency and the credit still available (each deposit or refund less what
 * payments and expirations took from it, oldest first), `TransactionHistoryQuery` every movement.
 * The credit lives in [DataSet.credits]; a user gets [sampleCredit] when first asked. Without a
 * known bearer token the viewer is Unauthorized.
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
}

/** The "viewer" of a Plexus query: the signed-in user's fields from [user], else Unauthorized. */
private fun StandInServer.viewer(call: Call, user: (email: String) -> Map<String, Any?>): Map<String, Any?> {
    val email = signedIn(call)
        ?: return mapOf("viewer" to mapOf("__typename" to "Unauthorized", "reason" to "INVALID_TOKEN"))
    return mapOf("viewer" to mapOf("__typename" to "User") + user(email))
}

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
