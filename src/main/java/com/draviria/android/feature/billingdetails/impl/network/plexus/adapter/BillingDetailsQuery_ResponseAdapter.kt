/*
 * Converts the JSON response of BillingDetailsQuery to and from its Kotlin data classes, with one
 * adapter object for each level of the response tree. Data reads the viewer. The Viewer and Node
 * adapters read __typename first and pick a concrete parser for each known type name, with an
 * Other fallback for the rest. The nested objects then read the user's billing address edges down
 * to each address's country and state codes. Every fromJson walks its fields with a selectName
 * loop over a RESPONSE_NAMES list whose order must match the when branches, and every toJson
 * writes the fields back in that list's order.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.BillingDetailsQuery
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.UnauthorizedReason_ResponseAdapter

/**
 * Holds no state. The nested objects mirror the nesting of the data classes, so each level's
 * adapter sits at the same path as the type it builds.
 */
object BillingDetailsQuery_ResponseAdapter {

    /**
     * Adapter for the response root, whose only field is viewer. fromJson never calls beginObject,
     * so the reader must already be inside the root object when it is called.
     */
    object Data : Adapter<BillingDetailsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data {

            // Stays null if the response has no viewer field or the field holds JSON null; neither
            // case is an error here.
            var _viewer: BillingDetailsQuery.Data.Viewer? = null
            // selectName returns the position of the next field name in RESPONSE_NAMES. Any result
            // without a branch, such as the end of the object, leaves the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 is "viewer" because that is the first RESPONSE_NAMES entry. obj()
                    // supplies the viewer object's braces around Viewer, and nullable() turns a
                    // JSON null into a null viewer.
                    0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return BillingDetailsQuery.Data(viewer = _viewer)
        }

        /**
         * Writes the viewer key even when the value is null. The root braces are left to the
         * caller, which matches fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data) {

            writer.name("viewer")
            Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)

        }

        /**
         * This order is the contract with the when branches above: index 0 must stay "viewer".
         * Adding a field means appending a name here and adding a branch with the matching index.
         */
        private val RESPONSE_NAMES = listOf(
            "viewer",
        )

        /**
         * Dispatches on the GraphQL type name because viewer can have several shapes. It is
         * wrapped by obj() where it is used, so the concrete parsers below see only the fields,
         * not the braces.
         */
        private object Viewer : Adapter<BillingDetailsQuery.Data.Viewer> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.Viewer {
                // readTypename yields the object's __typename before the other fields are parsed.
                // For example, "User" goes to UserViewer, while a name not listed here, such as
                // "Guest", goes to OtherViewer and keeps only that name.
                return when (val typename = reader.readTypename()) {
                    "Unauthorized" -> UnauthorizedViewer.fromJson(reader, customScalarAdapters, typename)
                    "User" -> UserViewer.fromJson(reader, customScalarAdapters, typename)
                    else -> OtherViewer.fromJson(reader, customScalarAdapters, typename)
                }
            }

