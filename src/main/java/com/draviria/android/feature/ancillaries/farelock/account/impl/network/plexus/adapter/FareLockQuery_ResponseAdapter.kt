/*
 * Converts the fare-lock query's JSON response into nested model objects and writes those objects
 * back to JSON, with one adapter object for each level of the response. Reading starts at Data,
 * which reads "viewer". Viewer reads the type name and hands off to UserViewer or OtherViewer.
 * UserViewer then descends through FareLocks, PageInfo, the Edge list, each Node, and one of five
 * itinerary shapes, down to city names and dates. Every reader keeps matched keys in locals,
 * builds its model when the object ends, and checks required fields with !!. The objects hold no
 * mutable state, only constant key lists.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import com.draviria.android.feature.graphql.plexus.network.type.FareLockStatus
import com.draviria.android.feature.graphql.plexus.network.type.adapter.FareLockStatus_ResponseAdapter
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Each nested object maps one level of the FareLockQuery response to and from JSON, with field
 * names matching the query exactly.
 *
 * These adapters nest the same way as the `FareLockQuery.Data` classes they read and write. Each
 * level handles exactly one JSON object.
 *
 * Converts FareLockQuery responses between JSON and the generated model classes. Each nested
 * object mirrors one level of the model, from Data down to the leaf fields.
 *
 * These adapters convert the FareLockQuery response between JSON and FareLockQuery.Data. Each
 * nested object mirrors one nested type of Data and carries the same name.
 *
 * Each nested object mirrors one level of the FareLockQuery response, so these adapters must move
 * in step with the query's selection set.
 *
 * Holder for the response adapters of FareLockQuery. Each nested object mirrors one level of the
 * selection set and reads or writes only the fields listed in its RESPONSE_NAMES.
 *
 * Converts the FareLockQuery response between JSON and its model types. Each nested object mirrors
 * one level of the response tree.
 */
// Response adapters for FareLockQuery, including the nested adapters of the one-way itinerary:
// its origin, destination and outbound segments.
object FareLockQuery_ResponseAdapter {
    /**
     * Root of the response. Its only key is "viewer", and every adapter below is nested under it
     * in the same order as the response shape.
     *
     * @see [FareLockQuery.Data]
     */
    @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
    object Data : Adapter<FareLockQuery.Data> {
        /**
         * selectName returns a position in this list, so "viewer" at index 0 is what reaches the
         * single when-branch below. Renaming the key here without renaming the JSON field would
         * leave viewer null on every read.
         */
        private val RESPONSE_NAMES = listOf("viewer")

        /**
         * Reads the root object key by key until selectName stops giving listed indices. There is
         * no !! at this level, so a response with no "viewer" key, or with "viewer": null, still
         * produces a Data whose viewer is null instead of throwing.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FareLockQuery.Data {
            // The value starts as null and only branch 0 replaces it. The result therefore depends
            // only on whether a "viewer" key arrived and what it held.
            var _viewer: FareLockQuery.Data.Viewer? = null
            while (true) {
                // Each pass asks the reader for the next key that is in RESPONSE_NAMES. The else
                // branch catches every other result, including the end-of-object signal, and its
                // break ends the otherwise endless while(true).
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps Viewer so that the braces of the nested viewer object are
                    // consumed around Viewer.fromJson. nullable() returns null for a JSON null
                    // without calling Viewer at all. Viewer then picks UserViewer or OtherViewer
                    // from the type name.
                    0 -> _viewer = Viewer.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Any root keys other than "viewer" have no branch and do not reach the model. Only
            // the single viewer value is passed on.
            return FareLockQuery.Data(_viewer)
        }

        /**
         * Writes the single root key back. Unlike fromJson it always emits "viewer", so a parsed
         * response that lacked the key is written out with an explicit "viewer": null.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FareLockQuery.Data,
        ) {
            writer.name("viewer")
            // This is the same wrapper chain the reader uses. nullable() writes JSON null for a
            // null viewer; otherwise obj() writes the braces, and Viewer.toJson chooses the writer
            // by the runtime class of the value.
            Viewer.obj().nullable().toJson(writer, customScalarAdapters,
                    value.viewer)
        }

        /**
         * The viewer keys include "__typename", which the query asks for so the concrete type can
         * be told apart.
         *
         * Holds the response keys for the viewer object. Field order in RESPONSE_NAMES fixes which
         * when-branch each key reaches.
         *
         * @see [FareLockQuery.Data.UserViewer]
         *
         * @param typename used to differentiate between subtypes
         */
        object UserViewer {
            /**
             * "__typename" sits at index 0 even though Viewer already read the type name before
             * calling here. A "__typename" key that still reaches this loop therefore has a
             * branch, and "fareLocks" is index 1.
             */
            private val RESPONSE_NAMES = listOf("__typename", "fareLocks")

