/*
 * Converts FlightResponse to and from JSON with Moshi. fromJson walks the object once and turns
 * each key into an index through the options table. It hands each value to one of the delegate
 * adapters built in the constructor and keeps the results in locals. It then checks the one
 * required property, id, and builds the data class. toJson writes the fields back in one fixed key
 * order. Delegates are shared by type, so one nullable String adapter serves four keys and one
 * nullable Int adapter serves three.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up delegate adapters, once, at construction. Each parse or
 * write after that reuses them.
 */
class FlightResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlightResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson rely on it. Reordering or inserting a name without renumbering the branches
     * sends values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("airline",
            "arrival", "bags_recheck_required", "carrier_segment_code", "combination_id", "departure",
            "fare_category", "id", "hiding_reason", "return", "is_self_transfer", "operating_airline",
            "reservation_number", "sector", "vehicle")

    private val nullableAirlineResponseAdapter: JsonAdapter<AirlineResponse?> =
            moshi.adapter(AirlineResponse::class.java, emptySet(), "airline")

    private val nullableTransportAdapter: JsonAdapter<FlightResponse.Transport?> =
            moshi.adapter(FlightResponse.Transport::class.java, emptySet(), "arrival")

    /**
     * javaObjectType asks for boxed Boolean, so a JSON null can come back as null rather than
     * failing as a primitive. The Int adapter below does the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bagsRecheckRequired")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "carrierSegmentCode")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "combinationId")

    /**
     * Typed non-null for id, yet fromJson can still return null on a JSON null. Branch 7 checks
     * for this.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableVehicleResponseAdapter: JsonAdapter<VehicleResponse?> =
            moshi.adapter(VehicleResponse::class.java, emptySet(), "vehicle")

    /**
     * Duplicate keys are not rejected: a later value overwrites an earlier one. For example,
     * {"sector":1,"sector":2} yields sector 2.
     */
    override fun fromJson(reader: JsonReader): FlightResponse? {
        var airline: AirlineResponse? = null
        var arrival: FlightResponse.Transport? = null
        var bagsRecheckRequired: Boolean? = null
        var carrierSegmentCode: String? = null
        var combinationId: Int? = null
        var departure: FlightResponse.Transport? = null
        var fareCategory: String? = null
        var id: String? = null
        var hidingReason: String? = null
        var isReturn: Int? = null
        var isSelfTransfer: Boolean? = null
        var operatingAirline: AirlineResponse? = null
        var reservationNumber: String? = null
        var sector: Int? = null
        var vehicle: VehicleResponse? = null
        // Collects every required-property error message so they can all be thrown together in one
        // JsonDataException.
        var missingProperty: Set<String?> = emptySet()
        // Records that id was present but null. This stops the later missing-id check from adding
        // a second message for the same key.
        var idUnexpected = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    airline = nullableAirlineResponseAdapter.fromJson(reader)
                }
                1 -> {
                    arrival = nullableTransportAdapter.fromJson(reader)
                }
                2 -> {
                    bagsRecheckRequired = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    carrierSegmentCode = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    combinationId = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    departure = nullableTransportAdapter.fromJson(reader)
                }
                6 -> {
                    fareCategory = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // For {"id":null}, this adds only the unexpected-null message, whose text
                        // names the property and the reader's JSON path. Parsing still reads to
                        // the end of the object before throwing.
                        missingProperty = missingProperty.plus(Util.unexpectedNull("id", "id", reader).message)
                        idUnexpected = true
                    } else {
                        id = value
                    }
                }
                8 -> {
                    hidingReason = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    isReturn = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    isSelfTransfer = nullableBooleanAdapter.fromJson(reader)
                }
                11 -> {
                    operatingAirline = nullableAirlineResponseAdapter.fromJson(reader)
                }
                12 -> {
                    reservationNumber = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    sector = nullableIntAdapter.fromJson(reader)
                }
                14 -> {
                    vehicle = nullableVehicleResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key: the name and then its whole value, nested objects included,
                    // are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must run before the checks so the reader is past the closing brace. The error messages
        // then carry the path of the finished object.
        reader.endObject()
        // For {}, id stays null with no flag set, so this records a missing-property error
        // instead.
        if (!idUnexpected && id == null) {
            missingProperty = missingProperty.plus(Util.missingProperty("id", "id", reader).message)
        }
        // Joins all collected messages with newlines and throws. No partial FlightResponse is
        // built.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Reached only when missingProperty is empty, which means id was assigned a non-null
        // value. That is why id!! cannot fail here.
        return FlightResponse(
                airline = airline,
                arrival = arrival,
                bagsRecheckRequired = bagsRecheckRequired,
                carrierSegmentCode = carrierSegmentCode,
                combinationId = combinationId,
                departure = departure,
                fareCategory = fareCategory,
                id = id!!,
                hidingReason = hidingReason,
                isReturn = isReturn,
                isSelfTransfer = isSelfTransfer,
                operatingAirline = operatingAirline,
                reservationNumber = reservationNumber,
                sector = sector,
                vehicle = vehicle
        )
    }

    /**
     * Writes all fifteen keys in the order of options. Whether null properties show up as null or
     * are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FlightResponse?) {
        // This adapter rejects a null root object itself. Callers that may pass null need the
        // nullSafe() wrapper, as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airline")
        nullableAirlineResponseAdapter.toJson(writer, value.airline)
        writer.name("arrival")
        nullableTransportAdapter.toJson(writer, value.arrival)
        writer.name("bags_recheck_required")
        nullableBooleanAdapter.toJson(writer, value.bagsRecheckRequired)
        writer.name("carrier_segment_code")
        nullableStringAdapter.toJson(writer, value.carrierSegmentCode)
        writer.name("combination_id")
        nullableIntAdapter.toJson(writer, value.combinationId)
        writer.name("departure")
        nullableTransportAdapter.toJson(writer, value.departure)
        writer.name("fare_category")
        nullableStringAdapter.toJson(writer, value.fareCategory)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("hiding_reason")
        nullableStringAdapter.toJson(writer, value.hidingReason)
        writer.name("return")
        nullableIntAdapter.toJson(writer, value.isReturn)
        writer.name("is_self_transfer")
        nullableBooleanAdapter.toJson(writer, value.isSelfTransfer)
        writer.name("operating_airline")
        nullableAirlineResponseAdapter.toJson(writer, value.operatingAirline)
        writer.name("reservation_number")
        nullableStringAdapter.toJson(writer, value.reservationNumber)
        writer.name("sector")
        nullableIntAdapter.toJson(writer, value.sector)
        writer.name("vehicle")
        nullableVehicleResponseAdapter.toJson(writer, value.vehicle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlightResponse)"
}