            // Chooses the writer from the Kotlin subtype, not from a stored name. The three
            // branches match the three subtypes that fromJson can build.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.Viewer) {
                when (value) {
                    is BillingDetailsQuery.Data.UnauthorizedViewer -> UnauthorizedViewer.toJson(writer, customScalarAdapters, value)
                    is BillingDetailsQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
                    is BillingDetailsQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
                }
            }

        }

        /**
         * Fallback for viewer type names that have no branch of their own. It stores only
         * __typename, so no other field of such a viewer is kept.
         */
        object OtherViewer {
            /**
             * This object is not an Adapter. Its fromJson takes the type name that Viewer already
             * read as an extra parameter.
             */
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): BillingDetailsQuery.Data.OtherViewer {

                // Starts from the name that Viewer passed in. If the loop meets a __typename field
                // it replaces the name, so the result holds a type name either way.
                var ___typename: String = __typename
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

                return BillingDetailsQuery.Data.OtherViewer(__typename = ___typename)
            }

            /**
             * Writes only __typename. That is enough for Viewer.fromJson to route the value back
             * to OtherViewer when the name is neither Unauthorized nor User.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.OtherViewer) {

                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            }

            private val RESPONSE_NAMES = listOf(
                "__typename",
            )
        }

        /**
         * Parser for viewers whose __typename is "Unauthorized". Besides the type name, it keeps a
         * reason.
         */
        object UnauthorizedViewer {
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): BillingDetailsQuery.Data.UnauthorizedViewer {

                var ___typename: String = __typename
                var _reason: UnauthorizedReason? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // The nullable() wrapper turns a JSON null into a null reason and
                        // otherwise hands the value to UnauthorizedReason_ResponseAdapter. An
                        // absent field also leaves reason null.
                        1 -> _reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

                // Neither field is required: __typename already has the passed-in value and reason
                // may be null, so missing fields do not make construction fail.
                return BillingDetailsQuery.Data.UnauthorizedViewer(__typename = ___typename, reason = _reason)
            }

            /**
             * Writes __typename before reason, in the same order as RESPONSE_NAMES. A missing
             * reason is written as null.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UnauthorizedViewer) {

                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("reason")
                UnauthorizedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)

            }

            /**
             * Index 0 is __typename and index 1 is reason, and the branch numbers in fromJson
             * depend on this order.
             */
            private val RESPONSE_NAMES = listOf(
                "__typename",
                "reason",
            )
        }

        /**
         * Parser for viewers whose __typename is "User". It reads billingAddresses, the only path
         * in this response to the address nodes.
         */
        object UserViewer {
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): BillingDetailsQuery.Data.UserViewer {

                var ___typename: String = __typename
                var _billingAddresses: BillingDetailsQuery.Data.UserViewer.BillingAddresses? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // Stays null when the field is missing or null. obj() wraps
                        // BillingAddresses, so that adapter reads only the fields inside the
                        // object.
                        1 -> _billingAddresses = BillingAddresses.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

                return BillingDetailsQuery.Data.UserViewer(__typename = ___typename, billingAddresses = _billingAddresses)
            }

            /**
             * Writes billingAddresses as null when the user has none, so the key stays in the
             * output.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer) {

                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("billingAddresses")
                BillingAddresses.obj().nullable().toJson(writer, customScalarAdapters, value.billingAddresses)

            }

            private val RESPONSE_NAMES = listOf(
                "__typename",
                "billingAddresses",
            )

            /**
             * Adapter for the billingAddresses object, private to UserViewer. Its only selected
             * field is edges.
             */
            private object BillingAddresses : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses {

                    var _edges: List<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge?>? = null
                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // The wrappers apply from the inside out. Edge.obj() reads one edge
                            // object, nullable() allows a null entry, list() reads the array, and
                            // the outer nullable() allows edges itself to be null. For example,
                            // [{"node":{…}}, null] gives a two-entry list whose second entry is
                            // null, and JSON null gives a null list.
                            0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }

                    return BillingDetailsQuery.Data.UserViewer.BillingAddresses(edges = _edges)
                }

                // Writes edges back with the same wrapper chain, so null entries and a null list
                // come out as JSON null.
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses) {

                    writer.name("edges")
                    Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)

                }

                private val RESPONSE_NAMES = listOf(
                    "edges",
                )

                // One entry of the edges list. Its only selected field is node, which holds the
                // address data.
                private object Edge : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge {

                        var _node: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.Node? = null
                        loop@ while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // node may be null even when the edge itself is present, and in
                                // that case Edge.node stays null.
                                0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                                else -> break@loop
                            }
                        }

                        return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge(node = _node)
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge) {

                        writer.name("node")
                        Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)

                    }

                    private val RESPONSE_NAMES = listOf(
                        "node",
                    )

                    // Dispatches on the node's __typename in the same way Viewer does. Personal
                    // and business billing addresses are the two known shapes.
                    private object Node : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.Node> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.Node {
                            // For example, a node with __typename "BusinessBillingAddress" goes to
                            // BusinessBillingAddressNode, and any unlisted name goes to OtherNode,
                            // which keeps only that name.
                            return when (val typename = reader.readTypename()) {
                                "PersonalBillingAddress" -> PersonalBillingAddressNode.fromJson(reader, customScalarAdapters, typename)
                                "BusinessBillingAddress" -> BusinessBillingAddressNode.fromJson(reader, customScalarAdapters, typename)
                                else -> OtherNode.fromJson(reader, customScalarAdapters, typename)
                            }
                        }

                        // Picks the writer from the Kotlin subtype. Each of the three writers puts
                        // __typename first.
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.Node) {
                            when (value) {
                                is BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode -> PersonalBillingAddressNode.toJson(writer, customScalarAdapters, value)
                                is BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode -> BusinessBillingAddressNode.toJson(writer, customScalarAdapters, value)
                                is BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.OtherNode -> OtherNode.toJson(writer, customScalarAdapters, value)
                            }
                        }

                    }

                    // Fallback for node type names other than the two known ones. No field besides
                    // __typename is stored, so a new address type needs its own branch in Node to
                    // keep its data.
                    object OtherNode {
                        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.OtherNode {

                            var ___typename: String = __typename
                            loop@ while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break@loop
                                }
                            }

                            return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.OtherNode(__typename = ___typename)
                        }

                        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.OtherNode) {

                            writer.name("__typename")
                            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                        }

                        private val RESPONSE_NAMES = listOf(
                            "__typename",
                        )
                    }

                    // Parser for nodes whose __typename is "PersonalBillingAddress". It reads a
                    // person name, a tax id and an address, plus an id that must be present.
                    object PersonalBillingAddressNode {
                        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode {

                            var ___typename: String = __typename
                            // Starts as null, so a node with no id field can be detected when the
                            // object is constructed below.
                            var _id: String? = null
                            var _personName: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.PersonName? = null
                            var _taxId: String? = null
                            var _address: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address? = null
                            loop@ while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                    // id is read with the non-null StringAdapter, so a JSON null
                                    // is not accepted as its value.
                                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                                    2 -> _personName = PersonName.obj().nullable().fromJson(reader, customScalarAdapters)
                                    // Unlike id, taxId goes through NullableStringAdapter, so a
                                    // JSON null yields a null tax id.
                                    3 -> _taxId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    4 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                                    else -> break@loop
                                }
                            }

                            // id!! throws a NullPointerException when the node has no id field,
                            // and the exception propagates out of every enclosing fromJson.
                            // personName, taxId and address may all be null.
                            return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode(__typename = ___typename, id = _id!!, personName = _personName, taxId = _taxId, address = _address)
                        }

                        /**
                         * Writes all five fields in RESPONSE_NAMES order, including null ones, so
                         * the output has the same keys a full response has.
                         */
                        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode) {

                            writer.name("__typename")
                            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                            writer.name("id")
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)
                            writer.name("personName")
                            PersonName.obj().nullable().toJson(writer, customScalarAdapters, value.personName)
                            writer.name("taxId")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxId)
                            writer.name("address")
                            Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

                        }

                        /**
                         * Indices 0 to 4 match the fromJson branches: __typename, id, personName,
                         * taxId and address.
                         */
                        private val RESPONSE_NAMES = listOf(
                            "__typename",
                            "id",
                            "personName",
                            "taxId",
                            "address",
                        )

                        /**
                         * The person's name as two optional parts, each of which may be null on
                         * its own.
                         */
                        private object PersonName : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.PersonName> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.PersonName {

                                var _first: String? = null
                                var _last: String? = null
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> _first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> _last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }

                                // Nothing here requires either part, so {} gives a PersonName
                                // whose first and last are both null.
                                return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.PersonName(first = _first, last = _last)
                            }

                            // Writes first and then last; a null part is written as JSON null.
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.PersonName) {

                                writer.name("first")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)
                                writer.name("last")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)

                            }

                            private val RESPONSE_NAMES = listOf(
                                "first",
                                "last",
                            )
                        }

                        /**
                         * Address of a personal billing address. Unlike the node parsers, it gets
                         * no type name passed in, so __typename has to come from the JSON.
                         */
                        private object Address : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address {

                                // Starts as null because no type name is passed in. Only the
                                // __typename branch fills it.
                                var ___typename: String? = null
                                var _streetAddress: String? = null
                                var _city: String? = null
                                var _postalCode: String? = null
                                var _country2: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.Country2? = null
                                var _state2: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.State2? = null
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // StringAdapter does not accept a null __typename, so a
                                        // JSON null here fails before the !! check below is
                                        // reached.
                                        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> _streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        3 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        // country2 and state2 are objects, each wrapped by obj()
                                        // and nullable(), so a missing or null country or state
                                        // leaves that field null.
                                        4 -> _country2 = Country2.obj().nullable().fromJson(reader, customScalarAdapters)
                                        5 -> _state2 = State2.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }

                                // __typename!! throws when the address object has no __typename
                                // field, while every other field may be null. For example,
                                // {"city":"X"} fails, but {"__typename":"T","city":"X"} builds an
                                // address with only city set.
                                return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address(__typename = ___typename!!, streetAddress = _streetAddress, city = _city, postalCode = _postalCode, country2 = _country2, state2 = _state2)
                            }

                            /**
                             * Writes the six fields in RESPONSE_NAMES order, starting with
                             * __typename, so the output carries the field that fromJson requires.
                             */
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address) {

                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("streetAddress")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
                                writer.name("city")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
                                writer.name("postalCode")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
                                writer.name("country2")
                                Country2.obj().nullable().toJson(writer, customScalarAdapters, value.country2)
                                writer.name("state2")
                                State2.obj().nullable().toJson(writer, customScalarAdapters, value.state2)

                            }

                            /**
                             * This order fixes the branch indices 0 to 5 in fromJson.
                             */
                            private val RESPONSE_NAMES = listOf(
                                "__typename",
                                "streetAddress",
                                "city",
                                "postalCode",
                                "country2",
                                "state2",
                            )

                            /**
                             * The state, as an object holding one nullable code.
                             */
                            private object State2 : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.State2> {
                                // Both {"code":null} and {} give State2(code = null). Only a JSON
                                // null for state2 itself makes Address.state2 null.
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.State2 {

                                    var _code: String? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.State2(code = _code)
                                }

                                // Always writes the code key, whether or not the code is null.
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.State2) {

                                    writer.name("code")
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                }

                                private val RESPONSE_NAMES = listOf(
                                    "code",
                                )
                            }

                            /**
                             * Same shape as State2 but with its own type. The country code is read
                             * and written the same way.
                             */
                            private object Country2 : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.Country2> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.Country2 {

                                    var _code: String? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.Country2(code = _code)
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.PersonalBillingAddressNode.Address.Country2) {

                                    writer.name("code")
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                }

                                private val RESPONSE_NAMES = listOf(
                                    "code",
                                )
                            }
                        }
                    }

                    // Parser for nodes whose __typename is "BusinessBillingAddress". It reads
                    // company name, company id, tax id and an address, and id is again the one
                    // required field.
                    object BusinessBillingAddressNode {
                        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode {

                            var ___typename: String = __typename
                            var _id: String? = null
                            var _companyName: String? = null
                            var _companyId: String? = null
                            var _taxId: String? = null
                            var _address: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address? = null
                            loop@ while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                    // The same rule as in the personal node applies: id uses the
                                    // non-null StringAdapter and must be present for the !! below.
                                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                                    2 -> _companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    3 -> _companyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    4 -> _taxId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // This Address is the business node's own nested adapter, not
                                    // the personal one, because it builds
                                    // BusinessBillingAddressNode.Address. The two private objects
                                    // share a name but not a type.
                                    5 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                                    else -> break@loop
                                }
                            }

                            // Throws on a missing id just as PersonalBillingAddressNode does.
                            // companyName, companyId, taxId and address all accept null.
                            return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode(__typename = ___typename, id = _id!!, companyName = _companyName, companyId = _companyId, taxId = _taxId, address = _address)
                        }

                        /**
                         * Writes the six fields in RESPONSE_NAMES order, including null ones.
                         */
                        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode) {

                            writer.name("__typename")
                            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                            writer.name("id")
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)
                            writer.name("companyName")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
                            writer.name("companyId")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyId)
                            writer.name("taxId")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxId)
                            writer.name("address")
                            Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

                        }

                        /**
                         * Indices 0 to 5 match the fromJson branches: the company fields are at 2
                         * and 3, taxId at 4 and address at 5.
                         */
                        private val RESPONSE_NAMES = listOf(
                            "__typename",
                            "id",
                            "companyName",
                            "companyId",
                            "taxId",
                            "address",
                        )

                        /**
                         * Works like the personal Address adapter, with the same required
                         * __typename and nullable country and state objects, but it builds the
                         * business node's Address type.
                         */
                        private object Address : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address {

                                var ___typename: String? = null
                                var _streetAddress: String? = null
                                var _city: String? = null
                                var _postalCode: String? = null
                                var _country2: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.Country2? = null
                                var _state2: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.State2? = null
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> _streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        3 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                        4 -> _country2 = Country2.obj().nullable().fromJson(reader, customScalarAdapters)
                                        5 -> _state2 = State2.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }

                                // Fails on a missing __typename in the same way the personal
                                // address does.
                                return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address(__typename = ___typename!!, streetAddress = _streetAddress, city = _city, postalCode = _postalCode, country2 = _country2, state2 = _state2)
                            }

                            // Puts __typename first and writes every other field even when it is
                            // null.
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address) {

                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("streetAddress")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
                                writer.name("city")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
                                writer.name("postalCode")
                                NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
                                writer.name("country2")
                                Country2.obj().nullable().toJson(writer, customScalarAdapters, value.country2)
                                writer.name("state2")
                                State2.obj().nullable().toJson(writer, customScalarAdapters, value.state2)

                            }

                            private val RESPONSE_NAMES = listOf(
                                "__typename",
                                "streetAddress",
                                "city",
                                "postalCode",
                                "country2",
                                "state2",
                            )

                            // State code of a business address. It is read like the personal
                            // State2 but builds this address's own State2 type.
                            private object State2 : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.State2> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.State2 {

                                    var _code: String? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.State2(code = _code)
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.State2) {

                                    writer.name("code")
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                }

                                private val RESPONSE_NAMES = listOf(
                                    "code",
                                )
                            }

                            // Country code of a business address, read and written like State2.
                            private object Country2 : Adapter<BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.Country2> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.Country2 {

                                    var _code: String? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    // A country object with no code field still yields
                                    // Country2(code = null) rather than a null country.
                                    return BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.Country2(code = _code)
                                }

                                /**
                                 * Always writes the code key, so a null code is output as JSON
                                 * null.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingDetailsQuery.Data.UserViewer.BillingAddresses.Edge.BusinessBillingAddressNode.Address.Country2) {

                                    writer.name("code")
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                }

                                private val RESPONSE_NAMES = listOf(
                                    "code",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
