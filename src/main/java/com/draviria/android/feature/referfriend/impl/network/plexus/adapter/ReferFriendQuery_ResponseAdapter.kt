/*
 * Converts the JSON response of ReferFriendQuery into its nested Kotlin data classes and back,
 * using Apollo's Adapter interface. Each nested object handles one level of the response: its
 * fromJson loops over the field names it knows, hands each value to a child adapter, keeps the
 * results in local variables and then builds the data class, while its toJson writes the same
 * names in a fixed order. Nesting comes from wrappers: obj() opens and closes the JSON object
 * around a child adapter, nullable() maps JSON null to Kotlin null, and list() walks arrays. The
 * viewer field is polymorphic: its __typename picks either the User branch, which carries referral
 * counts and invited friends with their promo codes, or a fallback branch that holds only the type
 * name. The adapters hold no state besides their constant name lists, so the same objects serve
 * every call.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.PromoCodeStatus
import com.draviria.android.feature.graphql.plexus.network.type.ReferFriendStatus
import com.draviria.android.feature.graphql.plexus.network.type.adapter.PromoCodeStatus_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.adapter.ReferFriendStatus_ResponseAdapter
import com.draviria.android.feature.referfriend.impl.network.plexus.ReferFriendQuery
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Groups the adapters as nested objects; only Data, UserViewer and OtherViewer are public, and
 * every other level is private to its parent.
 */
public object ReferFriendQuery_ResponseAdapter {
    /**
     * Reads and writes the root data object with its two optional fields, viewer and
     * referFriendPromoValues.
     */
    public object Data: Adapter<ReferFriendQuery.Data> {
        /**
         * The position of a name in this list is the value selectName returns, so the order here
         * must match the branches of the when in fromJson: 0 is viewer, 1 is
         * referFriendPromoValues. The same rule holds for every RESPONSE_NAMES list below.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "viewer",
            "referFriendPromoValues"
        )

        /**
         * Expects the reader to be inside the root object already and reads fields until
         * selectName yields none of the listed indices. Since each name is matched wherever it
         * appears, the input's field order does not matter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data {
            // Both fields start as null, so a field absent from the response is passed on as null
            // instead of failing the parse.
            var _viewer: ReferFriendQuery.Data.Viewer? = null
            var _referFriendPromoValues: ReferFriendQuery.Data.ReferFriendPromoValues? = null
            // If a name occurs twice, the later value wins, because each branch simply reassigns
            // its variable.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() supplies the begin and end of the viewer object around Viewer's own
                    // reading, and nullable() turns a JSON null into null before Viewer is
                    // reached.
                    0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Same wrapping as for viewer, with ReferFriendPromoValues reading the inside
                    // of the object.
                    1 -> _referFriendPromoValues = ReferFriendPromoValues.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No field here is required, so a root object with neither key still yields a Data
            // with both properties null.
            return ReferFriendQuery.Data(
                viewer = _viewer,
                referFriendPromoValues = _referFriendPromoValues
            )
        }

        /**
         * Writes only name and value pairs, so the caller must already have opened the enclosing
         * object; fields come out in the order of RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data) {
            writer.name("viewer")
            // A null viewer is written as JSON null through nullable(), so the key is emitted in
            // every case.
            Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
            writer.name("referFriendPromoValues")
            ReferFriendPromoValues.obj().nullable().toJson(writer, customScalarAdapters, value.referFriendPromoValues)
        }

        /**
         * Picks the concrete viewer class from __typename. It is reached only through obj(), which
         * opens the JSON object before fromJson runs and closes it afterwards.
         */
        private object Viewer: Adapter<ReferFriendQuery.Data.Viewer> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.Viewer {
                // The type name read here is handed to the chosen branch adapter as the starting
                // value of its own __typename.
                val typename = reader.readTypename()
                // Only the exact string "User" selects UserViewer; any other type name, for
                // example "Guest", goes to OtherViewer and is kept there, rather than failing the
                // parse.
                return when(typename) {
                    "User" -> return UserViewer.fromJson(reader, customScalarAdapters, typename)
                    else -> OtherViewer.fromJson(reader, customScalarAdapters, typename)
                }
            }

