/*
 * Holds the decoded result of a loyalty wallet query as nested immutable data classes, each with a
 * Moshi-generated adapter. Decoding runs from the root into the wallet's tier, points balance and
 * transactions, the loyalty parameters and the viewer's partner flag. The root and Loyalty
 * implement composition interfaces by overriding user, wallet and parameters, so code written
 * against those interfaces can read these values.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class LoyaltyWalletQuery(
    val loyalty: Loyalty,
    @Alias(name = "viewer")
    @InlineFragment
    override val user: User
) : LoyaltyUserComposition {

    @JsonClass(generateAdapter = true)
    data class Loyalty(
        override val wallet: Wallet,
        override val parameters: LoyaltyParams
    ) : LoyaltyWalletComposition, LoyaltyParamsComposition {

        @JsonClass(generateAdapter = true)
        data class Wallet(
            val currentTier: CurrentTier,
            @Alias(name = "active")
            val isActive: Boolean,
            val points: PointsBalance,
            val spendPointsThreshold: Int,
            val transactions: TransactionConnection
        ) {

            @JsonClass(generateAdapter = true)
            data class PointsBalance(
                val totalAvailable: Int,
                val validTill: DateTime
            )

            /**
             * Transactions come nested as connection, edge, node, so a flat list is
             * transactions.edges.map { it.node }; an empty edges list means no transactions.
             */
            @JsonClass(generateAdapter = true)
            data class TransactionConnection(val edges: List<TransactionEdge>)

            @JsonClass(generateAdapter = true)
            data class TransactionEdge(val node: TransactionNode)

            /**
             * Moshi generated adapters reject a missing or null value for every non-null property
             * here, and only bookingId may be null. DateTime needs an adapter registered on the
             * Moshi instance, because Moshi has none built in for Joda types.
             */
            @JsonClass(generateAdapter = true)
            data class TransactionNode(
                val id: String,
                val date: DateTime,
                val points: Int,
                val totalPoints: Int,
                val transactionType: Type,
                val isPending: Boolean,
                val bookingId: Int?
            ) {
                /**
                 * Moshi's default enum adapter fails on any name not listed here, so an unlisted
                 * type value makes decoding of the whole response fail.
                 */
                enum class Type {
                    BOOKING_BONUS,
                    ANCILLARY_BONUS,
                    ANCILLARY_DISCOUNT,
                    BOOKING_DISCOUNT,
                    LOYALTY_ACTIVATION,
                    MOBILE_APP_ACTIVATION,
                    POINT_EXPIRATION,
                    REFUND
                }
            }

            @JsonClass(generateAdapter = true)
            data class CurrentTier(
                val validTill: DateTime,
                val pointsForRenewal: Int,
                val pointsTillNext: Int?,
                val current: Tier
            ) {
                @JsonClass(generateAdapter = true)
                data class Tier(
                    val name: Name,
                    val level: Int,
                    val threshold: Int
                ) {
                    enum class Name {
                        SCOUT,
                        ADVENTURER,
                        CAPTAIN
                    }
                }
            }
        }

        /**
         * Both values are kept as text, so any arithmetic with them must parse them first.
         */
        @JsonClass(generateAdapter = true)
        data class LoyaltyParams(
            val spendingRate: String,
            val totalBonusMultiplier: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class User(val isPartner: Boolean)
}
