package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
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
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import java.time.OffsetDateTime

/**
 * Each nested object mirrors one level of the FareLockQuery response, so these adapters must move
 * in step with the query's selection set.
 */
internal object FareLockQuery_ResponseAdapter {

  object Data : Adapter<FareLockQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("viewer")

    object UserViewer {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "fareLocks")

      private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
        private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

        private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
          private val RESPONSE_NAMES: List<String> = listOf("node")

          private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
            // The position of each name is the index that selectName returns, so this list must
            // stay aligned with the branch numbers in the matching fromJson.
            private val RESPONSE_NAMES: List<String> = listOf("id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price", "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary")

            private object Itinerary : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary> {
              override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
              ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary {
                // Picks the concrete itinerary adapter by __typename; unknown types fall back to OtherItinerary
                val typename = reader.readTypename()
                // __typename has already been consumed here, so each branch gets it as a parameter
                // instead of reading it again. Any typename not listed, including one the schema
                // adds later, goes to OtherItinerary, so parsing does not fail on new itinerary
                // kinds.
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

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary,
              ) {
                // Serialization picks the writer by Kotlin type rather than by the stored
                // __typename. A new itinerary subtype needs a branch both here and in fromJson
                // above.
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

            // This has no Adapter supertype because fromJson needs the extra typename argument. It
            // only reads and writes the fields; the enclosing obj() wrapper handles the object's
            // braces.
            object ItineraryMulticityItinerary {
              /**
               * Index 0 is __typename, 1 is origin and so on up to 5 for sectors. Reordering this
               * list without renumbering the when branches would put values into the wrong fields.
               */
              private val RESPONSE_NAMES: List<String> = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

              fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary {
                // This starts from the typename the dispatcher already read, so it is non-null
                // even if the field is never selected again below.
                var __typename: String? = typename
                var origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin? = null
                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination? = null
                var departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate? = null
                var returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate? = null
                var sectors: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Sector?>? = null
                // Fields may arrive in any order. The loop ends on the first selectName result
                // outside 0..5, and fields never seen stay null.
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The wrappers apply from the inside out: each sector may be null, and the
                    // list itself may be null. For example, the JSON [null, {...}] gives a
                    // two-element list whose first entry is null, while a JSON null gives a null
                    // list.
                    5 -> sectors = Sector.obj().nullable().list().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                // The !! only guards __typename. Every other field is nullable and is passed
                // through as read.
                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary(__typename!!,
                    origin, destination, departureDate, returnDate, sectors)
              }

              /**
               * Every field is written, including null ones, which the nullable() wrappers emit as
               * JSON null. The output therefore always has all six keys in RESPONSE_NAMES order.
               */
              fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary,
              ) {
                // __typename is written first so that a reader using readTypename can dispatch on
                // it again when this output is parsed back.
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
                Sector.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.sectors)
              }

              private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin> {
                private val RESPONSE_NAMES: List<String> = listOf("city")

                /**
                 * Origin and Destination each get their own City adapter because the two generated
                 * City classes are distinct types, even though their shape is the same.
                 */
                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City> {
                  private val RESPONSE_NAMES: List<String> = listOf("name")

                  override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                  ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City {
                    var name: String? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        // A null or absent name both give City(null), so the two cases cannot be
                        // told apart after parsing.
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

                override fun fromJson(
                  reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters
                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin {
                  var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Origin.City? =
                      null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // An explicit null for city and a missing city key both leave city as null.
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
                  City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                }
              }

              private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination> {
                private val RESPONSE_NAMES: List<String> = listOf("city")

                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City> {
                  private val RESPONSE_NAMES: List<String> = listOf("name")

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

                override fun fromJson(
                  reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters
                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination {
                  var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.Destination.City? =
                      null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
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
               * DepartureDate and ReturnDate share the same shape, a single nullable local
               * timestamp, but they map to separate generated types.
               */
              private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate> {
                private val RESPONSE_NAMES: List<String> = listOf("local")

                override fun fromJson(
                  reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters
                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.DepartureDate {
                  var local: OffsetDateTime? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // JavaOffsetDateTimeAdapter is used directly rather than looked up in
                      // customScalarAdapters, so the adapters registered at runtime do not affect
                      // this field. The value keeps the offset given in the response, and a string
                      // without an offset fails to parse.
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
                  JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                }
              }

              private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate> {
                private val RESPONSE_NAMES: List<String> = listOf("local")

                override fun fromJson(
                  reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters
                ): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary.ReturnDate {
                  var local: OffsetDateTime? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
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
          }
        }
      }
    }
  }
}
