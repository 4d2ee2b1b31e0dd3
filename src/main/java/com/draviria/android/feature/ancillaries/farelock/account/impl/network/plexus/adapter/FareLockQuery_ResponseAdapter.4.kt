package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery

// Response adapters for FareLockQuery, including the nested adapters of the one-way itinerary:
// its origin, destination and outbound segments.
object FareLockQuery_ResponseAdapter {

    /**
     * Root of the response. Its only key is "viewer", and every adapter below is nested under it
     * in the same order as the response shape.
     */
    object Data : Adapter<FareLockQuery.Data> {
        private val RESPONSE_NAMES = listOf<String>(
            "viewer"
        )

        /**
         * The viewer keys include "__typename", which the query asks for so the concrete type can
         * be told apart.
         */
        object UserViewer {
            private val RESPONSE_NAMES = listOf<String>(
                "__typename",
                "fareLocks"
            )

            // Connection of fare locks. "pageInfo" is read next to "edges", keeping the paging
            // data with the list.
            private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
                private val RESPONSE_NAMES = listOf<String>(
                    "pageInfo",
                    "edges"
                )

                private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
                    private val RESPONSE_NAMES = listOf<String>(
                        "node"
                    )

                    // The keys a fare lock node reads. Their order is the index order that
                    // selectName returns for them.
                    private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
                        private val RESPONSE_NAMES = listOf<String>(
                            "id",
                            "fareLockId",
                            "status",
                            "invoiceUrl",
                            "bookingToken",
                            "bookingPrice",
                            "price",
                            "numberOfPassengers",
                            "redemptionLink",
                            "validTo",
                            "validityDuration",
                            "itinerary"
                        )

                        // Adapters for the one-way itinerary: its origin, its destination and its
                        // outbound segments. RESPONSE_NAMES lists every key this itinerary type
                        // can carry, including "__typename" and "returnDate".
                        object ItineraryOneWayItinerary {
                            private val RESPONSE_NAMES = listOf<String>(
                                "__typename",
                                "origin",
                                "destination",
                                "departureDate",
                                "returnDate",
                                "outbound"
                            )

                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin> {
                                private val RESPONSE_NAMES = listOf<String>(
                                    "city"
                                )

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City? = null

                                    // The loop ends as soon as selectName returns an index with no
                                    // branch. A city key that never arrives leaves city null, so a
                                    // missing key and an explicit null read the same.
                                    while (true) {
                                      // The index returned here is the position of the name in
                                      // RESPONSE_NAMES. Reordering that list without updating the
                                      // branches would put values into the wrong field.
                                      when (reader.selectName(RESPONSE_NAMES)) {
                                        // obj() opens and closes the nested JSON object around
                                        // City, which is why City.fromJson reads names without
                                        // calling beginObject itself.
                                        0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break
                                      }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin(
                                      city = city
                                    )
                                }

                                // The key is always written, with JSON null when city is null.
                                // Reading a response without the key and writing it back therefore
                                // produces an explicit null.
                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin) {
                                      writer.name("city")
                                      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                    }

                                // Each of Origin, Destination and the segment Destination has a
                                // private City of its own. A name lookup here always reaches the
                                // nearest one, matching the model type that its parent expects.
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City> {
                                    private val RESPONSE_NAMES = listOf<String>(
                                        "name"
                                    )

                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City {
                                        var name: String? = null

                                        while (true) {
                                          when (reader.selectName(RESPONSE_NAMES)) {
                                            // A missing or null name both end up as a null String
                                            // here. Callers have to handle a city with no name.
                                            0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break
                                          }
                                        }

                                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City(
                                          name = name
                                        )
                                    }

                                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin.City) {
                                          // name is written even when null, so the output always
                                          // has the key.
                                          writer.name("name")
                                          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                                        }
                                }
                            }

