package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import java.time.OffsetDateTime

/**
 * Each nested object maps one level of the FareLockQuery response to and from JSON, with field
 * names matching the query exactly.
 */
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
                        // The position in this list is the number selectName returns, so the list
                        // order must match the "when" branches; for example, index 9 is "validTo"
                        // and index 11 is "itinerary".
                        private val RESPONSE_NAMES = listOf("id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price", "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary")

                        object ItineraryNomadItinerary {
                            // Index 0 is "__typename" and index 4 is "returnDate"; reordering this
                            // list changes which branch each field goes to.
                            private val RESPONSE_NAMES = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "sectors")

                            // Destination.City and Origin.City are separate generated types with
                            // the same shape, so each needs its own adapter even though the code
                            // is identical.
                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination> {
                                private val RESPONSE_NAMES = listOf("city")

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination {
                                    // Stays null when "city" is absent from the JSON, and that
                                    // null goes straight into Destination without an error.
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City? = null

                                    // Reads fields until selectName no longer matches a name in
                                    // RESPONSE_NAMES. If a key appears twice, the later value
                                    // overwrites the earlier one.
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // obj() opens and closes the nested JSON object around
                                            // City.fromJson, and nullable() accepts a JSON null,
                                            // which gives a null city.
                                            0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination(city = city)
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination) {
                                    // Writes only the field name and value; the enclosing object's
                                    // braces come from the obj() wrapper of the caller.
                                    writer.name("city")
                                    City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                                }

                                // Runs inside an object that obj() has already opened, so it must
                                // not consume the braces itself.
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City> {
                                    private val RESPONSE_NAMES = listOf("name")

                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Destination.City {
                                        var name: String? = null

                                        // A missing "name" key leaves name null, which looks the
                                        // same as an explicit JSON null.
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

                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin> {
                                private val RESPONSE_NAMES = listOf("city")

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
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
                                 * Has the same layout as Destination.City, so a change to one
                                 * normally needs the same change in the other.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.Origin.City> {
                                    private val RESPONSE_NAMES = listOf("name")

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

                            // Only "local" is read here; any other key in this object is not
                            // mapped to a field.
                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate> {
                                private val RESPONSE_NAMES = listOf("local")

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate {
                                    // Null when "local" is missing or explicitly null, so a null
                                    // local does not tell the two cases apart.
                                    var local: OffsetDateTime? = null

                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // The value must be a date-time string with an offset
                                            // that OffsetDateTime can parse; a malformed string
                                            // makes the adapter throw instead of returning null.
                                            0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }

                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate(local = local)
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary.ReturnDate) {
                                    // nullable() writes a JSON null for a null local, so the
                                    // "local" key is always written.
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
