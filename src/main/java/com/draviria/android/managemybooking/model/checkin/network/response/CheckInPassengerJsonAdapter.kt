/*
 * Converts CheckInPassenger to and from JSON by dispatching each of four keys through a
 * precompiled options table to a type-specific adapter obtained from Moshi. Reading keeps nullable
 * locals and builds the passenger only after the object closes. The id, status and boarding passes
 * must be present and non-null, while airport_fee may be absent or null. Writing emits the keys in
 * a fixed order using the same adapters.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckInPassengerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInPassenger>() {
    /**
     * The positions in this list map to branches 0 through 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passenger_id", "status", "airport_fee", "boarding_passes")

    /**
     * Int::class.javaPrimitiveType resolves to the primitive int class, so Moshi supplies its
     * adapter for plain int values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "passengerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val nullableAirportFeeAdapter: JsonAdapter<CheckInPassenger.AirportFee?> =
        moshi.adapter(CheckInPassenger.AirportFee::class.java, emptySet(), "airportFee")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi can look up an adapter
     * for List of CheckInBoardingPass elements.
     */
    private val listOfCheckInBoardingPassAdapter: JsonAdapter<List<CheckInBoardingPass>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CheckInBoardingPass::class.java),
            emptySet(), "boardingPasses")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CheckInPassenger").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInPassenger {
        var passengerId: Int? = null
        var status: String? = null
        var airportFee: CheckInPassenger.AirportFee? = null
        var boardingPasses: List<CheckInBoardingPass>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                        0 -> passengerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengerId", "passenger_id", reader)
                        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                        // Unlike the other fields, airport_fee has no null check, so a JSON null
                        // and an absent key both leave airportFee null.
                        2 -> airportFee = nullableAirportFeeAdapter.fromJson(reader)

                        // An empty array is accepted and gives an empty list. Only a null or a
                        // missing key fails.
                        3 -> boardingPasses = listOfCheckInBoardingPassAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardingPasses", "boarding_passes", reader)
                        -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                    }
                }
                reader.endObject()
                // Required fields are checked here, after endObject, so a missing key is reported
                // only once the whole object has been consumed.
                return CheckInPassenger(
            passengerId = passengerId ?: throw Util.missingProperty("passengerId", "passenger_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            airportFee = airportFee,
            boardingPasses = boardingPasses ?: throw Util.missingProperty("boardingPasses", "boarding_passes", reader)
                )
            }

    override fun toJson(writer: JsonWriter, value: CheckInPassenger?) {
                if (value == null) {
                    throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("passenger_id")
                intAdapter.toJson(writer, value.passengerId)
                writer.name("status")
                stringAdapter.toJson(writer, value.status)
                writer.name("airport_fee")
                nullableAirportFeeAdapter.toJson(writer, value.airportFee)
                writer.name("boarding_passes")
                listOfCheckInBoardingPassAdapter.toJson(writer, value.boardingPasses)
                writer.endObject()
            }
        }