                            // Mirrors Origin key for key. A change to the city shape has to be
                            // made in both, because each refers to its own nested City type.
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination> {
                                private val RESPONSE_NAMES = listOf<String>(
                                    "city"
                                )

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City? = null

                                    while (true) {
                                      when (reader.selectName(RESPONSE_NAMES)) {
                                        // The nested object is unwrapped by obj(), and nullable()
                                        // lets a JSON null city pass through as null.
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

                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination.City> {
                                    private val RESPONSE_NAMES = listOf<String>(
                                        "name"
                                    )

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

                            // Outbound holds only the segment connection. A null segments value is
                            // kept as null and not turned into an empty connection.
                            private object Outbound : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound> {
                                private val RESPONSE_NAMES = listOf<String>(
                                    "segments"
                                )

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound {
                                    var segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments? = null

                                    while (true) {
                                      when (reader.selectName(RESPONSE_NAMES)) {
                                        // Segments is nullable on its own, separate from the
                                        // nullable list inside it. A response can have segments
                                        // present but edges null.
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
                                 * The connection wrapper around the segment edges. It reads only
                                 * "edges", so the wrapper carries no paging data here.
                                 */
                                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments> {
                                    private val RESPONSE_NAMES = listOf<String>(
                                        "edges"
                                    )

                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments {
                                        // Starts as null, so a Segments object with no "edges" key
                                        // gives a null list, not an empty one.
                                        var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2?>? = null

                                        while (true) {
                                          when (reader.selectName(RESPONSE_NAMES)) {
                                            // Both the list and each item in it may be null. For
                                            // example, "edges": [null, {"node": {...}}] reads as a
                                            // two-item list whose first item is null, while
                                            // "edges": null gives a null list rather than an empty
                                            // one.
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
                                          // The same nullable list of nullable items as in
                                          // fromJson, so null entries are written back as JSON
                                          // nulls in their positions and the list order is kept.
                                          Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                                        }

                                    /**
                                     * One item of the segment list. Its only field is the node,
                                     * which may itself be null.
                                     */
                                    private object Edge_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2> {
                                        private val RESPONSE_NAMES = listOf<String>(
                                            "node"
                                        )

                                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2 {
                                            var node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2? = null

                                            while (true) {
                                              when (reader.selectName(RESPONSE_NAMES)) {
                                                // A null node is kept as null inside a non-null
                                                // edge, so callers see a present edge with no
                                                // segment data.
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
                                         * Segment node adapter. It reads only "destination"; any
                                         * other segment key has no branch and is not assigned.
                                         */
                                        private object Node_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2> {
                                            private val RESPONSE_NAMES = listOf<String>(
                                                "destination"
                                            )

                                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2 {
                                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination? = null

                                                while (true) {
                                                  when (reader.selectName(RESPONSE_NAMES)) {
                                                    // Inside Node_2 the name Destination resolves to the
                                                    // adapter nested below, not to the itinerary-level
                                                    // Destination. The two map to different model
                                                    // classes.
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
                                             * A segment destination has the same city/name shape
                                             * as the itinerary destination but its own model type,
                                             * so it needs its own adapter chain.
                                             */
                                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination> {
                                                private val RESPONSE_NAMES = listOf<String>(
                                                    "city"
                                                )

                                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination {
                                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City? = null

                                                    while (true) {
                                                      when (reader.selectName(RESPONSE_NAMES)) {
                                                        // Same pattern as the itinerary-level city: a
                                                        // missing or null city gives a null, and no error is
                                                        // raised.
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
                                                      // Written with the nullable wrapper, so a null city
                                                      // becomes JSON null under the "city" key.
                                                      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                                    }

                                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City> {
                                                    private val RESPONSE_NAMES = listOf<String>(
                                                        "name"
                                                    )

                                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City {
                                                        var name: String? = null

                                                        while (true) {
                                                          when (reader.selectName(RESPONSE_NAMES)) {
                                                            // The segment destination city name, read the same
                                                            // way as the origin and destination names: missing
                                                            // or null both become null.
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
                        }
                    }
                }
            }
        }
    }
}