            /**
             * Dispatches on the value's runtime class, and the branch adapter writes the
             * __typename stored on the value as it is.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.Viewer) {
                when(value) {
                    is ReferFriendQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
                    is ReferFriendQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Reads the three money values of the referral offer; each is an amount and currency
         * object, and any of them may be null.
         */
        private object ReferFriendPromoValues: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues> {
            /**
             * Index 0 is inviteeAmount, 1 is inviterAmount and 2 is minimumBookingValue.
             */
            private val RESPONSE_NAMES: List<String> = listOf(
                "inviteeAmount",
                "inviterAmount",
                "minimumBookingValue"
            )

            /**
             * Same loop pattern as the root: absent fields stay null and a repeated field keeps
             * its last value.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues {
                var _inviteeAmount: ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount? = null
                var _inviterAmount: ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount? = null
                var _minimumBookingValue: ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The three fields share one shape but each has its own adapter, because
                        // each produces a different nested data class.
                        0 -> _inviteeAmount = InviteeAmount.obj().nullable().fromJson(reader, customScalarAdapters)
                        1 -> _inviterAmount = InviterAmount.obj().nullable().fromJson(reader, customScalarAdapters)
                        2 -> _minimumBookingValue = MinimumBookingValue.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Nothing is asserted here, so an empty object {} gives a value whose three fields
                // are all null.
                return ReferFriendQuery.Data.ReferFriendPromoValues(
                    inviteeAmount = _inviteeAmount,
                    inviterAmount = _inviterAmount,
                    minimumBookingValue = _minimumBookingValue
                )
            }

            /**
             * Writes all three keys every time, using JSON null for missing values, in the same
             * order as RESPONSE_NAMES.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues) {
                writer.name("inviteeAmount")
                InviteeAmount.obj().nullable().toJson(writer, customScalarAdapters, value.inviteeAmount)
                writer.name("inviterAmount")
                InviterAmount.obj().nullable().toJson(writer, customScalarAdapters, value.inviterAmount)
                writer.name("minimumBookingValue")
                MinimumBookingValue.obj().nullable().toJson(writer, customScalarAdapters, value.minimumBookingValue)
            }

            /**
             * Pairs an optional decimal amount with an optional currency object for the invitee's
             * share.
             */
            private object InviteeAmount: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount> {
                private val RESPONSE_NAMES: List<String> = listOf(
                    "amount",
                    "currency"
                )

                /**
                 * Trace for {"currency": {...}, "amount": 10.50}: selectName returns 1, so
                 * _currency is filled first, then 0 fills _amount with 10.50, and then no listed
                 * name is left, which breaks the loop. The result matches the one for the listed
                 * order.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount {
                    var _amount: BigDecimal? = null
                    var _currency: ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // The amount is read into BigDecimal through BigDecimalAdapter, with
                            // nullable() letting a JSON null through as null.
                            0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                            1 -> _currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Both properties may be null; no check is made here.
                    return ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount(
                        amount = _amount,
                        currency = _currency
                    )
                }

                /**
                 * Writes amount before currency; a null in either is written as JSON null.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount) {
                    writer.name("amount")
                    BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
                    writer.name("currency")
                    Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                }

                /**
                 * Wraps a single currency code string that may be null.
                 */
                private object Currency: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency> {
                    private val RESPONSE_NAMES: List<String> = listOf(
                        "code"
                    )

                    /**
                     * With one known name, the loop runs until selectName yields anything other
                     * than 0.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency {
                        var _code: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // NullableStringAdapter accepts JSON null itself, which is why no
                                // nullable() wrapper appears here.
                                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        return ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency(
                            code = _code
                        )
                    }

                    /**
                     * Writes only the code key; the surrounding object comes from the obj()
                     * wrapper in the parent.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount.Currency) {
                        writer.name("code")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                    }
                }
            }

            /**
             * Same layout as InviteeAmount but bound to the inviter's data classes; the three
             * money adapters share no code, so a change to this shape has to be repeated in each
             * of them.
             */
            private object InviterAmount: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount> {
                private val RESPONSE_NAMES: List<String> = listOf(
                    "amount",
                    "currency"
                )

                /**
                 * Index 0 reads the amount and index 1 the currency; either may be absent and stay
                 * null.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount {
                    var _amount: BigDecimal? = null
                    var _currency: ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount.Currency? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                            // This Currency is the private object nested in InviterAmount, not the
                            // one in InviteeAmount, so it builds the inviter's Currency class.
                            1 -> _currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Returns whatever was found, with no required fields.
                    return ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount(
                        amount = _amount,
                        currency = _currency
                    )
                }

                /**
                 * Writes the pair in list order, with JSON null standing in for missing values.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount) {
                    writer.name("amount")
                    BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
                    writer.name("currency")
                    Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                }

                /**
                 * Currency code for the inviter's amount, nullable like the other copies.
                 */
                private object Currency: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount.Currency> {
                    private val RESPONSE_NAMES: List<String> = listOf(
                        "code"
                    )

