package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import java.time.OffsetDateTime

/**
 * Converts FareLockQuery responses between JSON and the generated model classes. Each nested
 * object mirrors one level of the model, from Data down to the leaf fields.
 */
object FareLockQuery_ResponseAdapter {

  object Data : Adapter<FareLockQuery.Data> {
    private val RESPONSE_NAMES = listOf("viewer")

    /**
     * Holds the response keys for the viewer object. Field order in RESPONSE_NAMES fixes which
     * when-branch each key reaches.
     */
    object UserViewer {
      private val RESPONSE_NAMES = listOf("__typename", "fareLocks")

      private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
        private val RESPONSE_NAMES = listOf("pageInfo", "edges")

        private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
          private val RESPONSE_NAMES = listOf("node")

          private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
            // Positions here must stay aligned with the when-branches of this Node's reader;
            // "itinerary" is index 11.
            private val RESPONSE_NAMES = listOf("id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price", "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary")

            // Field order in RESPONSE_NAMES matches ItineraryReturnItinerary's, so both itinerary
            // shapes map keys to the same indices.
            object ItineraryOneWayItinerary {
              private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "outbound")

              private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate> {
                private val RESPONSE_NAMES = listOf("local")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate {
                  var _local: OffsetDateTime? = null

                  // Reads keys in whatever order the JSON gives them. The loop stops when
                  // selectName returns an index outside this list. A key that never appears leaves
                  // its field null, and a repeated key keeps its last value.
                  loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // Parsed as an ISO-8601 date-time with an offset, so the offset from the
                      // JSON is kept on the OffsetDateTime.
                      0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                      else -> break@loop
                    }
                  }

                  return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate(
                    local = _local
                  )
                }

                // Always writes "local", even when the value is null, so a round trip through
                // fromJson yields the same object.
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary.ReturnDate) {
                  writer.name("local")
                  JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                }
              }
            }

            object ItineraryReturnItinerary {
              private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "outbound")

              /**
               * Not an Adapter itself: it needs the typename as an extra argument, so it is called
               * directly rather than through obj().
               */
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary {
                // Starts from the typename handed in by the caller; a "__typename" key inside the
                // object, if present, overwrites it.
                var __typename: String? = typename
                var _origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin? = null
                var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination? = null
                var _departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate? = null
                var _returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate? = null
                var _outbound: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound? = null

                loop@ while (true) {
                  // Each branch number is the key's index in RESPONSE_NAMES. For example, "origin"
                  // is at index 1, so it lands in branch 1. Reordering the list without
                  // renumbering the branches would put values into the wrong fields.
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a Kotlin null. obj() reads the nested
                    // object's braces around Origin's own field loop.
                    1 -> _origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _outbound = Outbound.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                  }
                }

                // The !! cannot fail here: __typename starts from the non-null typename argument
                // and is only ever replaced by StringAdapter's non-null result.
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
               * Writes only the field names and values. The enclosing braces come from whoever
               * wraps this call. Every field is written in this fixed order, with null fields
               * emitted as JSON null rather than omitted.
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

              private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin> {
                private val RESPONSE_NAMES = listOf("city")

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
                 * Private to Origin. Destination has its own City adapter because the two City
                 * types are distinct generated classes.
                 */
                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City> {
                  private val RESPONSE_NAMES = listOf("name")

                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Origin.City {
                    var name: kotlin.String? = null

                    loop@ while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        // NullableStringAdapter accepts JSON null, so a city with a null or absent
                        // name still parses.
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

              private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination> {
                private val RESPONSE_NAMES = listOf("city")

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

                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Destination.City> {
                  private val RESPONSE_NAMES = listOf("name")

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

              private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.DepartureDate> {
                private val RESPONSE_NAMES = listOf("local")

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

            }

          }
        }
      }
    }
  }
}
