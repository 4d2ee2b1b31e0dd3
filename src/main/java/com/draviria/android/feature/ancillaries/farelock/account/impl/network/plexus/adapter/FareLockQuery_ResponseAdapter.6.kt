package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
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
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * These adapters convert the FareLockQuery response between JSON and FareLockQuery.Data. Each
 * nested object mirrors one nested type of Data and carries the same name.
 */
object FareLockQuery_ResponseAdapter {
    object Data : Adapter<FareLockQuery.Data> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "viewer",
        )

        object UserViewer {
            private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "fareLocks",
            )

            // The names list pageInfo beside edges, and each edge wraps a single node, as listed
            // in Edge below.
            private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
                private val RESPONSE_NAMES: List<String> = listOf(
                    "pageInfo",
                    "edges",
                )

                private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
                    private val RESPONSE_NAMES: List<String> = listOf(
                        "node",
                    )

                    private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
                        // The twelve names map to indexes 0 to 11 in this order, with itinerary as
                        // index 11. Any reader that matches on these indexes depends on this exact
                        // order.
                        private val RESPONSE_NAMES: List<String> = listOf(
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
                            "itinerary",
                        )

                        private object Price : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price> {
                            // The order of these names fixes the indexes matched in fromJson: 0 is
                            // amount and 1 is currency. Reordering the list without the when
                            // branches would store values in the wrong fields.
                            private val RESPONSE_NAMES: List<String> = listOf(
                                "amount",
                                "currency",
                            )

                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price {
                                var amount: BigDecimal? = null
                                var currency: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency? = null
                                loop@ while (true) {
                                    // selectName gives the position of the next key within
                                    // RESPONSE_NAMES. Any other result ends the loop, and fields
                                    // whose keys never came stay null.
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // BigDecimal holds the decimal amount without binary
                                        // rounding, so a value like 0.1 stays exactly 0.1 and is
                                        // not turned into a nearby double.
                                        0 -> amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                                        // obj() reads the nested JSON object holding Currency's
                                        // fields, and nullable() turns a JSON null into a null
                                        // currency instead of failing.
                                        1 -> currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price(
                                    amount = amount,
                                    currency = currency
                                )
                            }

                            // Every field is written, in this order, even when null. nullable()
                            // emits an explicit JSON null instead of leaving the key out, so a
                            // written Price always has both keys.
                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price) {
                                writer.name("amount")
                                BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)

                                writer.name("currency")
                                Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                            }

                            private object Currency : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "code",
                                    "id",
                                )

                                /**
                                 * As in Price, every key here may be missing except id. Absent
                                 * keys leave code null without error.
                                 */
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency {
                                    var code: String? = null
                                    var id: String? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                            // The id is read with the non-null StringAdapter,
                                            // unlike code above, so a JSON null is not accepted
                                            // for it.
                                            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                                            else -> break@loop
                                        }
                                    }
                                    // The id is required. If no "id" key was read before the loop
                                    // stopped, id!! throws a NullPointerException and the whole
                                    // response fails to parse. The nullable code has no such rule
                                    // and simply stays null.
                                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency(
                                        code = code,
                                        id = id!!
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.Currency) {
                                    writer.name("code")
                                    // The null that NullableStringAdapter writes for an absent
                                    // code is read back as null by fromJson, so a write followed
                                    // by a read keeps the same value.
                                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                                    writer.name("id")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                                }
                            }
                        }

                        // This is a plain object, not an Adapter, because its fromJson needs the
                        // extra typename argument that the Adapter interface has no place for.
                        object OtherItinerary {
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
                                // This starts from the type name passed in. If the object still
                                // carries a "__typename" key, index 0 replaces it with that value.
                                var __typename = typename
                                var origin: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin? = null
                                var destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination? = null
                                var departureDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate? = null
                                var returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate? = null
                                loop@ while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                        1 -> origin = Origin.obj().nullable().fromJson(reader, customScalarAdapters)
                                        2 -> destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                                        3 -> departureDate = DepartureDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        4 -> returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                                        else -> break@loop
                                    }
                                }
                                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary(
                                    __typename = __typename,
                                    origin = origin,
                                    destination = destination,
                                    departureDate = departureDate,
                                    returnDate = returnDate
                                )
                            }

                            /**
                             * __typename is always written as a non-null string. The four nested
                             * fields that follow become JSON null when absent, so the written
                             * object always has all five keys.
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

                            private object Origin : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "city",
                                )

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin {
                                    var city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // obj().nullable() lets "city" be a JSON null and
                                            // still yield an Origin, with its city left null.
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
                                 * City is declared again under Destination with the same shape
                                 * because each maps to its own generated type, Origin.City and
                                 * Destination.City. The nesting keeps the two same-named adapters
                                 * apart.
                                 */
                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf(
                                        "name",
                                    )

                                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Origin.City {
                                        var name: String? = null
                                        loop@ while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // A JSON null or an absent "name" both give a City
                                                // whose name is null, so callers cannot tell the two
                                                // apart.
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

                            private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "city",
                                )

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

                                private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.Destination.City> {
                                    private val RESPONSE_NAMES: List<String> = listOf(
                                        "name",
                                    )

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

                            private object DepartureDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "local",
                                )

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.DepartureDate {
                                    var local: OffsetDateTime? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // OffsetDateTime keeps the offset given in the string
                                            // rather than converting it to another zone. A missing
                                            // or null "local" leaves the date null.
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

                            private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate> {
                                private val RESPONSE_NAMES: List<String> = listOf(
                                    "local",
                                )

                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary.ReturnDate {
                                    var local: OffsetDateTime? = null
                                    loop@ while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // This reads the same way as DepartureDate, so a null
                                            // or absent "local" gives a ReturnDate whose local is
                                            // null.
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
                    }
                }
            }
        }
    }
}