                    /**
                     * Reads the single code field; an object without it yields a Currency with a
                     * null code.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount.Currency {
                        var _code: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        return ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount.Currency(
                            code = _code
                        )
                    }

                    /**
                     * Emits the code key, as JSON null when the code is missing.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount.Currency) {
                        writer.name("code")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                    }
                }
            }

            /**
             * The minimum booking value of the offer, with the same amount and currency shape as
             * the other two money fields.
             */
            private object MinimumBookingValue: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue> {
                private val RESPONSE_NAMES: List<String> = listOf(
                    "amount",
                    "currency"
                )

                /**
                 * Same loop as the other money adapters; absent fields stay null.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue {
                    var _amount: BigDecimal? = null
                    var _currency: ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                            1 -> _currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Both amount and currency may be null in the result.
                    return ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue(
                        amount = _amount,
                        currency = _currency
                    )
                }

                /**
                 * Writes amount then currency, so the output order does not depend on the input
                 * order.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue) {
                    writer.name("amount")
                    BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
                    writer.name("currency")
                    Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                }

                /**
                 * Currency code for the minimum booking value.
                 */
                private object Currency: Adapter<ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency> {
                    private val RESPONSE_NAMES: List<String> = listOf(
                        "code"
                    )

                    /**
                     * Reads only code; the result keeps a null code if the key never appears.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency {
                        var _code: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        return ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency(
                            code = _code
                        )
                    }

                    /**
                     * Writes the single code key.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue.Currency) {
                        writer.name("code")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                    }
                }
            }
        }

        /**
         * Not an Adapter itself: its fromJson takes the type name as a third argument, so it is
         * called from Viewer rather than wrapped with obj().
         */
        public object UserViewer {
            /**
             * Index 0 is __typename and index 1 is referFriend.
             */
            private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "referFriend"
            )

            /**
             * _typename starts from the value Viewer has already read; if the loop meets
             * __typename, index 0 replaces it with the value read there.
             */
            public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ReferFriendQuery.Data.UserViewer {
                var _typename: String? = typename
                var _referFriend: ReferFriendQuery.Data.UserViewer.ReferFriend? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // referFriend may be null or absent; only the wrapped ReferFriend adapter
                        // reads its inside.
                        1 -> _referFriend = ReferFriend.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // _typename is seeded with a non-null value and reassigned only from
                // StringAdapter, which returns a non-null String, so this `!!` does not throw.
                return ReferFriendQuery.Data.UserViewer(
                    __typename = _typename!!,
                    referFriend = _referFriend
                )
            }

            /**
             * Writes __typename first, so the output object carries its type name ahead of the
             * referral data.
             */
            public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("referFriend")
                ReferFriend.obj().nullable().toJson(writer, customScalarAdapters, value.referFriend)
            }

            /**
             * Holds the user's referral summary: the list of invited friends and three counters.
             */
            private object ReferFriend: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend> {
                /**
                 * Index 0 is friends, and indices 1 to 3 are the completed, pending and valid
                 * promo code counters.
                 */
                private val RESPONSE_NAMES: List<String> = listOf(
                    "friends",
                    "numberOfCompletedInvitees",
                    "numberOfPendingInvitees",
                    "numberOfValidPromoCodes"
                )

