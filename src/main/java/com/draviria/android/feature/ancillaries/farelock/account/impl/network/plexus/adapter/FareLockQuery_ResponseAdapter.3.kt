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

/**
 * These adapters nest the same way as the `FareLockQuery.Data` classes they read and write. Each
 * level handles exactly one JSON object.
 */
public object FareLockQuery_ResponseAdapter {
  public object Data : Adapter<FareLockQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    public object UserViewer {
      // `"__typename"` is listed first, so a match on the type name always comes back as index 0.
      public val RESPONSE_NAMES: List<String> = listOf("__typename", "fareLocks")

      private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
        public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

        private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
          public val RESPONSE_NAMES: List<String> = listOf("node")

          private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
            public val RESPONSE_NAMES: List<String> = listOf("id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price", "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary")

            public object ItineraryNomadItinerary {
              // This list also begins with `"__typename"`, followed by the same four leading
              // fields as the one-way itinerary; only the last name, `"sectors"`, differs.
              public val RESPONSE_NAMES: List<String> = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

              private object Sector : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector> {
                public val RESPONSE_NAMES: List<String> = listOf("segments")

                // Reads only the `segments` key. If that key is absent, the `Sector` is still
                // built, with `segments` set to null.
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector {
                  var _segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // `obj()` wraps `Segments` so that it handles the nested JSON object.
                      // `nullable()` lets a JSON null through as a null `segments` value.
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
                  // The key is written even when `segments` is null, which matches the shape
                  // `fromJson` accepts.
                  writer.name("segments")
                  Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                }

                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments> {
                  public val RESPONSE_NAMES: List<String> = listOf("edges")

                  override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                  ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments {
                    var _edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2?>? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        // There are two nullable layers: the edges list itself may be null, and so
                        // may each entry. For example, `[null, {...}]` gives a two-item list whose
                        // first item is null.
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
                    // `edges` is always written, as null when the list is null, so a read followed
                    // by a write keeps the same keys.
                    writer.name("edges")
                    Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                  }

                  private object Edge_2 :
                      Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2> {
                    public val RESPONSE_NAMES: List<String> = listOf("node")

                    override fun fromJson(
                      reader: JsonReader,
                      customScalarAdapters: CustomScalarAdapters,
                    ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2 {
                      var _node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2? = null
                      while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                          // A null `node` entry inside an edge is kept as null; it is not dropped
                          // from the result.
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
                      // Mirrors `fromJson`: `node` is the only key written, so any other field the
                      // JSON had is not reproduced.
                      writer.name("node")
                      Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                    }

                    private object Node_2 :
                        Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2> {
                      public val RESPONSE_NAMES: List<String> = listOf("destination")

                      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2 {
                        var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination? = null
                        while (true) {
                          when (reader.selectName(RESPONSE_NAMES)) {
                            // `destination` may be null, and in that case no `City` lookup happens
                            // below it.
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

                      private object Destination :
                          Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination> {
                        /**
                         * Only `city` is read at this depth, so a destination reached through a
                         * segment carries nothing else.
                         */
                        public val RESPONSE_NAMES: List<String> = listOf("city")

                        override fun fromJson(
                          reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters,
                        ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination {
                          var _city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City? = null
                          while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                              // `city` passes through the same object-then-nullable wrapping, so
                              // either an absent key or a JSON null ends as null.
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

                        private object City :
                            Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City> {
                          public val RESPONSE_NAMES: List<String> = listOf("name")

                          override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters,
                          ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Sector.Segments.Edge_2.Node_2.Destination.City {
                            var _name: String? = null
                            // Same loop shape as the outer adapters: only `name` is read, and if
                            // it is absent the `City` has a null name.
                            while (true) {
                              when (reader.selectName(RESPONSE_NAMES)) {
                                // `NullableStringAdapter` keeps a JSON null name as null instead
                                // of throwing.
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
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }

            public object ItineraryOneWayItinerary {
              /**
               * The order of this list matters: `fromJson` turns the index from `selectName` into
               * a field by its position here, so `"origin"` must stay at 1 and `"outbound"` at 5.
               */
              public val RESPONSE_NAMES: List<String> = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "outbound")

              /**
               * This is not an `Adapter`: it takes a `typename` argument, so the caller must read
               * the type name before handing over the reader.
               */
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary {
                // Starts with the typename already read by the caller; a "__typename" field in the object replaces it.
                var __typename: String? = typename
                var _origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Origin? = null
                var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Destination? = null
                var _departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate? = null
                var _returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate? = null
                var _outbound: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.Outbound? = null
                // The loop ends once `selectName` matches none of the names. A field missing from
                // the JSON keeps its null starting value instead of failing.
                while (true) {
                  // Each branch number is the position of a name in `RESPONSE_NAMES`. Reordering
                  // that list without renumbering these branches would store values in the wrong
                  // fields.
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _outbound = Outbound.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // The `!!` cannot throw here. `__typename` starts from the non-null `typename`
                // argument, and `StringAdapter` only ever returns a `String`, so it stays non-null
                // whatever the JSON holds.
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
               * Writes every field, nulls included, in the same order as `RESPONSE_NAMES`. A null
               * origin therefore comes out as `"origin": null` rather than as a missing key.
               */
              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary,
              ) {
                // `__typename` goes out first and through the non-null `StringAdapter`, since the
                // value class always holds one.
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

              private object DepartureDate :
                  Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate> {
                public val RESPONSE_NAMES: List<String> = listOf("local")

                /**
                 * Reads only `local`; if the JSON lacks it, a `DepartureDate` with a null `local`
                 * is returned rather than an error.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.DepartureDate {
                  var _local: OffsetDateTime? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // The `local` value is read as an `OffsetDateTime`, so the text must carry
                      // an offset, and a string without one fails to parse. A JSON null gives a
                      // null `local`.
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
                  // Writes the value back through the same adapter, so a parsed `local` comes out
                  // again as an ISO-8601 offset date-time string.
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
