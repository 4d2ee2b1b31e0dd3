/*
 * Converts the JSON response of BookingListQuery into its typed Kotlin model and writes that model
 * back out as JSON. Data is the entry point. It reads the "viewer" object, decides from __typename
 * whether the viewer is a user, and for a user descends through futureBookings and pastBookings,
 * then edges, node, itinerary, the origin and destination cities and the destination photo. The
 * future and past branches have the same shape but are typed separately, so each has its own chain
 * of nested adapter objects. Every fromJson loop keeps no state between calls, and each toJson
 * writes all fields in a fixed order, nulls included.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.ActionNeeded
import com.draviria.android.feature.graphql.plexus.network.type.BookingDisplayStatus
import com.draviria.android.feature.graphql.plexus.network.type.TripType
import com.draviria.android.feature.graphql.plexus.network.type.adapter.ActionNeeded_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.adapter.BookingDisplayStatus_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.adapter.TripType_ResponseAdapter
import com.draviria.android.feature.mmb.bookinglist.impl.network.plexus.BookingListQuery
import java.time.OffsetDateTime

/**
 * NAME_SHADOWING is silenced because the three-argument fromJson methods copy their __typename
 * parameter into a local var of the same name, so a later "__typename" field in the JSON can
 * replace it.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BookingListQuery_ResponseAdapter {
    /**
     * Root adapter for the query result, reading and writing the single "viewer" field. Its own
     * fromJson and toJson never call beginObject or endObject, so the caller must already have the
     * surrounding JSON object open.
     */
    object Data : Adapter<BookingListQuery.Data> {
        /**
         * The position of each name in this list is the number selectName returns for it, so the
         * when branches below depend on this order. Reordering the list without renumbering the
         * branches would send values to the wrong fields.
         */
        private val RESPONSE_NAMES: List<String> = listOf("viewer")

        /**
         * Pulls field names one at a time until the object has no more known fields, then builds
         * Data from whatever was collected.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingListQuery.Data {
            // Starts as null, so a response with no "viewer" key yields Data(null) rather than an
            // error.
            var viewer: BookingListQuery.Data.Viewer? = null

            // The loop accepts fields in any order. If "viewer" appears twice, the later value
            // replaces the earlier one.
            while (true) {
                // selectName gives the index of the next field name found in RESPONSE_NAMES. It
                // gives -1 once the object has no more such fields, and that value falls into else
                // and ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around Viewer.fromJson, and
                    // nullable() turns a JSON null into a Kotlin null without calling Viewer at
                    // all.
                    0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fields this adapter doesn't know never reach the model; only viewer is carried over.
            return BookingListQuery.Data(viewer)
        }

        /**
         * Writes the field name first and then the value, which is the order JsonWriter needs
         * inside an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data) {
            writer.name("viewer")
            // The same obj().nullable() chain as on read, so a null viewer is written as JSON null
            // and a present one as a nested object.
            Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
        }

        /**
         * Picks between the user and non-user viewer models. It is private, so outside code
         * reaches it only through Data.
         */
        private object Viewer : Adapter<BookingListQuery.Data.Viewer> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingListQuery.Data.Viewer {
                // Reads the viewer's __typename before any other field is decoded, because that
                // value decides which adapter parses the rest of the object.
                val typename = reader.readTypename()
                // An exact, case-sensitive match. "User" goes to UserViewer, and every other
                // typename, including names this code has never seen, goes to OtherViewer, which
                // keeps only the typename.
                return if (typename == "User") {
                    // The typename already read is passed along so the concrete model can be built
                    // even if "__typename" does not appear again in the remaining fields.
                    UserViewer.fromJson(reader, customScalarAdapters, typename)
                } else OtherViewer.fromJson(reader, customScalarAdapters, typename)
            }

            /**
             * Dispatches on the runtime class of the value so each model is written by the adapter
             * that knows its fields.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.Viewer) {
                // Only the two classes named in the branches are written here; a value of any
                // other class matched by neither branch writes nothing inside the object.
                when (value) {
                    is BookingListQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
                    is BookingListQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Handles a viewer whose typename is not "User". It is a plain object rather than an
         * Adapter because its fromJson needs the extra typename argument that Viewer supplies.
         */
        object OtherViewer {
            /**
             * Only "__typename" is recognised here, so booking fields on a non-user viewer never
             * reach the model.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename")

            /**
             * Continues reading an object whose typename has already been consumed, so the reader
             * is positioned at the next field.
             */
            fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                __typename: String
            ): BookingListQuery.Data.OtherViewer {
                // A mutable copy of the parameter, so a "__typename" field met later in the object
                // overwrites the value passed in.
                var __typename = __typename

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // StringAdapter is the non-null string adapter, so an explicit JSON null
                        // here is not turned into a Kotlin null as the Nullable adapters do.
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Example: {"__typename":"Guest"} with no other fields gives OtherViewer("Guest").
                return BookingListQuery.Data.OtherViewer(__typename)
            }

            /**
             * Writes only the typename; there are no other fields to emit for this model.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.OtherViewer) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }

        /**
         * Handles viewers typed "User" and reads their two booking lists. Like OtherViewer, it
         * takes the typename Viewer has already read as its starting value.
         */
        object UserViewer {
            /**
             * Index 0 is __typename, 1 is futureBookings and 2 is pastBookings, matching the when
             * branches in fromJson below.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "futureBookings", "pastBookings")

            /**
             * Reads the rest of a user viewer object after its typename, in whatever order the
             * fields arrive.
             */
            fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                __typename: String
            ): BookingListQuery.Data.UserViewer {
                // Overwritten if "__typename" shows up again among the remaining fields.
                var __typename = __typename
                // Both lists default to null, so a user object without "futureBookings" or
                // "pastBookings" still decodes, with null in that slot.
                var futureBookings: BookingListQuery.Data.UserViewer.FutureBookings? = null
                var pastBookings: BookingListQuery.Data.UserViewer.PastBookings? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // A JSON null for futureBookings is kept as null. An object is handed to
                        // FutureBookings with its braces already opened by obj().
                        1 -> futureBookings =
                            FutureBookings.obj().nullable().fromJson(reader, customScalarAdapters)
                        // The past list uses its own adapter chain because its Kotlin types are
                        // separate from the future ones, even though the JSON shape is the same.
                        2 -> pastBookings =
                            PastBookings.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Example: {"__typename":"User","futureBookings":null} gives UserViewer("User",
                // null, null).
                return BookingListQuery.Data.UserViewer(__typename, futureBookings, pastBookings)
            }

            /**
             * Emits __typename first, then both lists, so the written object always carries all
             * three keys even when the lists are null.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("futureBookings")
                FutureBookings.obj().nullable().toJson(writer, customScalarAdapters, value.futureBookings)
                writer.name("pastBookings")
                PastBookings.obj().nullable().toJson(writer, customScalarAdapters, value.pastBookings)
            }

            /**
             * Reads the future bookings container, which holds only an "edges" array.
             */
            private object FutureBookings : Adapter<BookingListQuery.Data.UserViewer.FutureBookings> {
                /**
                 * Index 0 is the sole branch in fromJson, so "edges" is the only key this adapter
                 * keeps.
                 */
                private val RESPONSE_NAMES: List<String> = listOf("edges")

                /**
                 * Loops over the container's fields and keeps only "edges".
                 */
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): BookingListQuery.Data.UserViewer.FutureBookings {
                    // Null until an "edges" key is seen, so an empty object {} gives
                    // FutureBookings(null) rather than an empty list.
                    var edges: List<BookingListQuery.Data.UserViewer.FutureBookings.Edge?>? = null

                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // Read from the outside in: the whole array may be null, it is a list,
                            // each element may be null, and each non-null element is an object.
                            // Example: "edges":[{"node":null},null] gives a list of two entries,
                            // an Edge with a null node and then null.
                            0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // The list keeps the array's order and any null entries, so callers must
                    // handle both a null list and null elements.
                    return BookingListQuery.Data.UserViewer.FutureBookings(edges)
                }

                /**
                 * Writes the edges array back with the same nullable-list-of-nullable-objects
                 * chain used for reading.
                 */
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: BookingListQuery.Data.UserViewer.FutureBookings
                ) {
                    writer.name("edges")
                    // A null list is written as JSON null, not as an empty array.
                    Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                }

                /**
                 * Wraps one booking node; each array element in "edges" is parsed by this adapter.
                 */
                private object Edge : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge> {
                    private val RESPONSE_NAMES: List<String> = listOf("node")

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): BookingListQuery.Data.UserViewer.FutureBookings.Edge {
                        // Stays null when the edge object lacks "node" or holds "node": null.
                        var node: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node? = null

                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // obj() opens the node object, so Node.fromJson starts directly at
                                // its first field.
                                0 -> node =
                                    Node.obj().nullable().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // An Edge always wraps exactly one node, or null in its place.
                        return BookingListQuery.Data.UserViewer.FutureBookings.Edge(node)
                    }

                    /**
                     * Writes the single "node" key, as JSON null when the node is absent.
                     */
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: BookingListQuery.Data.UserViewer.FutureBookings.Edge
                    ) {
                        writer.name("node")
                        Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                    }

                    /**
                     * Decodes one booking: flags, identifiers, status enums, the itinerary and the
                     * trip type.
                     */
                    private object Node : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node> {
                        /**
                         * Seven names, indexed 0 to 6, one for each when branch in fromJson below.
                         */
                        private val RESPONSE_NAMES: List<String> = listOf(
                            "readOnly",
                            "actionNeeded",
                            "boardingPassUrl",
                            "bookingId",
                            "displayStatus",
                            "itinerary",
                            "tripType"
                        )

                        /**
                         * Each field is optional. Any that is missing stays null, and a JSON null
                         * also gives null through the Nullable adapters or nullable().
                         */
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node {
                            // All seven start as null, so a node object {} decodes to a Node with
                            // every property null.
                            var readOnly: Boolean? = null
                            var actionNeeded: ActionNeeded? = null
                            var boardingPassUrl: String? = null
                            var bookingId: Int? = null
                            var displayStatus: BookingDisplayStatus? = null
                            var itinerary: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary? = null
                            var tripType: TripType? = null

                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> readOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                                    // The enum-typed fields go through the adapters imported from
                                    // the schema type package, wrapped in nullable() so a JSON
                                    // null is accepted.
                                    1 -> actionNeeded = ActionNeeded_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                    2 -> boardingPassUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // bookingId is read as a nullable Int, so a JSON null or a
                                    // missing key both leave it null.
                                    3 -> bookingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                    4 -> displayStatus = BookingDisplayStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                    // The itinerary is a nested object, so it needs obj() to open
                                    // and close its braces around Itinerary.fromJson.
                                    5 -> itinerary = Itinerary.obj().nullable().fromJson(reader, customScalarAdapters)
                                    6 -> tripType = TripType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            // Arguments are passed by position, so their order must match the Node
                            // constructor's parameter order.
                            return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node(readOnly, actionNeeded, boardingPassUrl, bookingId, displayStatus, itinerary, tripType)
                        }

                        /**
                         * Writes all seven keys in the order of RESPONSE_NAMES, writing null
                         * values as JSON null rather than omitting them.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node
                        ) {
                            // Each value is written right after its name, because JsonWriter pairs
                            // every name with the next value written.
                            writer.name("readOnly")
                            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.readOnly)
                            writer.name("actionNeeded")
                            ActionNeeded_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.actionNeeded)
                            writer.name("boardingPassUrl")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardingPassUrl)
                            writer.name("bookingId")
                            NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookingId)
                            writer.name("displayStatus")
                            BookingDisplayStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayStatus)
                            writer.name("itinerary")
                            Itinerary.obj().nullable().toJson(writer, customScalarAdapters, value.itinerary)
                            writer.name("tripType")
                            TripType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.tripType)
                        }

                        /**
                         * Reads a booking's itinerary: its typename, departure and return dates,
                         * and origin and destination.
                         */
                        private object Itinerary : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary> {
                            /**
                             * __typename is index 0 here and, unlike the other four fields, is
                             * read with the non-null StringAdapter.
                             */
                            private val RESPONSE_NAMES: List<String> = listOf(
                                "__typename",
                                "departureDate",
                                "origin",
                                "destination",
                                "returnDate"
                            )

                            /**
                             * Walks the itinerary's fields and requires __typename to have been
                             * seen before it builds the model.
                             */
                            override fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters
                            ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary {
                                // Nullable only while reading. The non-null assertion at the end
                                // turns a missing value into an error.
                                var __typename: String? = null
                                var departureDate: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.DepartureDate? = null
                                var origin: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin? = null
                                var destination: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination? = null
                                var returnDate: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.ReturnDate? = null

                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // __typename is read with the non-null StringAdapter,
                                        // while every other itinerary field is nullable.
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        // Both date objects, departureDate and returnDate, have
                                        // the same local and utc shape but separate adapters,
                                        // because their Kotlin types differ.
                                        1 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }

                                // __typename!! throws NullPointerException when the itinerary
                                // object had no "__typename" key, so that key is required even
                                // though every other field here may be absent.
                                return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary(__typename!!, departureDate, origin, destination, returnDate)
                            }

                            /**
                             * Writes __typename followed by the four nested objects, each as JSON
                             * null when absent.
                             */
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)
                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)
                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)
                            }

                            /**
                             * Reads a departure time given two ways, under "local" and "utc".
                             */
                            private object DepartureDate : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.DepartureDate> {
                                /**
                                 * "local" is index 0 and "utc" is index 1.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("local", "utc")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.DepartureDate {
                                    // Either time may be missing, and then stays null
                                    // independently of the other.
                                    var local: OffsetDateTime? = null
                                    var utc: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // The local value is decoded through
                                            // JavaOffsetDateTimeAdapter, and nullable() lets a
                                            // JSON null through as null.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                                                customScalarAdapters
                                            )
                                            // The utc value goes through the same adapter, so both
                                            // fields hold OffsetDateTime values with their offsets
                                            // kept.
                                            1 -> utc = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                                                customScalarAdapters
                                            )
                                            else -> break
                                        }
                                    }

                                    // Example: {"local":null} gives DepartureDate(null, null).
                                    return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.DepartureDate(local, utc)
                                }

                                /**
                                 * Writes both timestamps back through the same date-time adapter,
                                 * as JSON null when unset.
                                 */
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.DepartureDate
                                ) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                    writer.name("utc")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.utc)
                                }
                            }

                            /**
                             * Reads the origin, which holds only a nested "city" object.
                             */
                            private object Origin : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin> {
                                /**
                                 * The single name "city" maps to index 0.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin {
                                    // Null when the origin has no city or the city is JSON null.
                                    var city: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin.City? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Uses the City object nested in Origin, which has
                                            // only code and name, not the one in Destination,
                                            // which also has a photo.
                                            0 -> city = City.obj().nullable().fromJson(reader,
                                                customScalarAdapters
                                            )
                                            else -> break
                                        }
                                    }

                                    // Only the city is carried over; other keys in the origin
                                    // object are not kept.
                                    return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin(city)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin
                                ) {
                                    // Writes the city back with the same obj().nullable() chain
                                    // used to read it.
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * Origin city: a code and a name, both nullable strings.
                                 */
                                private object City : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin.City> {
                                    /**
                                     * "code" is index 0 and "name" is index 1.
                                     */
                                    private val RESPONSE_NAMES: List<String> = listOf("code", "name")

                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin.City {
                                        // Each field stays null unless its key appears with a
                                        // non-null string.
                                        var code: String? = null
                                        var name: String? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // NullableStringAdapter returns null for a JSON null
                                                // instead of failing.
                                                0 -> code = NullableStringAdapter.fromJson(reader,
                                                    customScalarAdapters
                                                )
                                                1 -> name = NullableStringAdapter.fromJson(reader,
                                                    customScalarAdapters
                                                )
                                                else -> break
                                            }
                                        }

                                        // Example: {"code":"X1"} gives City("X1", null).
                                        return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin.City(code, name)
                                    }

                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Origin.City
                                    ) {
                                        // Writes code then name, with JSON null for any unset
                                        // value.
                                        writer.name("code")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * Reads the destination, shaped like Origin but typed separately, with
                             * a city that also carries a photo.
                             */
                            private object Destination : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination> {
                                /**
                                 * "city" at index 0 is the destination's only recognised key.
                                 */
                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination {
                                    // Typed as the Destination city, so it can hold a photo,
                                    // unlike the origin's city.
                                    var city: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Resolves to the City object declared inside
                                            // Destination, not the one inside Origin.
                                            0 -> city = City.obj().nullable().fromJson(reader,
                                                customScalarAdapters
                                            )
                                            else -> break
                                        }
                                    }

                                    // Holds only the city; any other destination fields are
                                    // dropped on read.
                                    return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination(city)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination
                                ) {
                                    // The city is written back as a nested object, or as JSON null
                                    // when absent.
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * Destination city: code, name and an optional photo object.
                                 */
                                private object City : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City> {
                                    /**
                                     * "photo" at index 2 is what separates this from the origin's
                                     * city list.
                                     */
                                    private val RESPONSE_NAMES: List<String> = listOf("code", "name", "photo")

                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City {
                                        var code: String? = null
                                        var name: String? = null
                                        // The photo is its own nested object, so a city can have a
                                        // name but no photo.
                                        var photo: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City.Photo? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> code = NullableStringAdapter.fromJson(reader,
                                                    customScalarAdapters
                                                )
                                                1 -> name = NullableStringAdapter.fromJson(reader,
                                                    customScalarAdapters
                                                )
                                                // obj() opens the photo object so Photo.fromJson can
                                                // read its "url" field directly.
                                                2 -> photo = Photo.obj().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }

                                        // Example: {"name":"N","photo":{"url":null}} gives
                                        // City(null, "N", Photo(null)). That differs from a null
                                        // photo, which is a City whose photo property is null.
                                        return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City(code, name, photo)
                                    }

                                    override fun toJson(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City
                                    ) {
                                        // Writes all three keys, nesting the photo as an object or
                                        // as JSON null.
                                        writer.name("code")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                        writer.name("photo")
                                        Photo.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
                                    }

                                    /**
                                     * Reads the destination photo, which holds only a URL string.
                                     */
                                    private object Photo : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City.Photo> {
                                        /**
                                         * "url" is the one recognised key, at index 0.
                                         */
                                        private val RESPONSE_NAMES: List<String> = listOf("url")

                                        override fun fromJson(
                                            reader: JsonReader,
                                            customScalarAdapters: CustomScalarAdapters
                                        ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City.Photo {
                                            // The URL stays null when the key is missing or the
                                            // value is JSON null.
                                            var url: String? = null

                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
                                                    // The string is stored as received; no URL parsing
                                                    // or checking happens here.
                                                    0 -> url = NullableStringAdapter.fromJson(reader,
                                                        customScalarAdapters
                                                    )
                                                    else -> break
                                                }
                                            }

                                            // A Photo can exist with a null url when the object is
                                            // present but empty.
                                            return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City.Photo(url)
                                        }

                                        override fun toJson(
                                            writer: JsonWriter,
                                            customScalarAdapters: CustomScalarAdapters,
                                            value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.Destination.City.Photo
                                        ) {
                                            // Writes the URL, or JSON null when absent.
                                            writer.name("url")
                                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
                                        }
                                    }
                                }
                            }

                            /**
                             * Reads the return time, with the same local and utc fields as
                             * DepartureDate but typed separately.
                             */
                            private object ReturnDate : Adapter<BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.ReturnDate> {
                                private val RESPONSE_NAMES: List<String> = listOf("local", "utc")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.ReturnDate {
                                    // Both fields start null, so an itinerary whose return date
                                    // object is empty gets a ReturnDate holding two nulls. That
                                    // differs from a missing or null returnDate, which leaves the
                                    // itinerary's own returnDate property null.
                                    var local: OffsetDateTime? = null
                                    var utc: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Decoded the same way as the departure times, through
                                            // JavaOffsetDateTimeAdapter.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                                                customScalarAdapters
                                            )
                                            1 -> utc = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                                                customScalarAdapters
                                            )
                                            else -> break
                                        }
                                    }

                                    // Arguments are passed by position, so local comes before utc
                                    // as in RESPONSE_NAMES.
                                    return BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.ReturnDate(local, utc)
                                }

                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: BookingListQuery.Data.UserViewer.FutureBookings.Edge.Node.Itinerary.ReturnDate
                                ) {
                                    // Writes local then utc, with nulls written as JSON null.
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                    writer.name("utc")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.utc)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Reads the past bookings container. It has the same JSON shape as FutureBookings, but
             * every level of it builds PastBookings types.
             */
            private object PastBookings : Adapter<BookingListQuery.Data.UserViewer.PastBookings> {
                private val RESPONSE_NAMES: List<String> = listOf("edges")

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): BookingListQuery.Data.UserViewer.PastBookings {
                    // Null when "edges" is absent, which is not the same as an empty array, which
                    // gives an empty list.
                    var edges: List<BookingListQuery.Data.UserViewer.PastBookings.Edge?>? = null

                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // The same chain as the future list: an optional array of optional
                            // edge objects. Example: "edges":[] gives an empty list.
                            0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // Keeps array order and any null elements exactly as they arrived.
                    return BookingListQuery.Data.UserViewer.PastBookings(edges)
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: BookingListQuery.Data.UserViewer.PastBookings
                ) {
                    // Writes the edges array, or JSON null when the list is null.
                    writer.name("edges")
                    Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                }

                /**
                 * Parses one element of the past "edges" array into an Edge wrapping its node.
                 */
                private object Edge : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge> {
                    private val RESPONSE_NAMES: List<String> = listOf("node")

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): BookingListQuery.Data.UserViewer.PastBookings.Edge {
                        // Left null unless a "node" object is present.
                        var node: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node? = null

                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // Node here is the PastBookings node adapter declared below, not
                                // the future one, because these nested objects are looked up by
                                // scope.
                                0 -> node =
                                    Node.obj().nullable().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // Always builds an Edge, even for an object with no fields.
                        return BookingListQuery.Data.UserViewer.PastBookings.Edge(node)
                    }

                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: BookingListQuery.Data.UserViewer.PastBookings.Edge
                    ) {
                        // Writes "node" as an object or as JSON null.
                        writer.name("node")
                        Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                    }

                    /**
                     * Decodes a past booking with the same seven fields and the same adapters as
                     * the future booking node.
                     */
                    private object Node : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node> {
                        /**
                         * Must keep the same order as the when branches: readOnly is 0 and
                         * tripType is 6.
                         */
                        private val RESPONSE_NAMES: List<String> = listOf(
                            "readOnly",
                            "actionNeeded",
                            "boardingPassUrl",
                            "bookingId",
                            "displayStatus",
                            "itinerary",
                            "tripType"
                        )

                        /**
                         * Every field is optional. Duplicate keys overwrite earlier values, and a
                         * missing key leaves a field null.
                         */
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node {
                            // A plain {} node yields a Node with all seven properties null.
                            var readOnly: Boolean? = null
                            var actionNeeded: ActionNeeded? = null
                            var boardingPassUrl: String? = null
                            var bookingId: Int? = null
                            var displayStatus: BookingDisplayStatus? = null
                            var itinerary: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary? = null
                            var tripType: TripType? = null

                            while (true) {
                                // Each match is decoded right away, so the reader moves past that
                                // value before the next name is selected.
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> readOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                                    1 -> actionNeeded = ActionNeeded_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                    2 -> boardingPassUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    // Example: "bookingId":null and a missing bookingId both give
                                    // null, so callers cannot tell the two apart.
                                    3 -> bookingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                    4 -> displayStatus = BookingDisplayStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                    5 -> itinerary = Itinerary.obj().nullable().fromJson(reader, customScalarAdapters)
                                    6 -> tripType = TripType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            // Arguments are positional and must follow the PastBookings Node
                            // constructor's parameter order.
                            return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node(readOnly, actionNeeded, boardingPassUrl, bookingId, displayStatus, itinerary, tripType)
                        }

                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node
                        ) {
                            // Writes all seven keys in RESPONSE_NAMES order, writing null values
                            // as JSON null rather than skipping them.
                            writer.name("readOnly")
                            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.readOnly)
                            writer.name("actionNeeded")
                            ActionNeeded_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.actionNeeded)
                            writer.name("boardingPassUrl")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardingPassUrl)
                            writer.name("bookingId")
                            NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookingId)
                            writer.name("displayStatus")
                            BookingDisplayStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayStatus)
                            writer.name("itinerary")
                            Itinerary.obj().nullable().toJson(writer, customScalarAdapters, value.itinerary)
                            writer.name("tripType")
                            TripType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.tripType)
                        }

                        /**
                         * Reads a past booking's itinerary, which has the same fields and the same
                         * required typename as the future itinerary.
                         */
                        private object Itinerary : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary> {
                            private val RESPONSE_NAMES: List<String> = listOf(
                                "__typename",
                                "departureDate",
                                "origin",
                                "destination",
                                "returnDate"
                            )

                            override fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters
                            ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary {
                                // Read as non-null when present, but null if the key never
                                // appears, which the assertion at the end catches.
                                var __typename: String? = null
                                var departureDate: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.DepartureDate? = null
                                var origin: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin? = null
                                var destination: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination? = null
                                var returnDate: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.ReturnDate? = null

                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // A JSON null here goes to the non-null StringAdapter
                                        // rather than being turned into a Kotlin null.
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }

                                // Throws NullPointerException through !! when no "__typename" key
                                // was read, while the other four fields may stay null.
                                return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary(__typename!!, departureDate, origin, destination, returnDate)
                            }

                            /**
                             * Writes __typename first and then each nested object, or JSON null
                             * where absent.
                             */
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary) {
                                writer.name("__typename")
                                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                writer.name("departureDate")
                                DepartureDate.obj().nullable().toJson(writer, customScalarAdapters, value.departureDate)
                                writer.name("origin")
                                Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)
                                writer.name("destination")
                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                writer.name("returnDate")
                                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value.returnDate)
                            }

                            /**
                             * Departure time for a past booking, with optional local and utc
                             * values.
                             */
                            private object DepartureDate : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.DepartureDate> {
                                private val RESPONSE_NAMES: List<String> = listOf("local", "utc")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.DepartureDate {
                                    // The two times are independent; either, both or neither may
                                    // be null.
                                    var local: OffsetDateTime? = null
                                    var utc: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Converted through JavaOffsetDateTimeAdapter, with
                                            // JSON null allowed by nullable().
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            1 -> utc = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // Example: {"utc":null,"local":null} gives DepartureDate(null,
                                    // null), the same result as an empty object.
                                    return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.DepartureDate(local, utc)
                                }

                                /**
                                 * Writes both times with the same adapter used to read them.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.DepartureDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                    writer.name("utc")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.utc)
                                }
                            }

                            /**
                             * Origin of a past booking, holding only its city.
                             */
                            private object Origin : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin> {
                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin {
                                    // Null when "city" is missing or JSON null.
                                    var city: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin.City? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Resolves to the City object nested inside this
                                            // Origin.
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // Only the city reaches the model.
                                    return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin(city)
                                }

                                /**
                                 * Writes "city" as an object or JSON null.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * Past origin city, with code and name only.
                                 */
                                private object City : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf("code", "name")

                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin.City {
                                        // Both strings start null and are set only by their own
                                        // keys.
                                        var code: String? = null
                                        var name: String? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // Index 0 fills code and index 1 fills name,
                                                // following RESPONSE_NAMES.
                                                0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }

                                        // Example: {"name":"N","code":"C"} gives City("C", "N");
                                        // the order in the JSON does not matter.
                                        return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin.City(code, name)
                                    }

                                    /**
                                     * Always writes code before name, whatever order they were
                                     * read in.
                                     */
                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Origin.City) {
                                        writer.name("code")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                    }
                                }
                            }

                            /**
                             * Destination of a past booking, whose city can carry a photo.
                             */
                            private object Destination : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination> {
                                private val RESPONSE_NAMES: List<String> = listOf("city")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination {
                                    // Typed as the Destination city, so it may include a photo.
                                    var city: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Uses the City object declared just below inside
                                            // Destination, not the origin's city.
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // Other keys in the destination object are not kept.
                                    return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination(city)
                                }

                                /**
                                 * Writes the city as an object or JSON null.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination) {
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                /**
                                 * Past destination city, with code, name and an optional photo.
                                 */
                                private object City : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf("code", "name", "photo")

                                    override fun fromJson(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters
                                    ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City {
                                        // All three fields start null and are filled only by keys
                                        // that are present.
                                        var code: String? = null
                                        var name: String? = null
                                        var photo: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City.Photo? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                // The photo is read as a nested object through
                                                // obj(), and a JSON null leaves it null.
                                                2 -> photo = Photo.obj().nullable().fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }

                                        // Example: {"code":"C","photo":null} gives City("C", null,
                                        // null).
                                        return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City(code, name, photo)
                                    }

                                    /**
                                     * Writes all three keys, nesting the photo object when
                                     * present.
                                     */
                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City) {
                                        writer.name("code")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                                        writer.name("name")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                        writer.name("photo")
                                        Photo.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
                                    }

                                    /**
                                     * Photo of a past destination city, holding only a URL.
                                     */
                                    private object Photo : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City.Photo> {
                                        private val RESPONSE_NAMES: List<String> = listOf("url")

                                        override fun fromJson(
                                            reader: JsonReader,
                                            customScalarAdapters: CustomScalarAdapters
                                        ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City.Photo {
                                            // Stays null unless "url" holds a string.
                                            var url: String? = null

                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
                                                    // The string is kept as it arrives, with no URL
                                                    // checks.
                                                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                                    else -> break
                                                }
                                            }

                                            // An empty photo object {} gives Photo(null), while a
                                            // missing photo leaves the city's photo property null
                                            // instead.
                                            return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City.Photo(url)
                                        }

                                        /**
                                         * Writes the URL, or JSON null when unset.
                                         */
                                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.Destination.City.Photo) {
                                            writer.name("url")
                                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
                                        }
                                    }
                                }
                            }

                            /**
                             * Return time for a past booking, with the same local and utc shape as
                             * its DepartureDate.
                             */
                            private object ReturnDate : Adapter<BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.ReturnDate> {
                                private val RESPONSE_NAMES: List<String> = listOf("local", "utc")

                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.ReturnDate {
                                    // Either time may stay null independently of the other.
                                    var local: OffsetDateTime? = null
                                    var utc: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // Both values are decoded through
                                            // JavaOffsetDateTimeAdapter, and nullable() passes
                                            // JSON null through as null.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            1 -> utc = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    // Positional arguments: local first, then utc.
                                    return BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.ReturnDate(local, utc)
                                }

                                /**
                                 * Writes local then utc, using JSON null for values that are
                                 * unset.
                                 */
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookingListQuery.Data.UserViewer.PastBookings.Edge.Node.Itinerary.ReturnDate) {
                                    writer.name("local")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                    writer.name("utc")
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.utc)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