                /**
                 * All four fields are optional; missing ones stay null.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend {
                    var _friends: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends? = null
                    var _numberOfCompletedInvitees: Int? = null
                    var _numberOfPendingInvitees: Int? = null
                    var _numberOfValidPromoCodes: Int? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _friends = Friends.obj().nullable().fromJson(reader, customScalarAdapters)
                            // The counters use NullableIntAdapter, so a missing or null count
                            // stays null instead of becoming 0, and callers have to pick their own
                            // default.
                            1 -> _numberOfCompletedInvitees = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _numberOfPendingInvitees = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            3 -> _numberOfValidPromoCodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // No `!!` here, so a referFriend object with no keys still parses.
                    return ReferFriendQuery.Data.UserViewer.ReferFriend(
                        friends = _friends,
                        numberOfCompletedInvitees = _numberOfCompletedInvitees,
                        numberOfPendingInvitees = _numberOfPendingInvitees,
                        numberOfValidPromoCodes = _numberOfValidPromoCodes
                    )
                }

                /**
                 * Writes all four keys in list order, using JSON null for absent counters or
                 * friends.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend) {
                    writer.name("friends")
                    Friends.obj().nullable().toJson(writer, customScalarAdapters, value.friends)
                    writer.name("numberOfCompletedInvitees")
                    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfCompletedInvitees)
                    writer.name("numberOfPendingInvitees")
                    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfPendingInvitees)
                    writer.name("numberOfValidPromoCodes")
                    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfValidPromoCodes)
                }

                /**
                 * The friends collection, read as a type name plus a list of edges, each of which
                 * wraps one friend node.
                 */
                private object Friends: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends> {
                    /**
                     * Index 0 is __typename and index 1 is edges.
                     */
                    private val RESPONSE_NAMES: List<String> = listOf(
                        "__typename",
                        "edges"
                    )

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend.Friends {
                        // Unlike the viewer branches, _typename has no seed here; the `!!` below
                        // makes it required.
                        var _typename: String? = null
                        var _edges: List<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge?>? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                // The wrappers read from outside in: nullable() lets edges itself
                                // be null, list() walks the array, the inner nullable() allows
                                // null elements, and obj() opens each element. For example,
                                // "edges": [{"node": {...}}, null] gives a two-item list whose
                                // second item is null.
                                1 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Throws NullPointerException if the friends object had no __typename key,
                        // and the exception propagates out of every enclosing fromJson.
                        return ReferFriendQuery.Data.UserViewer.ReferFriend.Friends(
                            __typename = _typename!!,
                            edges = _edges
                        )
                    }

                    /**
                     * The required __typename is written first, then edges.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("edges")
                        // A null element inside the list is written back as JSON null, so the list
                        // keeps its length and positions.
                        Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                    }

                    /**
                     * One edge of the friends list, carrying a single optional node.
                     */
                    private object Edge: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge> {
                        private val RESPONSE_NAMES: List<String> = listOf(
                            "node"
                        )

                        /**
                         * Reads only node; an edge without it gets a null node rather than
                         * failing.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge {
                            var _node: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // obj() opens the node object and nullable() maps a JSON null
                                    // node to null.
                                    0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge(
                                node = _node
                            )
                        }

                        /**
                         * Writes node as an object, or as JSON null when it is missing.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge) {
                            writer.name("node")
                            Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                        }

                        /**
                         * One invited friend: nickname, optional promo code, referral status and
                         * user id.
                         */
                        private object Node: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node> {
                            /**
                             * Index 0 is nickname, 1 is promoCode, 2 is status and 3 is userId.
                             */
                            private val RESPONSE_NAMES: List<String> = listOf(
                                "nickname",
                                "promoCode",
                                "status",
                                "userId"
                            )

                            /**
                             * Only status is required; the other three fields default to null when
                             * absent.
                             */
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node {
                                var _nickname: String? = null
                                var _promoCode: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode? = null
                                var _status: ReferFriendStatus? = null
                                var _userId: String? = null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> _nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> _promoCode = PromoCode.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // status is read without a nullable() wrapper, because it
                                        // is the one required field of a friend.
                                        2 -> _status = ReferFriendStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                                        3 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }
                                // The `!!` on status throws if the node had no status key, which
                                // aborts the whole response parse.
                                return ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node(
                                    nickname = _nickname,
                                    promoCode = _promoCode,
                                    status = _status!!,
                                    userId = _userId
                                )
                            }

                            /**
                             * Writes the four fields in list order; status goes through its enum
                             * adapter without a null wrapper, matching its non-null property.
                             */
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node) {
                                writer.name("nickname")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
                                writer.name("promoCode")
                                PromoCode.obj().nullable().toJson(writer, customScalarAdapters, value.promoCode)
                                writer.name("status")
                                ReferFriendStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
                                writer.name("userId")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
                            }

