/*
 * Defines a GraphQL query for the Apollo Kotlin client that fetches the current viewer's
 * refer-a-friend data and the promo amounts for one currency. The only input is currencyId.
 * serializeVariables writes it into the request, and document() and id() identify the operation
 * text sent with it. adapter() turns the response JSON into the nested Data tree. That tree splits
 * the viewer by __typename into UserViewer or OtherViewer, and carries invitee, inviter and
 * minimum-booking money values. Every class here is immutable and compares by value, field by
 * field, so identical responses and identical queries are interchangeable.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.PromoCodeStatus
import com.draviria.android.feature.graphql.plexus.network.type.ReferFriendStatus
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.ReferFriendQuery_ResponseAdapter
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.ReferFriendQuery_VariablesAdapter
import java.io.IOException
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Turns off the Kotlin name-shadowing and class-naming warnings for this class and every type
 * nested inside it, including the double-underscore __typename properties.
 */
@Suppress("NAME_SHADOWING", "ClassName")
public class ReferFriendQuery(
    public val currencyId: String,
) : Query<ReferFriendQuery.Data> {
    /**
     * A fixed operation identifier that Apollo pairs with OPERATION_DOCUMENT. It is a constant
     * rather than something derived from currencyId, so every instance returns the same value
     * whatever currency it asks for.
     */
    public override fun id(): String = "9ee602c8422d17b851ba420a15d455d2b6c32c61c9f6f8b674681f0913ab17a7"

    /**
     * Every instance shares the same companion text, and the currency travels separately as a
     * variable, so the document never needs rebuilding per call.
     */
    public override fun document(): String = OPERATION_DOCUMENT

    /**
     * Must stay equal to the operation name written after the query keyword in OPERATION_DOCUMENT,
     * which is ReferFriendQuery.
     */
    public override fun name(): String = "ReferFriendQuery"

    /**
     * The response tree starts at a field named data whose type is Query, which matches this
     * operation being a query and not a mutation or subscription.
     */
    override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * Declared for Java callers because writing to the JsonWriter can fail with an IOException,
     * which then propagates out unchanged.
     */
    @Throws(IOException::class)
    public override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        // Hands this instance to the variables adapter, which writes currencyId as the $currencyId
        // variable. The document declares that variable as String!, so a value is always sent.
        ReferFriendQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated object adapter so the Data type is read from the response
     * JSON.
     */
    public override fun adapter(): Adapter<Data> = ReferFriendQuery_ResponseAdapter.Data.obj()

    /**
     * Two queries are equal when they ask for the same currency, regardless of identity, so
     * separate instances built for the same currencyId can be used as the same key.
     */
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ReferFriendQuery) return false
        return currencyId == other.currencyId
    }

    /**
     * Uses only currencyId, keeping it consistent with equals: equal queries always hash the same.
     */
    public override fun hashCode(): Int = currencyId.hashCode()

    public override fun toString(): String = "ReferFriendQuery(currencyId=$currencyId)"

    /**
     * Root of the parsed response. Either top-level field can be null, so callers must handle a
     * missing viewer and missing promo values independently.
     */
    public class Data(
        public val viewer: Viewer?,
        public val referFriendPromoValues: ReferFriendPromoValues?,
    ) : Query.Data {
        /**
         * Structural equality that recurses through the nested types, each of which compares its
         * own fields the same way.
         */
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            return viewer == other.viewer && referFriendPromoValues == other.referFriendPromoValues
        }

        /**
         * Combines field hashes with the multiplier 31 and counts a null field as 0. For example,
         * a null viewer with promo values hashing to 5 gives 31 * 0 + 5 = 5.
         */
        override fun hashCode(): Int {
            var __result = viewer?.hashCode() ?: 0
            __result = 31 * __result + (referFriendPromoValues?.hashCode() ?: 0)
            return __result
        }

        override fun toString(): String = "Data(viewer=$viewer, referFriendPromoValues=$referFriendPromoValues)"

        /**
         * Holds the result of referFriendPromoValues(currencyId: $currencyId), the only part of
         * the response that depends on the query's variable. Each of its three values pairs an
         * amount with a currency code, and any of them may be null.
         */
        public class ReferFriendPromoValues(
            public val inviteeAmount: InviteeAmount?,
            public val inviterAmount: InviterAmount?,
            public val minimumBookingValue: MinimumBookingValue?,
        ) {
            override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is ReferFriendPromoValues) return false
                return inviteeAmount == other.inviteeAmount && inviterAmount == other.inviterAmount
                        && minimumBookingValue == other.minimumBookingValue
            }

            override fun hashCode(): Int {
                var __result = inviteeAmount?.hashCode() ?: 0
                __result = 31 * __result + (inviterAmount?.hashCode() ?: 0)
                __result = 31 * __result + (minimumBookingValue?.hashCode() ?: 0)
                return __result
            }

            override fun toString(): String = "ReferFriendPromoValues(inviteeAmount=$inviteeAmount, inviterAmount=$inviterAmount, minimumBookingValue=$minimumBookingValue)"

            /**
             * The invitee's reward amount for the requested currency. Both the amount and its
             * currency object are nullable.
             */
            public class InviteeAmount(
                public val amount: BigDecimal?,
                public val currency: Currency?,
            ) {
                override fun equals(other: Any?): Boolean {
                    if(this === other) return true
                    if(other !is InviteeAmount) return false
                    // BigDecimal equality also compares scale, so amounts of 10.0 and 10.00 make
                    // two otherwise identical instances unequal.
                    return amount == other.amount && currency == other.currency
                }

                override fun hashCode(): Int {
                    var __result = amount?.hashCode() ?: 0
                    __result = 31 * __result + (currency?.hashCode() ?: 0)
                    return __result
                }

                override fun toString(): String = "InviteeAmount(amount=$amount, currency=$currency)"

                /**
                 * Each money type has its own Currency class. They are distinct types despite the
                 * identical shape, so one cannot be passed where another is expected.
                 */
                public class Currency(
                    public val code: String?,
                ) {
                    override fun equals(other: Any?): Boolean {
                        if(this === other) return true
                        if(other !is Currency) return false
                        return code == other.code
                    }

                    override fun hashCode(): Int = code?.hashCode() ?: 0

                    override fun toString(): String = "Currency(code=$code)"
                }
            }

            /**
             * The inviter's reward amount, with the same nullable amount-and-currency shape and
             * scale-sensitive equality as InviteeAmount.
             */
            public class InviterAmount(
                public val amount: BigDecimal?,
                public val currency: Currency?,
            ) {
                override fun equals(other: Any?): Boolean {
                    if(this === other) return true
                    if(other !is InviterAmount) return false
                    return amount == other.amount && currency == other.currency
                }

                override fun hashCode(): Int {
                    var __result = amount?.hashCode() ?: 0
                    __result = 31 * __result + (currency?.hashCode() ?: 0)
                    return __result
                }

                override fun toString(): String = "InviterAmount(amount=$amount, currency=$currency)"

                public class Currency(
                    public val code: String?,
                ) {
                    override fun equals(other: Any?): Boolean {
                        if(this === other) return true
                        if(other !is Currency) return false
                        return code == other.code
                    }

                    override fun hashCode(): Int = code?.hashCode() ?: 0

                    override fun toString(): String = "Currency(code=$code)"
                }
            }

            /**
             * The smallest booking value the promo values apply to, with the same nullable shape
             * as the two amounts above.
             */
            public class MinimumBookingValue(
                public val amount: BigDecimal?,
                public val currency: Currency?,
            ) {
                override fun equals(other: Any?): Boolean {
                    if(this === other) return true
                    if(other !is MinimumBookingValue) return false
                    return amount == other.amount && currency == other.currency
                }

                override fun hashCode(): Int {
                    var __result = amount?.hashCode() ?: 0
                    __result = 31 * __result + (currency?.hashCode() ?: 0)
                    return __result
                }

                override fun toString(): String = "MinimumBookingValue(amount=$amount, currency=$currency)"

                public class Currency(
                    public val code: String?,
                ) {
                    override fun equals(other: Any?): Boolean {
                        if(this === other) return true
                        if(other !is Currency) return false
                        return code == other.code
                    }

                    override fun hashCode(): Int = code?.hashCode() ?: 0

                    override fun toString(): String = "Currency(code=$code)"
                }
            }
        }

        /**
         * Used for any viewer whose __typename is not User. Only the type name is selected for
         * such viewers, so it carries no refer-friend data.
         */
        public class OtherViewer(
            public val __typename: String,
        ) : Viewer {
            override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is OtherViewer) return false
                return __typename == other.__typename
            }

            override fun hashCode(): Int = __typename.hashCode()

            override fun toString(): String = "OtherViewer(__typename=$__typename)"
        }

        /**
         * Used when the viewer's __typename is User, which matches the "... on User" fragment in
         * the document. Its referFriend may still be null.
         */
        public class UserViewer(
            public val __typename: String,
            public val referFriend: ReferFriend?,
        ) : Viewer {
            override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is UserViewer) return false
                return __typename == other.__typename && referFriend == other.referFriend
            }

            override fun hashCode(): Int {
                var __result = __typename.hashCode()
                __result = 31 * __result + (referFriend?.hashCode() ?: 0)
                return __result
            }

            override fun toString(): String = "UserViewer(__typename=$__typename, referFriend=$referFriend)"

            /**
             * The three counts are nullable Ints that come straight from the server. They are not
             * computed from the edges list, which is filtered by promo-code status and so may hold
             * a different number of entries.
             */
            public class ReferFriend(
                public val friends: Friends?,
                public val numberOfCompletedInvitees: Int?,
                public val numberOfPendingInvitees: Int?,
                public val numberOfValidPromoCodes: Int?,
            ) {
                override fun equals(other: Any?): Boolean {
                    if(this === other) return true
                    if(other !is ReferFriend) return false
                    return friends == other.friends && numberOfCompletedInvitees ==
                            other.numberOfCompletedInvitees && numberOfPendingInvitees ==
                            other.numberOfPendingInvitees && numberOfValidPromoCodes ==
                            other.numberOfValidPromoCodes
                }

                override fun hashCode(): Int {
                    var __result = friends?.hashCode() ?: 0
                    __result = 31 * __result + (numberOfCompletedInvitees?.hashCode() ?: 0)
                    __result = 31 * __result + (numberOfPendingInvitees?.hashCode() ?: 0)
                    __result = 31 * __result + (numberOfValidPromoCodes?.hashCode() ?: 0)
                    return __result
                }

                override fun toString(): String = "ReferFriend(friends=$friends, numberOfCompletedInvitees=$numberOfCompletedInvitees, numberOfPendingInvitees=$numberOfPendingInvitees, numberOfValidPromoCodes=$numberOfValidPromoCodes)"

                /**
                 * Keeps __typename because the document selects edges only through "... on
                 * ReferFriendsConnection". Both the edges list and each element in it may be null.
                 */
                public class Friends(
                    public val __typename: String,
                    public val edges: List<Edge?>?,
                ) {
                    override fun equals(other: Any?): Boolean {
                        if(this === other) return true
                        if(other !is Friends) return false
                        return __typename == other.__typename && edges == other.edges
                    }

                    override fun hashCode(): Int {
                        var __result = __typename.hashCode()
                        __result = 31 * __result + (edges?.hashCode() ?: 0)
                        return __result
                    }

                    override fun toString(): String = "Friends(__typename=$__typename, edges=$edges)"

                    /**
                     * One entry in the friends connection. A null node is kept as is rather than
                     * dropped.
                     */
                    public class Edge(
                        public val node: Node?,
                    ) {
                        override fun equals(other: Any?): Boolean {
                            if(this === other) return true
                            if(other !is Edge) return false
                            return node == other.node
                        }

                        override fun hashCode(): Int = node?.hashCode() ?: 0

                        override fun toString(): String = "Edge(node=$node)"

                        /**
                         * Here status is a non-null ReferFriendStatus, which is why hashCode uses
                         * it directly while the other fields are null-checked. The node's promo
                         * code may be null.
                         */
                        public class Node(
                            public val nickname: String?,
                            public val promoCode: PromoCode?,
                            public val status: ReferFriendStatus,
                            public val userId: String?,
                        ) {
                            override fun equals(other: Any?): Boolean {
                                if(this === other) return true
                                if(other !is Node) return false
                                // All four fields must match for two nodes to be equal, including
                                // nickname and userId, which may both be null.
                                return nickname == other.nickname && promoCode == other.promoCode &&
                                        status == other.status && userId == other.userId
                            }

                            override fun hashCode(): Int {
                                var __result = nickname?.hashCode() ?: 0
                                __result = 31 * __result + (promoCode?.hashCode() ?: 0)
                                __result = 31 * __result + status.hashCode()
                                __result = 31 * __result + (userId?.hashCode() ?: 0)
                                return __result
                            }

                            override fun toString(): String = "Node(nickname=$nickname, promoCode=$promoCode, status=$status, userId=$userId)"

                            /**
                             * One friend's promo code. Amount, code, createdAt and expiration are
                             * always present, and only the promo status may be null. The document
                             * requests friends with EXPIRED and USED statuses excluded.
                             */
                            public class PromoCode(
                                public val amount: Amount,
                                public val code: String,
                                public val createdAt: OffsetDateTime,
                                public val expiration: OffsetDateTime,
                                public val status: PromoCodeStatus?,
                            ) {
                                override fun equals(other: Any?): Boolean {
                                    if(this === other) return true
                                    if(other !is PromoCode) return false
                                    // OffsetDateTime equality compares both the local date-time
                                    // and the offset, so the same instant written with different
                                    // offsets makes two codes unequal.
                                    return amount == other.amount && code == other.code && createdAt ==
                                            other.createdAt && expiration == other.expiration && status ==
                                            other.status
                                }

                                /**
                                 * Non-null fields are hashed without a null fallback, and only
                                 * status falls back to 0 when missing.
                                 */
                                override fun hashCode(): Int {
                                    var __result = amount.hashCode()
                                    __result = 31 * __result + code.hashCode()
                                    __result = 31 * __result + createdAt.hashCode()
                                    __result = 31 * __result + expiration.hashCode()
                                    __result = 31 * __result + (status?.hashCode() ?: 0)
                                    return __result
                                }

                                override fun toString(): String = "PromoCode(amount=$amount, code=$code, createdAt=$createdAt, expiration=$expiration, status=$status)"

                                /**
                                 * The promo code's value, with the same nullable
                                 * amount-and-currency shape as the promo values, but a type of its
                                 * own.
                                 */
                                public class Amount(
                                    public val amount: BigDecimal?,
                                    public val currency: Currency?,
                                ) {
                                    override fun equals(other: Any?): Boolean {
                                        if(this === other) return true
                                        if(other !is Amount) return false
                                        return amount == other.amount && currency == other.currency
                                    }

                                    override fun hashCode(): Int {
                                        var __result = amount?.hashCode() ?: 0
                                        __result = 31 * __result + (currency?.hashCode() ?: 0)
                                        return __result
                                    }

                                    override fun toString(): String = "Amount(amount=$amount, currency=$currency)"

                                    public class Currency(
                                        public val code: String?,
                                    ) {
                                        override fun equals(other: Any?): Boolean {
                                            if(this === other) return true
                                            if(other !is Currency) return false
                                            return code == other.code
                                        }

                                        override fun hashCode(): Int = code?.hashCode() ?: 0

                                        override fun toString(): String = "Currency(code=$code)"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Sealed, so UserViewer and OtherViewer, which are declared here, are its implementations
         * and a when over them needs no else branch.
         */
        public sealed interface Viewer {
            public companion object {
                /**
                 * A safe cast that returns the UserViewer for a User viewer and null for an
                 * OtherViewer. For example, data.viewer?.asUser()?.referFriend reaches the
                 * refer-friend data only for users.
                 */
                public fun Viewer.asUser(): UserViewer? = this as? UserViewer
            }
        }
    }

    public companion object {
        /**
         * ${'$'} emits a literal dollar sign so Kotlin does not treat $currencyId as string
         * interpolation. The pieces are joined with leading spaces so that tokens stay separated,
         * and the text must stay in step with the response adapter and the classes above.
         */
        public val OPERATION_DOCUMENT: String =
                "query ReferFriendQuery(${'$'}currencyId: String!) { viewer { __typename ... on User { referFriend { friends(excludePromoCodeStatuses: [EXPIRED,USED]) {" +
                " __typename ... on ReferFriendsConnection { edges { node { nickname promoCode { amount { amount currency { code }" +
                " } code createdAt expiration status } status userId } } } } numberOfCompletedInvitees" +
                " numberOfPendingInvitees numberOfValidPromoCodes } } } referFriendPromoValues(currencyId: ${'$'}currencyId) {" +
                " inviteeAmount { amount currency { code } } inviterAmount { amount currency { code }" +
                " } minimumBookingValue { amount currency { code } } } }"
    }
}
