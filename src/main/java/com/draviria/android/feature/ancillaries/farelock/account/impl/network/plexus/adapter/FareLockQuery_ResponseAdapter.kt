package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import java.time.OffsetDateTime

object FareLockQuery_ResponseAdapter {
    object Data : Adapter<FareLockQuery.Data> {
        private val RESPONSE_NAMES = listOf("viewer")

        object UserViewer {
            private val RESPONSE_NAMES = listOf("__typename", "fareLocks")

            private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
                private val RESPONSE_NAMES = listOf("pageInfo", "edges")

                private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
                    private val RESPONSE_NAMES = listOf("node")

                    private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
                        private val RESPONSE_NAMES = listOf(
                            "id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price",
                            "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary",
                        )

                        object ItineraryMulticityItinerary {
                            private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

                            private object Sector : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector> {
                                private val RESPONSE_NAMES = listOf("segments")

                                // Reads the fields of a sector object that is already open. The
                                // obj() wrapper at the call site opens and closes the braces, so
                                // this body only walks names. A sector with no "segments" key
                                // yields a Sector whose segments is null.
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector {
                                    var segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments? = null

                                    // Repeats until selectName gives anything other than 0, the
                                    // only index this adapter knows. If "segments" appears twice,
                                    // the later value overwrites the earlier one.
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // nullable() lets an explicit JSON null pass through
                                            // as null instead of reaching the object adapter.
                                            0 -> segments = Segments.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector(
                                        segments = segments,
                                    )
                                }

                                // Always writes the "segments" key. A null value comes out as an
                                // explicit JSON null rather than being left out, so the output has
                                // the same shape fromJson accepts.
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector,
                                ) {
                                    writer.name("segments")
                                    Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                                }

                                // Connection-style wrapper: the segments sit in an "edges" list,
                                // and each edge holds a "node".
                                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments> {
                                    private val RESPONSE_NAMES = listOf("edges")

                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments {
                                        var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2?>? = null

                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // Two layers of nullability: the list itself may be
                                                // null, and so may each element. For example, [null,
                                                // {...}] gives a two-element list whose first entry
                                                // is null.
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
                                        // Uses the same nullable chain as fromJson. Dropping
                                        // either nullable() here would make a null list or a null
                                        // element fail on write while still being accepted on
                                        // read.
                                        Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                                    }

                                    /**
                                     * One entry of the segments list. Its node may be null even
                                     * when the edge itself is present.
                                     */
                                    private object Edge_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2> {
                                        private val RESPONSE_NAMES = listOf("node")

                                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2 {
                                            var node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2? =
                                                null

                                            while (true) {
                                                when (reader.selectName(RESPONSE_NAMES)) {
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
                                            writer.name("node")
                                            Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                                        }

                                        /**
                                         * Segment node. Only its destination is read here, because
                                         * "destination" is the only name in RESPONSE_NAMES.
                                         */
                                        private object Node_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2> {
                                            private val RESPONSE_NAMES = listOf("destination")

                                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2 {
                                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination? =
                                                    null

                                                while (true) {
                                                    when (reader.selectName(RESPONSE_NAMES)) {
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
                                                Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                                            }

                                            /**
                                             * Reaches the city name through two optional levels.
                                             * Either level being null stops the chain, so callers
                                             * must handle null at destination, city and name.
                                             */
                                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination> {
                                                private val RESPONSE_NAMES = listOf("city")

                                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination {
                                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City? =
                                                        null

                                                    while (true) {
                                                        when (reader.selectName(RESPONSE_NAMES)) {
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

                                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City> {
                                                    private val RESPONSE_NAMES = listOf("name")

                                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector.Segments.Edge_2.Node_2.Destination.City {
                                                        var name: String? = null

                                                        while (true) {
                                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                                // NullableStringAdapter accepts a JSON null for the
                                                                // name, whereas StringAdapter would reject it.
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
                                                        writer.name("name")
                                                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Unlike the neighbouring adapters, this one does not implement Adapter.
                        // Its fromJson takes an extra typename argument, so it cannot be wrapped
                        // with obj() or nullable() and must be called directly.
                        object ItineraryNomadItinerary {
                            private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

                            /**
                             * Reads the remaining fields of an already-open itinerary object. The
                             * type name is passed in rather than required in the stream.
                             */
                            fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters,
                                typename: String,
                            ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary {
                                // Seeded with the typename argument, so the result always carries
                                // a type name even when no "__typename" key follows. If one does
                                // follow, it replaces the seed.
                                var __typename: String? = typename
                                var origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin? = null
                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination? = null
                                var departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate? = null
                                var returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate? = null
                                var sectors: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector?>? = null

                                // Each when branch number must match the position of its name in
                                // RESPONSE_NAMES. Reordering or inserting names without
                                // renumbering the branches would store values in the wrong fields.
                                // When a field repeats, its last occurrence wins.
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // StringAdapter does not accept null, so an explicit
                                        // "__typename": null cannot clear the seeded value.
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        // The list and each sector in it may independently be
                                        // null, as with the segment edges in the multicity sector.
                                        5 -> sectors = Sector.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }

                                // This !! cannot fail, because __typename starts from a non-null
                                // argument and is only reassigned from StringAdapter. Every other
                                // field stays null if its key was absent.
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
                             * Writes all six fields in a fixed order, starting with "__typename".
                             * Absent optional fields come out as explicit nulls, never as missing
                             * keys.
                             */
                            fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary,
                            ) {
                                // Written first so that a reader that branches on the type name
                                // sees it before the fields that depend on it.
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
                                Sector.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sectors)
                            }

                            /**
                             * Wraps the local departure time in an object with a single "local"
                             * field. The object and the field inside it may each be null.
                             */
                            private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate> {
                                private val RESPONSE_NAMES = listOf("local")

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.DepartureDate {
                                    var local: OffsetDateTime? = null

                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // JavaOffsetDateTimeAdapter parses an ISO-8601
                                            // date-time that carries a UTC offset. Text it cannot
                                            // parse makes this call throw rather than yield null.
                                            // Only a JSON null becomes null.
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
                                    // The offset is written back out, so a value read and
                                    // re-serialised keeps its original offset rather than being
                                    // shifted to UTC.
                                    JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