                            /**
                             * The promo code issued for a friend, with its value, code string,
                             * creation and expiry times, and an optional status.
                             */
                            private object PromoCode: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode> {
                                /**
                                 * Index 0 is amount, 1 is code, 2 is createdAt, 3 is expiration
                                 * and 4 is status.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "amount",
                                    "code",
                                    "createdAt",
                                    "expiration",
                                    "status"
                                )

                                /**
                                 * Four of the five fields are required: amount, code, createdAt
                                 * and expiration end in `!!` below, while status may stay null.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode {
                                    var _amount: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount? = null
                                    var _code: String? = null
                                    var _createdAt: OffsetDateTime? = null
                                    var _expiration: OffsetDateTime? = null
                                    var _status: PromoCodeStatus? = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Amount is wrapped in obj() but not nullable(),
                                            // matching its required property, so the value must be
                                            // a JSON object.
                                            0 -> _amount = Amount.obj().fromJson(reader, customScalarAdapters)
                                            1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                                            // JavaOffsetDateTimeAdapter yields an OffsetDateTime,
                                            // which keeps the UTC offset along with the instant;
                                            // expiration below uses the same adapter.
                                            2 -> _createdAt = JavaOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
                                            3 -> _expiration = JavaOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
                                            // Unlike the friend's own status, the promo code
                                            // status is nullable, so a missing or null status is
                                            // accepted.
                                            4 -> _status = PromoCodeStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    // If any of amount, code, createdAt or expiration was absent,
                                    // its `!!` throws NullPointerException, and nothing here
                                    // catches it, so the whole response fails to parse.
                                    return ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode(
                                        amount = _amount!!,
                                        code = _code!!,
                                        createdAt = _createdAt!!,
                                        expiration = _expiration!!,
                                        status = _status
                                    )
                                }

                                /**
                                 * Writes the required fields without null wrappers and only status
                                 * through nullable(), mirroring how fromJson reads them.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode) {
                                    writer.name("amount")
                                    Amount.obj().toJson(writer, customScalarAdapters, value.amount)
                                    writer.name("code")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.code)
                                    writer.name("createdAt")
                                    JavaOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.createdAt)
                                    writer.name("expiration")
                                    JavaOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.expiration)
                                    writer.name("status")
                                    PromoCodeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
                                }

                                /**
                                 * The promo code's value: even though its parent requires the
                                 * object to be present, both of its own fields may be null.
                                 */
                                private object Amount: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount> {
                                    private val RESPONSE_NAMES: List<String> = listOf(
                                        "amount",
                                        "currency"
                                    )

                                    /**
                                     * Same amount and currency loop as the offer values, bound to
                                     * the promo code's classes.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount {
                                        var _amount: BigDecimal? = null
                                        var _currency: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount.Currency? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                                                1 -> _currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        // Returns amount and currency as read, with either one
                                        // possibly null.
                                        return ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount(
                                            amount = _amount,
                                            currency = _currency
                                        )
                                    }

                                    /**
                                     * Writes amount then currency, using JSON null for missing
                                     * values.
                                     */
                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount) {
                                        writer.name("amount")
                                        BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
                                        writer.name("currency")
                                        Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                                    }

                                    /**
                                     * Currency code of the promo code's amount.
                                     */
                                    private object Currency: Adapter<ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount.Currency> {
                                        private val RESPONSE_NAMES: List<String> = listOf(
                                            "code"
                                        )

                                        /**
                                         * Reads the single code key; if it is absent, code stays
                                         * null.
                                         */
                                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount.Currency {
                                            var _code: String? = null
                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
                                                    0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                    else -> break
                                                }
                                            }
                                            // The result keeps a null code when the response gave
                                            // none.
                                            return ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount.Currency(
                                                code = _code
                                            )
                                        }

                                        /**
                                         * Writes only the code key inside the object that the
                                         * parent's obj() wrapper has opened.
                                         */
                                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount.Currency) {
                                            writer.name("code")
                                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Fallback for any viewer whose type name is not "User"; it keeps only that type name.
         */
        public object OtherViewer {
            /**
             * The only known name is __typename, at index 0.
             */
            private val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
            )

            /**
             * Seeded with the type name Viewer has read; the loop looks for no name other than
             * __typename, so the result carries nothing else from the object.
             */
            public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ReferFriendQuery.Data.OtherViewer {
                var _typename: String? = typename
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // _typename starts non-null and is reassigned only from StringAdapter, so this
                // `!!` does not throw.
                return ReferFriendQuery.Data.OtherViewer(
                    __typename = _typename!!
                )
            }

            /**
             * Writes back just the stored type name, which is enough to send the value to
             * OtherViewer again when it is read.
             */
            public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferFriendQuery.Data.OtherViewer) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }
    }
}