            /**
             * This is a plain object, not an Adapter, because it needs the extra typename
             * argument. Viewer.fromJson calls it with the name it read. The returned model keeps
             * that name unless the object yields "__typename" again, in which case the later value
             * wins.
             */
            public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
            ): FareLockQuery.Data.UserViewer {
                // This starts as the non-null name passed in. Unlike the itinerary readers, the
                // constructor call below therefore needs no !! for it.
                var _typename: String = typename
                // This stays null when the key is missing or the value is JSON null. The user
                // viewer is still built in both cases, with no fare-lock connection.
                var _fareLocks: FareLockQuery.Data.UserViewer.FareLocks? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // StringAdapter is the non-null string adapter, so "__typename": null at
                        // this point fails the read instead of falling back to the name that was
                        // passed in.
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // The fare-lock connection is its own JSON object, so obj() consumes its
                        // braces and nullable() lets a JSON null become a null field.
                        1 -> _fareLocks = FareLocks.obj().nullable().fromJson(reader,
                                customScalarAdapters)
                        else -> break
                    }
                }
                return FareLockQuery.Data.UserViewer(
                    __typename = _typename,
                    fareLocks = _fareLocks
                )
            }

            /**
             * Writes __typename first and fareLocks second, but never the surrounding braces.
             * Those come from Viewer.obj() in Data.toJson, which wraps the call that leads here.
             */
            public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: FareLockQuery.Data.UserViewer,
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("fareLocks")
                // Written even when null, so the output always carries "fareLocks": null rather
                // than omitting the key.
                FareLocks.obj().nullable().toJson(writer, customScalarAdapters,
                        value.fareLocks)
            }

            /**
             * Reads one page of fare locks: pageInfo plus the list of edges.
             *
             * @see [FareLockQuery.Data.UserViewer.FareLocks]
             */
            // Connection of fare locks. "pageInfo" is read next to "edges", keeping the paging
            // data with the list.
            // The names list pageInfo beside edges, and each edge wraps a single node, as listed
            // in Edge below.
            private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
                /**
                 * Index 0 is "pageInfo" and index 1 is "edges". The two when-branches below are
                 * tied to these positions, so swapping the entries would swap which adapter reads
                 * which value.
                 */
                private val RESPONSE_NAMES = listOf("pageInfo", "edges")

                /**
                 * Accepts the two keys in whichever order the server sends them, because each key
                 * is matched by name. After the loop, pageInfo is required: if the key never
                 * appeared, the !! throws and the whole response read fails.
                 */
                public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                        FareLockQuery.Data.UserViewer.FareLocks {
                    // This is the only value at this level that must be present. It stays null
                    // until branch 0 runs.
                    var _pageInfo: FareLockQuery.Data.UserViewer.FareLocks.PageInfo? = null
                    // The type has two layers of nullability: the whole list may be null, and so
                    // may each element. For example, "edges": [{"node": {…}}, null] gives a
                    // two-element list whose second entry is null.
                    var _edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge?>? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // There is no nullable() here, so "pageInfo": null reaches obj(),
                            // which expects an object and fails instead of yielding null.
                            0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                            // The adapters compose from the inside out. Edge.obj() reads one edge
                            // object, the first nullable() allows a null element, list() reads the
                            // JSON array, and the outer nullable() allows the array itself to be
                            // null.
                            1 -> _edges =
                                    Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // pageInfo!! throws a NullPointerException when "pageInfo" was absent from the
                    // object, so the failure surfaces here after the loop rather than where the
                    // key was expected.
                    return FareLockQuery.Data.UserViewer.FareLocks(
                        pageInfo = _pageInfo!!,
                        edges = _edges
                    )
                }

                /**
                 * Writes pageInfo and then edges, in the same order as RESPONSE_NAMES. pageInfo is
                 * written with no null wrapper because the model field is non-null.
                 */
                public override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    `value`: FareLockQuery.Data.UserViewer.FareLocks,
                ) {
                    writer.name("pageInfo")
                    PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

                    writer.name("edges")
                    // Uses the same composed chain as the reader, so a null list is written as
                    // null and null elements stay null entries inside the array.
                    Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                }

                /**
                 * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge]
                 */
                private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
                    /**
                     * There is only one key, so selectName can yield index 0 or the end signal and
                     * nothing else.
                     */
                    private val RESPONSE_NAMES = listOf("node")

                    /**
                     * Builds one edge from its node. An edge object without "node", or with
                     * "node": null, gives an Edge whose node is null. Code walking the list
                     * therefore has to allow for null edges and for edges with null nodes.
                     */
                    @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
                    public override fun fromJson(reader: JsonReader, customScalarAdapters:
                            CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge {
                        var _node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // The node is a JSON object holding the twelve fare-lock fields.
                                // obj() consumes its braces around Node.fromJson, and nullable()
                                // maps a JSON null to null.
                                0 -> _node = Node.obj().nullable().fromJson(reader,
                                        customScalarAdapters)
                                else -> break
                            }
                        }
                        return FareLockQuery.Data.UserViewer.FareLocks.Edge(
                            node = _node
                        )
                    }

                    /**
                     * Always writes the "node" key, with JSON null when the edge has no node.
                     */
                    public override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge,
                    ) {
                        writer.name("node")
                        Node.obj().nullable().toJson(writer, customScalarAdapters,
                                value.node)
                    }

                    /**
                     * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node]
                     */
                    // The keys a fare lock node reads. Their order is the index order that
                    // selectName returns for them.
                    private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
                        /**
                         * Holds twelve keys at indices 0 to 11, and each index is wired to one
                         * when-branch and one local below. Inserting a key in the middle would
                         * shift every later branch. For example, "validTo" is index 9 and
                         * "itinerary" is index 11.
                         */
                        private val RESPONSE_NAMES = listOf(
                            "id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price",
                            "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary",
                        )

                        /**
                         * Collects each field into its own local and constructs the Node once the
                         * object ends. Keys may arrive in any order because they are matched by
                         * name. Of the twelve fields, only id must be present; the other eleven
                         * stay null when their key is absent.
                         */
                        @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
                        public override fun fromJson(reader: JsonReader, customScalarAdapters:
                                CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node {
                            // Declared nullable so that the loop can start before the value is
                            // known. The id!! at construction then enforces that an "id" key was
                            // read.
                            var _id: String? = null
                            var _fareLockId: String? = null
                            // The status values are decoded by the separate
                            // FareLockStatus_ResponseAdapter, so how an unrecognised status string
                            // is handled is decided there, not in this file.
                            var _status: FareLockStatus? = null
                            var _invoiceUrl: String? = null
                            var _bookingToken: String? = null
                            // The booking price and the price below have the same amount/currency
                            // shape but distinct model types, so each has its own local and its
                            // own adapter.
                            var _bookingPrice: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice? =
                                    null
                            var _price: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price? = null
                            // This holds an object with three optional counts, not a single
                            // number.
                            var _numberOfPassengers: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers?
                                    = null
                            var _redemptionLink: String? = null
                            // validTo is the only date-time stored directly on the node. The
                            // itinerary's dates are nested one level deeper, inside objects with a
                            // "local" key.
                            var _validTo: OffsetDateTime? = null
                            // Kept as the raw string from the response; this adapter does not
                            // parse it into a duration type.
                            var _validityDuration: String? = null
                            // This can hold any of the five itinerary shapes. Which one is chosen
                            // depends on the type name read inside the itinerary object.
                            var _itinerary: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // Uses the non-null StringAdapter because id is required. An
                                    // explicit "id": null fails at this point, while a missing
                                    // "id" key fails later at id!!.
                                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                                    // fareLockId is a separate, optional identifier from id.
                                    // NullableStringAdapter turns JSON null into Kotlin null.
                                    1 -> _fareLockId =
                                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // nullable() wraps the enum adapter so that "status": null
                                    // becomes null without ever reaching the enum lookup.
                                    2 -> _status = FareLockStatus_ResponseAdapter.nullable().fromJson(reader,
                                            customScalarAdapters)
                                    // Optional string, taken exactly as sent; nothing here checks
                                    // that it is a well-formed URL.
                                    3 -> _invoiceUrl =
                                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // Optional opaque string. The adapter neither inspects nor
                                    // transforms it.
                                    4 -> _bookingToken =
                                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // Read by the BookingPrice adapter declared further down. Its
                                    // amount is a BigDecimal, and its currency is an object with a
                                    // code and a required id.
                                    5 -> _bookingPrice =
                                            BookingPrice.obj().nullable().fromJson(reader,
                                            customScalarAdapters)
                                    // Read by the Price adapter, which has the same two keys as
                                    // BookingPrice but builds the Price model type.
                                    6 -> _price = Price.obj().nullable().fromJson(reader,
                                            customScalarAdapters)
                                    // The three counts are read by the NumberOfPassengers adapter.
                                    // Any of them may be null independently of the others.
                                    7 -> _numberOfPassengers =
                                            NumberOfPassengers.obj().nullable().fromJson(reader,
                                            customScalarAdapters)
                                    // Optional string, stored unchanged.
                                    8 -> _redemptionLink =
                                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // JavaOffsetDateTimeAdapter parses the string with
                                    // OffsetDateTime.parse, so a text without a UTC offset throws
                                    // instead of becoming null. Only JSON null gives null here.
                                    9 -> _validTo = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                                            customScalarAdapters)
                                    // Optional string, stored unchanged.
                                    10 -> _validityDuration =
                                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // Itinerary reads the type name and picks one of five shapes.
                                    // obj() consumes the itinerary object's braces around that
                                    // choice.
                                    11 -> _itinerary = Itinerary.obj().nullable().fromJson(reader,
                                            customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Only id!! can throw here; every other argument is passed through as
                            // read, null or not.
                            return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node(
                                id = _id!!,
                                fareLockId = _fareLockId,
                                status = _status,
                                invoiceUrl = _invoiceUrl,
                                bookingToken = _bookingToken,
                                bookingPrice = _bookingPrice,
                                price = _price,
                                numberOfPassengers = _numberOfPassengers,
                                redemptionLink = _redemptionLink,
                                validTo = _validTo,
                                validityDuration = _validityDuration,
                                itinerary = _itinerary
                            )
                        }

                        /**
                         * Writes all twelve keys in RESPONSE_NAMES order with nulls included. The
                         * written object therefore always has the full key set, even when the
                         * parsed one lacked some keys.
                         */
                        public override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node,
                        ) {
                            writer.name("id")
                            // Non-null string writer, matching the required id.
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)

                            writer.name("fareLockId")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fareLockId)

                            writer.name("status")
                            // The enum goes back through the same generated adapter used for
                            // reading, with nullable() writing JSON null for a missing status.
                            FareLockStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                                    value.status)

                            writer.name("invoiceUrl")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.invoiceUrl)

                            writer.name("bookingToken")
                            NullableStringAdapter.toJson(writer, customScalarAdapters,
                                    value.bookingToken)

                            writer.name("bookingPrice")
                            // Wrapped in obj() so that the booking price is written as a nested
                            // object, or as null when absent.
                            BookingPrice.obj().nullable().toJson(writer,
                                    customScalarAdapters, value.bookingPrice)

                            writer.name("price")
                            Price.obj().nullable().toJson(writer, customScalarAdapters,
                                    value.price)

                            writer.name("numberOfPassengers")
                            // The counts object is written with its three keys even when all three
                            // are null.
                            NumberOfPassengers.obj().nullable().toJson(writer,
                                    customScalarAdapters, value.numberOfPassengers)

                            writer.name("redemptionLink")
                            NullableStringAdapter.toJson(writer, customScalarAdapters,
                                    value.redemptionLink)

                            writer.name("validTo")
                            // Written with the same adapter used for parsing, so a value written
                            // here can be read back through branch 9.
                            JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                                    value.validTo)

                            writer.name("validityDuration")
                            NullableStringAdapter.toJson(writer, customScalarAdapters,
                                    value.validityDuration)

                            writer.name("itinerary")
                            // Itinerary.toJson picks the writer by the runtime class of the value.
                            // obj() writes the enclosing braces.
                            Itinerary.obj().nullable().toJson(writer, customScalarAdapters,
                                    value.itinerary)
                        }

                        /**
                         * This is a plain object rather than an Adapter, because Itinerary passes
                         * in the type name it already read. It reads origin, destination, both
                         * dates and a list of sectors, each sector carrying its own segment
                         * connection.
                         */
                        object ItineraryMulticityItinerary {
                            /**
                             * Six keys. "sectors" at index 5 is where this shape differs from the
                             * one-way and return shapes, which have "outbound" at that index.
                             */
                            private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

                            /**
                             * Starts from the given typename, reads each listed key into its
                             * local, then builds the model. A missing key leaves its field null.
                             * The only !! is on __typename, which cannot be null because it starts
                             * from a non-null argument and StringAdapter never returns null.
                             */
                            fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters,
                                typename: String,
                            ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary {
                                // Declared as String? although it always holds a value, which is
                                // why the constructor call below uses __typename!!.
                                var __typename: String? = typename
                                var origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin? = null
                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination? = null
                                var departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate? = null
                                var returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate? = null
                                // A list of sectors that may itself be null and may hold null
                                // entries. For example, "sectors": [null] gives a one-element list
                                // containing null.
                                var sectors: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector?>? = null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // Each element is a sector object read by Sector.obj().
                                        // Both the array and its elements may be JSON null.
                                        5 -> sectors = Sector.obj().nullable().list().nullable().fromJson(reader,
                                                customScalarAdapters)
                                        else -> break
                                    }
                                }
                                // The arguments are positional, so their order has to match the
                                // model constructor's parameter order. Reordering the locals here
                                // would assign origin to the wrong slot without any compile error
                                // if the types happened to match.
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary(__typename!!,
                                        origin, destination, departureDate, returnDate, sectors)
                            }

                            /**
                             * Writes the six keys in list order, nulls included. The surrounding
                             * braces come from Itinerary.obj() in Node.toJson.
                             */
                            fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary,
                            ) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)
                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)
                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)
                                writer.name("sectors")
                                // Uses the same nested chain as the reader, so null sectors and a
                                // null list round-trip as JSON null.
                                Sector.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                                        value.sectors)
                            }

                            /**
                             * A sector holds only a "segments" connection. The connection, its
                             * edges and their nodes each get their own nested adapter below.
                             */
                            private object Sector : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector> {
                                private val RESPONSE_NAMES = listOf("segments")

                                /**
                                 * Any sector object without "segments" yields a Sector with null
                                 * segments.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector {
                                    var segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // The segments value is an object containing "edges",
                                            // not the edge array itself, so it needs its own
                                            // object adapter.
                                            0 -> segments = Segments.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector(
                                        segments = segments,
                                    )
                                }

                                /**
                                 * Always writes "segments", with null when absent.
                                 */
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector,
                                ) {
                                    writer.name("segments")
                                    Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                                }

                                /**
                                 * Reads the connection object, which holds only the "edges" array
                                 * of Edge_2 objects.
                                 */
                                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments> {
                                    private val RESPONSE_NAMES = listOf("edges")

                                    /**
                                     * The edges list may be absent, null, or contain null
                                     * elements. All three cases are kept as read.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments {
                                        var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2?>? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // Same inside-out chain as the fare-lock edges:
                                                // object, nullable element, list, nullable list.
                                                0 -> edges = Edge_2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments(
                                            edges = edges,
                                        )
                                    }

                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments,
                                    ) {
                                        writer.name("edges")
                                        // Writes the edge array back with the same nullability
                                        // rules used when reading it.
                                        Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                                    }

                                    /**
                                     * One segment edge, wrapping a single Node_2 under the key
                                     * "node".
                                     */
                                    private object Edge_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2> {
                                        private val RESPONSE_NAMES = listOf("node")

                                        /**
                                         * A missing or null "node" leaves node as null on the
                                         * returned Edge_2.
                                         */
                                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2 {
                                            var node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2? =
                                                null

                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
                                                    // Node_2 reads its own braces through obj(), and
                                                    // nullable() accepts a JSON null node.
                                                    0 -> node = Node_2.obj().nullable().fromJson(reader, customScalarAdapters)
                                                    else -> break
                                                }
                                            }

                                            return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2(
                                                node = node,
                                            )
                                        }

                                        override fun toJson(
                                            writer: JsonWriter,
                                            customScalarAdapters: CustomScalarAdapters,
                                            value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2,
                                        ) {
                                            // Always writes the "node" key.
                                            writer.name("node")
                                            Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                                        }

                                        /**
                                         * A segment node here carries only its destination. No
                                         * origin or times are read for segments at this depth.
                                         */
                                        private object Node_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2> {
                                            private val RESPONSE_NAMES = listOf("destination")

                                            /**
                                             * Reads the node's single "destination" key. Any other
                                             * keys in the node have no branch and do not reach the
                                             * model.
                                             */
                                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2 {
                                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination? =
                                                    null

                                                while (true) {
                                                    when (reader.selectName(RESPONSE_NAMES)) {
                                                        // Destination is another object level holding
                                                        // "city", so obj() is needed around its reader.
                                                        0 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }

                                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2(
                                                    destination = destination,
                                                )
                                            }

                                            override fun toJson(
                                                writer: JsonWriter,
                                                customScalarAdapters: CustomScalarAdapters,
                                                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2,
                                            ) {
                                                writer.name("destination")
                                                // Writes the destination object or null.
                                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                            }

                                            /**
                                             * The segment's destination, holding only a city
                                             * object.
                                             */
                                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination> {
                                                private val RESPONSE_NAMES = listOf("city")

                                                /**
                                                 * A missing "city" key leaves city null.
                                                 */
                                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination {
                                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City? =
                                                        null

                                                    while (true) {
                                                        when (reader.selectName(RESPONSE_NAMES)) {
                                                            // The city is one more nested object, holding only
                                                            // "name".
                                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                                            else -> break
                                                        }
                                                    }

                                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination(
                                                        city = city,
                                                    )
                                                }

                                                override fun toJson(
                                                    writer: JsonWriter,
                                                    customScalarAdapters: CustomScalarAdapters,
                                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination,
                                                ) {
                                                    writer.name("city")
                                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                                }

                                                /**
                                                 * The deepest level of the sector chain. It ends in
                                                 * a single optional name string, so a fully present
                                                 * chain reads
                                                 * sectors[i].segments.edges[j].node.destination.city.name.
                                                 */
                                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City> {
                                                    private val RESPONSE_NAMES = listOf("name")

                                                    /**
                                                     * Returns City(name = null) when the name is absent
                                                     * or JSON null. It never throws.
                                                     */
                                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City {
                                                        var name: String? = null

                                                        while (true) {
                                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                                // NullableStringAdapter turns JSON null into Kotlin
                                                                // null rather than failing.
                                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                                else -> break
                                                            }
                                                        }

                                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City(
                                                            name = name,
                                                        )
                                                    }

                                                    override fun toJson(
                                                        writer: JsonWriter,
                                                        customScalarAdapters: CustomScalarAdapters,
                                                        value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City,
                                                    ) {
                                                        // Always writes "name", with null when absent.
                                                        writer.name("name")
                                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            /**
                             * The origin of a multi-city itinerary, holding only a city object.
                             * The nested City adapter is declared before fromJson, which changes
                             * nothing because declaration order inside an object has no effect on
                             * calls.
                             */
                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin> {
                                /**
                                 * One key at index 0. The branch below reads it as a nested
                                 * object.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                /**
                                 * Reads the origin city's single optional "name".
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf("name")

                                    // Loops over the keys, keeps "name" when present, and builds
                                    // the City once the object ends.
                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City {
                                        var name: String? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // A JSON null name becomes a Kotlin null.
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City(name)
                                    }

                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City
                                    ) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }

                                /**
                                 * A missing or null "city" gives an Origin whose city is null.
                                 */
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City? =
                                            null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // City.obj() consumes the city object's braces, and
                                            // nullable() allows "city": null.
                                            0 -> city = City.obj().nullable().fromJson(reader,
                                                    customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin(city)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin
                                ) {
                                    writer.name("city")
                                    // Always writes "city".
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }
                            }

                            /**
                             * The final destination of the whole multi-city itinerary. It is
                             * separate from the per-segment destinations read under sectors, even
                             * though both hold a city.
                             */
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination> {
                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                /**
                                 * Reads the destination city's optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf("name")

                                    // Returns City(null) when "name" is missing or null.
                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City {
                                        var name: String? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City(name)
                                    }

                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City
                                    ) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }

                                /**
                                 * A missing "city" key leaves city null. Nothing at this level is
                                 * required.
                                 */
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City? =
                                            null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Reads the city object, or null when the value is
                                            // JSON null.
                                            0 -> city = City.obj().nullable().fromJson(reader,
                                                    customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination(city)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination
                                ) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }
                            }

                            /**
                             * Departure date as an object with a "local" key. It is not a bare
                             * date-time string at this level.
                             */
                            private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate> {
                                /**
                                 * One key. The value under "local" is parsed as an offset
                                 * date-time.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("local")

                                /**
                                 * Returns DepartureDate(null) when "local" is missing or null, and
                                 * throws only when the string cannot be parsed.
                                 */
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate {
                                    var local: OffsetDateTime? = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // nullable() lets "local": null through. Any string
                                            // value must include a UTC offset for
                                            // OffsetDateTime.parse to accept it.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate(local)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate
                                ) {
                                    writer.name("local")
                                    // Written back with the same date-time adapter used for
                                    // reading.
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                            /**
                             * Same structure as DepartureDate, with one "local" date-time, but a
                             * separate type for the return date.
                             */
                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate> {
                                private val RESPONSE_NAMES: List<String> = listOf("local")

                                /**
                                 * Missing or null "local" gives ReturnDate(null).
                                 */
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate {
                                    var local: OffsetDateTime? = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Same parsing rule as the departure date: the string
                                            // needs an offset.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate(local)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate
                                ) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }
                        }

                        /**
                         * Reads the shape chosen for the type name "ItineraryNomad". Its keys and
                         * layout are the same as the multi-city shape, but it builds the Nomad
                         * model types, so the two stay separate.
                         */
                        object ItineraryNomadItinerary {
                            /**
                             * Same six keys in the same order as the multi-city list, with
                             * "sectors" at index 5.
                             */
                            private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

                            /**
                             * Starts from the type name passed by Itinerary. A later "__typename"
                             * key replaces it.
                             */
                            fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters,
                                typename: String,
                            ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary {
                                // Nullable only by declaration. The !! below never fires, because
                                // the starting value is non-null and StringAdapter returns
                                // non-null.
                                var __typename: String? = typename
                                var origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin? = null
                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination? = null
                                var departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate? = null
                                var returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate? = null
                                // The sector list: it may be absent, null, or contain null
                                // sectors.
                                var sectors: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector?>? = null

                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // Reads the array of sector objects, allowing both a null
                                        // array and null elements.
                                        5 -> sectors = Sector.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }

                                // Named arguments here, so unlike the multi-city builder, argument
                                // order does not matter.
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary(
                                    __typename = __typename!!,
                                    origin = origin,
                                    destination = destination,
                                    departureDate = departureDate,
                                    returnDate = returnDate,
                                    sectors = sectors,
                                )
                            }

                            /**
                             * Writes the six keys in list order, nulls included, inside braces
                             * written by Itinerary.obj().
                             */
                            fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary,
                            ) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)

                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)

                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)

                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)

                                writer.name("sectors")
                                // Writes the sector array, or null.
                                Sector.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sectors)
                            }

                            /**
                             * The departure date object of a nomad itinerary, with one "local"
                             * date-time.
                             */
                            private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate> {
                                private val RESPONSE_NAMES = listOf("local")

                                /**
                                 * Yields DepartureDate(null) when "local" is missing or null.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate {
                                    var local: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // A non-null string that lacks an offset throws during
                                            // the parse.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate(
                                        local = local,
                                    )
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate,
                                ) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                            /**
                             * The destination of a nomad itinerary, holding a city object.
                             */
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination> {
                                private val RESPONSE_NAMES = listOf("city")

                                /**
                                 * Missing or null "city" gives Destination(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City? = null

                                    // The loop@ label names the while loop. The labelled break in
                                    // the else branch ends the same loop a plain break would, so
                                    // both styles in this file behave the same way.
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // City.obj() consumes the nested city object.
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination(city = city)
                                }

                                /**
                                 * Writes "city" even when it is null.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * The destination city, with only an optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City> {
                                    private val RESPONSE_NAMES = listOf("name")

                                    /**
                                     * Returns City(null) when the name is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City {
                                        var name: String? = null

                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break@loop
                                            }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City(name = name)
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * The origin of a nomad itinerary, with the same shape as its
                             * Destination.
                             */
                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin> {
                                private val RESPONSE_NAMES = listOf("city")

                                /**
                                 * Missing or null "city" gives Origin(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Reads the nested city object, or null.
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin(city = city)
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * The origin city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City> {
                                    private val RESPONSE_NAMES = listOf("name")

                                    /**
                                     * Returns City(null) when "name" is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City {
                                        var name: String? = null

                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break@loop
                                            }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City(name = name)
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * The return date of a nomad itinerary, with one "local" date-time.
                             */
                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate> {
                                private val RESPONSE_NAMES = listOf("local")

                                /**
                                 * Missing or null "local" gives ReturnDate(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate {
                                    var local: OffsetDateTime? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Parsed with OffsetDateTime semantics, so the string
                                            // must carry an offset.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate(local = local)
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                            /**
                             * One sector of a nomad itinerary. The list is public here, unlike
                             * most other levels, but the reader logic is the same.
                             */
                            private object Sector : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector> {
                                public val RESPONSE_NAMES: List<String> = listOf("segments")

                                /**
                                 * A sector without "segments" yields Sector(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector {
                                    var _segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments? = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // The segment connection is an object holding "edges",
                                            // so it has its own object adapter.
                                            0 -> _segments = Segments.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector(
                                        segments = _segments
                                    )
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector,
                                ) {
                                    writer.name("segments")
                                    // Always writes "segments".
                                    Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                                }

                                /**
                                 * The segment connection inside a nomad sector, holding only the
                                 * "edges" array.
                                 */
                                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments> {
                                    public val RESPONSE_NAMES: List<String> = listOf("edges")

                                    /**
                                     * Missing or null "edges" gives Segments(edges = null). An
                                     * empty array gives an empty list.
                                     */
                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters,
                                    ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments {
                                        var _edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2?>? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // The edge array goes through nullable elements and
                                                // a nullable list, as at every connection level in
                                                // this file.
                                                0 -> _edges =
                                                        Edge_2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments(
                                            edges = _edges
                                        )
                                    }

                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments,
                                    ) {
                                        writer.name("edges")
                                        // Writes the edge array back with the same nullability.
                                        Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                                    }

                                    /**
                                     * One segment edge, wrapping a single node.
                                     */
                                    private object Edge_2 :
                                            Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2> {
                                        public val RESPONSE_NAMES: List<String> = listOf("node")

                                        /**
                                         * A missing or null "node" leaves node null.
                                         */
                                        override fun fromJson(
                                            reader: JsonReader,
                                            customScalarAdapters: CustomScalarAdapters,
                                        ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2 {
                                            var _node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2? = null
                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
                                                    // Node_2 reads its own braces through obj().
                                                    0 -> _node = Node_2.obj().nullable().fromJson(reader, customScalarAdapters)
                                                    else -> break
                                                }
                                            }
                                            return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2(
                                                node = _node
                                            )
                                        }

                                        override fun toJson(
                                            writer: JsonWriter,
                                            customScalarAdapters: CustomScalarAdapters,
                                            `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2,
                                        ) {
                                            writer.name("node")
                                            Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                                        }

                                        /**
                                         * A segment node of a nomad itinerary, carrying only its
                                         * destination.
                                         */
                                        private object Node_2 :
                                                Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2> {
                                            public val RESPONSE_NAMES: List<String> = listOf("destination")

                                            /**
                                             * Reads "destination" if present; other keys have no
                                             * branch.
                                             */
                                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2 {
                                                var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination? = null
                                                while (true) {
                                                    when (reader.selectName(RESPONSE_NAMES)) {
                                                        // The destination is an object holding "city".
                                                        0 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }
                                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2(
                                                    destination = _destination
                                                )
                                            }

                                            override fun toJson(
                                                writer: JsonWriter,
                                                customScalarAdapters: CustomScalarAdapters,
                                                `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2,
                                            ) {
                                                writer.name("destination")
                                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                            }

                                            /**
                                             * The segment's destination, with one city object.
                                             */
                                            private object Destination :
                                                    Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination> {
                                                public val RESPONSE_NAMES: List<String> = listOf("city")

                                                /**
                                                 * Missing or null "city" gives Destination(null).
                                                 */
                                                override fun fromJson(
                                                    reader: JsonReader,
                                                    customScalarAdapters: CustomScalarAdapters,
                                                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination {
                                                    var _city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City? = null
                                                    while (true) {
                                                        when (reader.selectName(RESPONSE_NAMES)) {
                                                            // Reads the nested city object, or null.
                                                            0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                                            else -> break
                                                        }
                                                    }
                                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination(
                                                        city = _city
                                                    )
                                                }

                                                override fun toJson(
                                                    writer: JsonWriter,
                                                    customScalarAdapters: CustomScalarAdapters,
                                                    `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination,
                                                ) {
                                                    writer.name("city")
                                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                                }

                                                /**
                                                 * The deepest level of the nomad sector chain, with
                                                 * one optional name.
                                                 */
                                                private object City :
                                                        Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City> {
                                                    public val RESPONSE_NAMES: List<String> = listOf("name")

                                                    /**
                                                     * Returns City(null) when "name" is missing or null.
                                                     * Nothing here can throw on absent data.
                                                     */
                                                    override fun fromJson(
                                                        reader: JsonReader,
                                                        customScalarAdapters: CustomScalarAdapters,
                                                    ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City {
                                                        var _name: String? = null
                                                        while (true) {
                                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                                // JSON null becomes Kotlin null.
                                                                0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                                else -> break
                                                            }
                                                        }
                                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City(
                                                            name = _name
                                                        )
                                                    }

                                                    override fun toJson(
                                                        writer: JsonWriter,
                                                        customScalarAdapters: CustomScalarAdapters,
                                                        `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City,
                                                    ) {
                                                        writer.name("name")
                                                        // Always writes "name".
                                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // Adapters for the one-way itinerary: its origin, its destination and its
                        // outbound segments. RESPONSE_NAMES lists every key this itinerary type
                        // can carry, including "__typename" and "returnDate".
                        // Field order in RESPONSE_NAMES matches ItineraryReturnItinerary's, so both itinerary
                        // shapes map keys to the same indices.
                        public object ItineraryOneWayItinerary {
                            /**
                             * Six keys, and index 5 is "outbound", a single object, where the
                             * sector-based shapes have the "sectors" list.
                             */
                            public val RESPONSE_NAMES: List<String> = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "outbound")

                            /**
                             * Called by Itinerary when the type name is "ItineraryOneWay". It
                             * reads the six keys into locals and builds the one-way model, with
                             * __typename!! as the only assertion.
                             */
                            public fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters,
                                typename: String,
                            ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary {
                                // Starts with the typename already read by the caller; a "__typename" field in the object replaces it.
                                var __typename: String? = typename
                                // Stays null unless an "origin" object arrives.
                                var _origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin? = null
                                var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination? = null
                                var _departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate? = null
                                // Read and kept like every other key: if the server sends a return
                                // date for this shape, it is stored, and if not, the field is
                                // null.
                                var _returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate? = null
                                // A single outbound leg with its own segment connection, rather
                                // than a list of sectors.
                                var _outbound: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound? = null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // A repeated "__typename" replaces the passed-in name. A
                                        // null value fails in StringAdapter.
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> _origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> _departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // Index 4 is read the same way for every itinerary shape
                                        // that lists "returnDate".
                                        4 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // Outbound.obj() consumes the outbound object. nullable()
                                        // allows "outbound": null.
                                        5 -> _outbound = Outbound.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }
                                // __typename!! cannot throw here, because the local starts
                                // non-null and only StringAdapter, which never returns null,
                                // assigns it.
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary(
                                    __typename = __typename!!,
                                    origin = _origin,
                                    destination = _destination,
                                    departureDate = _departureDate,
                                    returnDate = _returnDate,
                                    outbound = _outbound
                                )
                            }

                            /**
                             * Writes all six keys in list order, nulls included. The braces come
                             * from Itinerary.obj().
                             */
                            public fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary,
                            ) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)
                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)
                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)
                                writer.name("outbound")
                                // Writes the outbound object, or null.
                                Outbound.obj().nullable().toJson(writer, customScalarAdapters, value.outbound)
                            }

                            /**
                             * The one-way departure date object, with one "local" date-time.
                             */
                            private object DepartureDate :
                                    Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate> {
                                public val RESPONSE_NAMES: List<String> = listOf("local")

                                /**
                                 * Missing or null "local" gives DepartureDate(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate {
                                    var _local: OffsetDateTime? = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // A string without an offset throws in the parse, not
                                            // here in the loop logic.
                                            0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate(
                                        local = _local
                                    )
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate,
                                ) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                            /**
                             * The one-way origin, holding a city object.
                             */
                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin> {
                                private val RESPONSE_NAMES = listOf<String>(
                                    "city"
                                )

                                /**
                                 * Missing or null "city" gives Origin(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City? = null

                                    while (true) {
                                      when (reader.selectName(RESPONSE_NAMES)) {
                                        // City.obj() reads the nested city object.
                                        0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                      }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin(
                                      city = city
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin) {
                                      writer.name("city")
                                      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                    }

                                /**
                                 * The origin city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City> {
                                    private val RESPONSE_NAMES = listOf<String>(
                                        "name"
                                    )

                                    /**
                                     * Returns City(null) when "name" is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City {
                                        var name: String? = null

                                        while (true) {
                                          when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break
                                          }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City(
                                          name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City) {
                                          writer.name("name")
                                          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                        }
                                }
                            }

                            /**
                             * The one-way destination, with the same layout as Origin but its own
                             * model type.
                             */
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination> {
                                private val RESPONSE_NAMES = listOf<String>(
                                    "city"
                                )

                                /**
                                 * Missing or null "city" gives Destination(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City? = null

                                    while (true) {
                                      when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                      }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination(
                                      city = city
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination) {
                                      writer.name("city")
                                      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                    }

                                /**
                                 * The destination city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City> {
                                    private val RESPONSE_NAMES = listOf<String>(
                                        "name"
                                    )

                                    /**
                                     * Returns City(null) when "name" is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City {
                                        var name: String? = null

                                        while (true) {
                                          when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break
                                          }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City(
                                          name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City) {
                                          writer.name("name")
                                          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                        }
                                }
                            }

                            /**
                             * The outbound leg, holding only its segment connection.
                             */
                            private object Outbound : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound> {
                                private val RESPONSE_NAMES = listOf<String>(
                                    "segments"
                                )

                                /**
                                 * An outbound object without "segments" yields Outbound(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound {
                                    var segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments? = null

                                    while (true) {
                                      when (reader.selectName(RESPONSE_NAMES)) {
                                        // The connection is an object holding "edges", so obj()
                                        // wraps its reader.
                                        0 -> segments = Segments.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                      }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound(
                                      segments = segments
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound) {
                                      writer.name("segments")
                                      Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                                    }

                                /**
                                 * The outbound segment connection, with one "edges" array.
                                 */
                                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments> {
                                    private val RESPONSE_NAMES = listOf<String>(
                                        "edges"
                                    )

                                    /**
                                     * Missing or null "edges" leaves edges null. An empty array
                                     * gives an empty list.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments {
                                        var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2?>? = null

                                        while (true) {
                                          when (reader.selectName(RESPONSE_NAMES)) {
                                            // Nullable elements inside a nullable list, as at
                                            // every connection level.
                                            0 -> edges = Edge_2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                          }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments(
                                          edges = edges
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments) {
                                          writer.name("edges")
                                          Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                                        }

                                    /**
                                     * One outbound segment edge, wrapping a single node.
                                     */
                                    private object Edge_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2> {
                                        private val RESPONSE_NAMES = listOf<String>(
                                            "node"
                                        )

                                        /**
                                         * A missing or null "node" leaves node null on the edge.
                                         */
                                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2 {
                                            var node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2? = null

                                            while (true) {
                                              when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> node = Node_2.obj().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                              }
                                            }

                                            return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2(
                                              node = node
                                            )
                                        }

                                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2) {
                                              writer.name("node")
                                              Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                                            }

                                        /**
                                         * An outbound segment node, carrying only its destination.
                                         */
                                        private object Node_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2> {
                                            private val RESPONSE_NAMES = listOf<String>(
                                                "destination"
                                            )

                                            /**
                                             * Reads "destination" when present; other keys in the
                                             * node have no branch.
                                             */
                                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2 {
                                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination? = null

                                                while (true) {
                                                  when (reader.selectName(RESPONSE_NAMES)) {
                                                    0 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                                    else -> break
                                                  }
                                                }

                                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2(
                                                  destination = destination
                                                )
                                            }

                                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2) {
                                                  writer.name("destination")
                                                  Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                                }

                                            /**
                                             * The segment's destination, holding one city object.
                                             */
                                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination> {
                                                private val RESPONSE_NAMES = listOf<String>(
                                                    "city"
                                                )

                                                /**
                                                 * Missing or null "city" gives Destination(null).
                                                 */
                                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination {
                                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City? = null

                                                    while (true) {
                                                      when (reader.selectName(RESPONSE_NAMES)) {
                                                        0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                      }
                                                    }

                                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination(
                                                      city = city
                                                    )
                                                }

                                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination) {
                                                      writer.name("city")
                                                      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                                    }

                                                /**
                                                 * The deepest level of the outbound chain. A fully
                                                 * present chain reads
                                                 * outbound.segments.edges[i].node.destination.city.name.
                                                 */
                                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City> {
                                                    private val RESPONSE_NAMES = listOf<String>(
                                                        "name"
                                                    )

                                                    /**
                                                     * Returns City(null) when "name" is missing or null.
                                                     */
                                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City {
                                                        var name: String? = null

                                                        while (true) {
                                                          when (reader.selectName(RESPONSE_NAMES)) {
                                                            0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                            else -> break
                                                          }
                                                        }

                                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City(
                                                          name = name
                                                        )
                                                    }

                                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City) {
                                                          writer.name("name")
                                                          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            /**
                             * The one-way return date object, with one "local" date-time.
                             */
                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate> {
                                private val RESPONSE_NAMES = listOf("local")

                                /**
                                 * Missing or null "local" gives ReturnDate(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate {
                                    var _local: OffsetDateTime? = null

                                    // The labelled break in this loop ends it exactly as the
                                    // unlabelled form does elsewhere.
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate(
                                        local = _local
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }
                        }

                        /**
                         * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary]
                         */
                        object ItineraryReturnItinerary {
                            /**
                             * The same six keys as the one-way list. Outbound is the only leg read
                             * for this shape; no separate inbound key is listed.
                             */
                            private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "outbound")

                            /**
                             * Called by Itinerary for the type name "ItineraryReturn". It builds
                             * the return model from the same key set the one-way reader uses.
                             */
                            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary {
                                var __typename: String? = typename
                                var _origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin? = null
                                var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination? = null
                                var _departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate? = null
                                var _returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate? = null
                                var _outbound: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound? = null

                                // Each listed key is matched by name, so the server's key order
                                // does not matter. The loop ends at the first result that is not a
                                // listed index.
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> _origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> _departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // Outbound.obj() reads the outbound object, and nullable()
                                        // maps a JSON null to null.
                                        5 -> _outbound = Outbound.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }

                                // Named arguments, so the order of the locals does not matter.
                                // __typename!! cannot throw, because it starts from a non-null
                                // argument.
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary(
                                    __typename = __typename!!,
                                    origin = _origin,
                                    destination = _destination,
                                    departureDate = _departureDate,
                                    returnDate = _returnDate,
                                    outbound = _outbound
                                )
                            }

                            /**
                             * Writes the six keys in list order, nulls included, so returnDate and
                             * outbound always appear in the output.
                             */
                            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)

                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)

                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)

                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)

                                writer.name("outbound")
                                Outbound.obj().nullable().toJson(writer, customScalarAdapters, value.outbound)
                            }

                            /**
                             * The return itinerary's origin, holding a city object.
                             */
                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin> {
                                private val RESPONSE_NAMES = listOf("city")

                                /**
                                 * Missing or null "city" gives Origin(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin {
                                    var _city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin(
                                        city = _city
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * The origin city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City> {
                                    private val RESPONSE_NAMES = listOf("name")

                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City {
                                        // kotlin.String is spelled out in full, but it is the same
                                        // type as the plain String used elsewhere.
                                        var name: kotlin.String? = null

                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break@loop
                                            }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City(
                                            name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * The return itinerary's destination, holding a city object.
                             */
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination> {
                                private val RESPONSE_NAMES = listOf("city")

                                /**
                                 * Missing or null "city" gives Destination(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination {
                                    var _city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination.City? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination(
                                        city = _city
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * The destination city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination.City> {
                                    private val RESPONSE_NAMES = listOf("name")

                                    /**
                                     * Returns City(null) when "name" is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination.City {
                                        var name: kotlin.String? = null

                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break@loop
                                            }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination.City(
                                            name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination.City) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * The return itinerary's departure date object, with one "local"
                             * date-time.
                             */
                            private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate> {
                                private val RESPONSE_NAMES = listOf("local")

                                /**
                                 * Missing or null "local" gives DepartureDate(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate {
                                    var _local: OffsetDateTime? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate(
                                        local = _local
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                            /**
                             * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound]
                             */
                            private object Outbound : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound> {
                                /**
                                 * The outbound leg holds only "segments".
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("segments")

                                /**
                                 * Missing or null "segments" yields Outbound(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound {
                                    var _segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _segments = Segments.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound(
                                        segments = _segments
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound) {
                                    writer.name("segments")
                                    Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                                }

                                /**
                                 * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments]
                                 */
                                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments> {
                                    /**
                                     * The segment connection, with one "edges" array.
                                     */
                                    private val RESPONSE_NAMES: List<String> = listOf("edges")

                                    /**
                                     * Missing or null "edges" leaves edges null. An empty array
                                     * gives an empty list.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments {
                                        var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2?>? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // Nullable edges inside a nullable list.
                                                0 -> edges = Edge_2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments(
                                            edges = edges
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments) {
                                        writer.name("edges")
                                        Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                                    }

                                    /**
                                     * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2]
                                     */
                                    private object Edge_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2> {
                                        /**
                                         * One segment edge, holding a single node.
                                         */
                                        private val RESPONSE_NAMES: List<String> = listOf("node")

                                        /**
                                         * A missing or null "node" gives an Edge_2 with node =
                                         * null.
                                         */
                                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2 {
                                            var node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2? = null

                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
                                                    0 -> node = Node_2.obj().nullable().fromJson(reader, customScalarAdapters)
                                                    else -> break
                                                }
                                            }

                                            return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2(
                                                node = node
                                            )
                                        }

                                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2) {
                                            writer.name("node")
                                            Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                                        }

                                        /**
                                         * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2]
                                         */
                                        private object Node_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2> {
                                            /**
                                             * A segment node, carrying only its destination.
                                             */
                                            private val RESPONSE_NAMES: List<String> = listOf("destination")

                                            /**
                                             * Reads "destination" when present.
                                             */
                                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2 {
                                                var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination? = null

                                                while (true) {
                                                    when (reader.selectName(RESPONSE_NAMES)) {
                                                        0 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                                        else -> break
                                                    }
                                                }

                                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2(
                                                    destination = _destination
                                                )
                                            }

                                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2) {
                                                writer.name("destination")
                                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                            }

                                            /**
                                             * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination]
                                             */
                                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination> {
                                                /**
                                                 * The segment's destination, holding one city
                                                 * object.
                                                 */
                                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                                /**
                                                 * Missing or null "city" gives Destination(null).
                                                 */
                                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination {
                                                    var _city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City? = null

                                                    while (true) {
                                                        when (reader.selectName(RESPONSE_NAMES)) {
                                                            0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                                            else -> break
                                                        }
                                                    }

                                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination(
                                                        city = _city
                                                    )
                                                }

                                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination) {
                                                    writer.name("city")
                                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                                }

                                                /**
                                                 * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City]
                                                 */
                                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City> {
                                                    /**
                                                     * The deepest level of the return outbound chain,
                                                     * with one optional name.
                                                     */
                                                    private val RESPONSE_NAMES: List<String> = listOf("name")

                                                    /**
                                                     * Returns City(null) when "name" is missing or null.
                                                     */
                                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City {
                                                        var name: String? = null

                                                        while (true) {
                                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                                else -> break
                                                            }
                                                        }

                                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City(
                                                            name = name
                                                        )
                                                    }

                                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City) {
                                                        writer.name("name")
                                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            /**
                             * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate]
                             */
                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate> {
                                /**
                                 * The return date object, with one "local" date-time. It is read
                                 * only when the response carries "returnDate".
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("local")

                                /**
                                 * Missing or null "local" gives ReturnDate(null). An unparseable
                                 * string throws.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate {
                                    var local: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate(
                                        local = local
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }
                        }

                        /**
                         * Reads the node's "price" object. Its layout matches BookingPrice, but it
                         * produces the Price model, so the two are not interchangeable.
                         */
                        private object Price : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price> {
                            /**
                             * "amount" is index 0 and "currency" is index 1, matching the two
                             * branches below.
                             */
                            private val RESPONSE_NAMES: List<String> = listOf(
                                "amount",
                                "currency",
                            )

                            /**
                             * Keeps whichever of the two keys arrive. Neither is required at this
                             * level, although a currency object that arrives must itself contain
                             * an id.
                             */
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price {
                                var amount: BigDecimal? = null
                                var currency: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency? = null
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // BigDecimalAdapter builds a BigDecimal rather than a
                                        // Double, so a decimal amount keeps exact decimal digits
                                        // instead of being rounded to binary floating point.
                                        0 -> amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                                        // The currency is a nested object, so obj() consumes its
                                        // braces.
                                        1 -> currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price(
                                    amount = amount,
                                    currency = currency
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price) {
                                writer.name("amount")
                                // The amount is written back with the same decimal adapter, or as
                                // null.
                                BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)

                                writer.name("currency")
                                Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                            }

                            /**
                             * The price currency, with an optional code and a required id.
                             */
                            private object Currency : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency> {
                                /**
                                 * "code" is index 0 and "id" is index 1.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "code",
                                    "id",
                                )

                                /**
                                 * Reads both keys. id!! at the end throws when "id" was never
                                 * sent, so a currency object lacking its id fails the whole
                                 * response.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency {
                                    var code: String? = null
                                    var id: String? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            // The non-null StringAdapter means "id": null fails
                                            // right here, while a missing "id" fails later at the
                                            // !!.
                                            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }
                                    // code may be null, but id must have been read.
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency(
                                        code = code,
                                        id = id!!
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency) {
                                    writer.name("code")
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                    writer.name("id")
                                    // id is written with the non-null string writer, matching the
                                    // model field.
                                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                                }
                            }
                        }

                        /**
                         * The fallback shape for any itinerary type name that is not one of the
                         * four named above. It keeps only the fields the shapes have in common.
                         */
                        object OtherItinerary {
                            /**
                             * Five keys, with neither "outbound" nor "sectors". For an unknown
                             * type name, any legs in the response have no branch and are dropped.
                             */
                            private val RESPONSE_NAMES: List<String> = listOf(
                                "__typename",
                                "origin",
                                "destination",
                                "departureDate",
                                "returnDate",
                            )

                            // The caller has already read the type name and passes it in.
                            fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters,
                                typename: String,
                            ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary {
                                // Typed from a non-null argument, so this local is a plain String
                                // and the constructor call needs no !!.
                                var __typename = typename
                                var origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin? = null
                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination? = null
                                var departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate? = null
                                var returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate? = null
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // A later "__typename" key in the object replaces the
                                        // passed-in name.
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }
                                // Built from the typename and the four optional common fields.
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary(
                                    __typename = __typename,
                                    origin = origin,
                                    destination = destination,
                                    departureDate = departureDate,
                                    returnDate = returnDate
                                )
                            }

                            /**
                             * Writes the five keys in list order, nulls included. It never writes
                             * legs, since this shape has none.
                             */
                            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)

                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)

                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)

                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)
                            }

                            /**
                             * The fallback origin, holding a city object.
                             */
                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "city",
                                )

                                /**
                                 * Missing or null "city" gives Origin(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin(
                                        city = city
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * The fallback origin city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf(
                                        "name",
                                    )

                                    /**
                                     * Returns City(null) when "name" is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City {
                                        var name: String? = null
                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break@loop
                                            }
                                        }
                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City(
                                            name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * The fallback destination, holding a city object.
                             */
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "city",
                                )

                                /**
                                 * Missing or null "city" gives Destination(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination.City? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination(
                                        city = city
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * The fallback destination city, with one optional name.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf(
                                        "name",
                                    )

                                    /**
                                     * Returns City(null) when "name" is missing or null.
                                     */
                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination.City {
                                        var name: String? = null
                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break@loop
                                            }
                                        }
                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination.City(
                                            name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination.City) {
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * The fallback departure date, with one "local" date-time.
                             */
                            private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "local",
                                )

                                /**
                                 * Missing or null "local" gives DepartureDate(null). An
                                 * unparseable string throws.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate {
                                    var local: OffsetDateTime? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate(
                                        local = local
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                            /**
                             * The fallback return date, with one "local" date-time.
                             */
                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "local",
                                )

                                /**
                                 * Missing or null "local" gives ReturnDate(null).
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate {
                                    var local: OffsetDateTime? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate(
                                        local = local
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }
                        }

                        /**
                         * The polymorphic entry point for a node's itinerary. It has no key list
                         * of its own: it reads the type name and delegates the rest of the object
                         * to one of five shape readers.
                         */
                        private object Itinerary : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary> {
                            /**
                             * The type name has to be read before any field adapter runs, because
                             * it decides which key list is used for the rest of the object.
                             */
                            override fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters
                            ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary {
                                // Picks the concrete itinerary adapter by __typename; unknown types fall back to OtherItinerary
                                val typename = reader.readTypename()
                                // The match is exact. For example, "ItineraryReturn" goes to
                                // ItineraryReturnItinerary, while "itineraryReturn" or any new
                                // type name goes to OtherItinerary and loses its outbound or
                                // sectors.
                                return when (typename) {
                                    "ItineraryOneWay" -> ItineraryOneWayItinerary.fromJson(reader, customScalarAdapters, typename)

                                    "ItineraryReturn" -> ItineraryReturnItinerary.fromJson(reader, customScalarAdapters, typename)

                                    "ItineraryNomad" -> ItineraryNomadItinerary.fromJson(reader, customScalarAdapters, typename)

                                    "ItineraryMulticity" -> ItineraryMulticityItinerary.fromJson(reader, customScalarAdapters,
                                            typename)

                                    else -> OtherItinerary.fromJson(reader, customScalarAdapters,
                                            typename)
                                }
                            }

                            /**
                             * Picks the writer by the runtime class of the value, not by its
                             * __typename string. The type name that gets written is whatever the
                             * value holds.
                             */
                            override fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary,
                            ) {
                                // Reading and writing choose differently. If an OtherItinerary
                                // holding the name "ItineraryOneWay" is written and then read
                                // back, the reader takes the one-way path and the result has a
                                // different class.
                                when (value) {
                                    is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary ->
                                            ItineraryOneWayItinerary.toJson(writer, customScalarAdapters, value)
                                    is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary ->
                                            ItineraryReturnItinerary.toJson(writer, customScalarAdapters, value)
                                    is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary ->
                                            ItineraryMulticityItinerary.toJson(writer, customScalarAdapters, value)
                                    is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary ->
                                            ItineraryNomadItinerary.toJson(writer, customScalarAdapters, value)
                                    is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary ->
                                            OtherItinerary.toJson(writer, customScalarAdapters, value)
                                }
                            }
                        }

                        /**
                         * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers]
                         */
                        private object NumberOfPassengers : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers> {
                            /**
                             * "adult", "child" and "infant" are indices 0, 1 and 2, each read as
                             * an optional Int.
                             */
                            private val RESPONSE_NAMES: List<String> = listOf("adult", "child", "infant")

                            /**
                             * Each count is independent. For example, {"adult": 2, "infant": 1}
                             * gives adult = 2, child = null and infant = 1. A missing count stays
                             * null rather than becoming zero.
                             */
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers {
                                var adult: Int? = null
                                var child: Int? = null
                                var infant: Int? = null

                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // NullableIntAdapter turns JSON null into null. A
                                        // fractional or out-of-range number is rejected by the
                                        // reader rather than rounded.
                                        0 -> adult = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> child = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                        2 -> infant = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }

                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers(
                                    adult = adult,
                                    child = child,
                                    infant = infant
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers) {
                                writer.name("adult")
                                // All three counts are always written, with null where no count
                                // exists.
                                NullableIntAdapter.toJson(writer, customScalarAdapters, value.adult)

                                writer.name("child")
                                NullableIntAdapter.toJson(writer, customScalarAdapters, value.child)

                                writer.name("infant")
                                NullableIntAdapter.toJson(writer, customScalarAdapters, value.infant)
                            }
                        }

                        /**
                         * Reads the node's "bookingPrice" object. Its layout matches Price, but it
                         * builds the BookingPrice model with its own Currency type.
                         */
                        private object BookingPrice : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice> {
                            /**
                             * "amount" at index 0 and "currency" at index 1 drive the two branches
                             * below.
                             */
                            private val RESPONSE_NAMES: List<String> = listOf<String>("amount", "currency")

                            /**
                             * Neither amount nor currency is required here. The only hard
                             * requirement in this subtree is the currency id.
                             */
                            @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
                            public override fun fromJson(reader: JsonReader, customScalarAdapters:
                                    CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice {
                                var _amount: BigDecimal? = null
                                var _currency: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency?
                                        = null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // The amount becomes a BigDecimal, or null for JSON null
                                        // or a missing key.
                                        0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader,
                                                customScalarAdapters)
                                        // obj() consumes the nested currency object's braces.
                                        // nullable() allows "currency": null.
                                        1 -> _currency = Currency.obj().nullable().fromJson(reader,
                                                customScalarAdapters)
                                        else -> break
                                    }
                                }
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice(
                                    amount = _amount,
                                    currency = _currency
                                )
                            }

                            /**
                             * Writes amount and then currency, in list order, with nulls included.
                             */
                            public override fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice,
                            ) {
                                writer.name("amount")
                                BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters,
                                        value.amount)

                                writer.name("currency")
                                Currency.obj().nullable().toJson(writer,
                                        customScalarAdapters, value.currency)
                            }

                            /**
                             * The booking price currency, with an optional code and a required id.
                             */
                            private object Currency :
                                    Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency> {
                                /**
                                 * "code" is index 0 and "id" is index 1.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf<String>("code", "id")

                                /**
                                 * Reads both keys, then id!! throws when "id" was missing, failing
                                 * the whole response read.
                                 */
                                @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
                                public override fun fromJson(reader: JsonReader, customScalarAdapters:
                                        CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency {
                                    var _code: String? = null
                                    var _id: String? = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> _code = NullableStringAdapter.fromJson(reader,
                                                    customScalarAdapters)
                                            1 -> {
                                                // The non-null StringAdapter rejects "id": null at
                                                // this point.
                                                _id = StringAdapter.fromJson(reader, customScalarAdapters)
                                            }
                                            else -> break
                                        }
                                    }
                                    // code may be null, but id has to have been read.
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency(
                                        code = _code,
                                        id = _id!!
                                    )
                                }

                                public override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency,
                                ) {
                                    writer.name("code")
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                    writer.name("id")
                                    // id is written with the non-null string writer.
                                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                                }
                            }
                        }
                    }
                }

                /**
                 * Paging data for the fare-lock connection. It is read as a non-null object, so a
                 * missing or null pageInfo fails the read one level up.
                 */
                private object PageInfo : Adapter<FareLockQuery.Data.UserViewer.FareLocks.PageInfo> {
                    /**
                     * "hasNextPage" is index 0 and "endCursor" is index 1.
                     */
                    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

                    /**
                     * hasNextPage is required: its !! below throws when the key was missing.
                     * endCursor may be absent or null.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.PageInfo {
                        var hasNextPage: Boolean? = null
                        var endCursor: String? = null

                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // BooleanAdapter is the non-null boolean adapter, so
                                // "hasNextPage": null fails here instead of defaulting to false.
                                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // The cursor is an optional opaque string, kept unchanged.
                                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // hasNextPage!! turns a missing key into a NullPointerException after the
                        // loop.
                        return FareLockQuery.Data.UserViewer.FareLocks.PageInfo(
                            hasNextPage = hasNextPage!!,
                            endCursor = endCursor
                        )
                    }

                    /**
                     * Writes hasNextPage as a plain boolean and endCursor as a string or null.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.PageInfo) {
                        writer.name("hasNextPage")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

                        writer.name("endCursor")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
                    }
                }
            }
        }

        /**
         * The polymorphic entry point for "viewer". It reads the type name and hands the rest of
         * the object to UserViewer or OtherViewer.
         */
        private object Viewer : Adapter<FareLockQuery.Data.Viewer> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.Viewer {
                // The type name must be read first, because it decides which key list reads the
                // rest of the viewer object.
                val __typename = reader.readTypename()
                // Only the exact name "User" selects the user reader. Any other name, for example
                // a different account type, goes to OtherViewer, which keeps nothing but the type
                // name, so fare locks are then unavailable.
                return when (__typename) {
                    "User" -> UserViewer.fromJson(reader, customScalarAdapters, __typename)
                    else -> OtherViewer.fromJson(reader, customScalarAdapters, __typename)
                }
            }

            /**
             * Chooses the writer by the runtime class of the value. The type name written is the
             * one stored in the value.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.Viewer) {
                // An OtherViewer is written with __typename as its only key, even when its name is
                // "User".
                when (value) {
                    is FareLockQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
                    is FareLockQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * @param typename used to differentiate between subtypes
         */
        public object OtherViewer {
            /**
             * Only "__typename" is listed, so every other key of a non-user viewer has no branch
             * and does not reach the model.
             */
            private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

            /**
             * Called by Viewer.fromJson for any type name other than "User". It keeps only the
             * type name, which is replaced if the object repeats "__typename".
             */
            public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
            ): FareLockQuery.Data.OtherViewer {
                // This starts from the non-null name passed in, so the constructor call needs no
                // !!.
                var _typename: String = typename
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The result carries nothing but the type name.
                return FareLockQuery.Data.OtherViewer(
                    __typename = _typename
                )
            }

            /**
             * Writes only "__typename". The braces come from Viewer.obj() in Data.toJson.
             */
            public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: FareLockQuery.Data.OtherViewer,
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }
    }
}
