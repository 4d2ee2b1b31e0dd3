/*
 * Converts FareTypesStep.Output to and from a JSON object with the keys "checkFlights" and
 * "passengers" through Moshi. The constructor looks up a delegate adapter for each property once,
 * and both directions then hand each value to its delegate. fromJson matches keys by index against
 * the options table, collects the values, and builds Output only after the object closes. Both
 * properties are required and non-null when reading. toJson always writes them in the same fixed
 * order.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FareTypesStep_OutputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FareTypesStep.Output>() {

    /**
     * The index order here must match the branches in fromJson, where 0 is checkFlights and 1 is
     * passengers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkFlights", "passengers")

    private val checkFlightsResponseAdapter: JsonAdapter<CheckFlightsResponse> =
        moshi.adapter<CheckFlightsResponse>(
            CheckFlightsResponse::class.java,
            emptySet(),
            "checkFlights"
        )

    /**
     * A parameterized type is passed so that Moshi resolves an adapter for List<Passenger> and not
     * for a raw List.
     */
    private val listOfPassengerAdapter: JsonAdapter<List<Passenger>> =
        moshi.adapter<List<Passenger>>(
            Types.newParameterizedType(
                List::class.java,
                Passenger::class.java
            ),
            emptySet(),
            "passengers"
        )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FareTypesStep.Output").append(')')
    }

    override fun fromJson(reader: JsonReader): FareTypesStep.Output {
        var checkFlights: CheckFlightsResponse? = null
        var passengers: List<Passenger>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name that is not
            // listed.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull instead of being treated
                // as an absent key.
                0 -> checkFlights = checkFlightsResponseAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "checkFlights",
                    "checkFlights",
                    reader
                )
                // If a key appears twice, the later value overwrites the earlier one.
                1 -> passengers = listOfPassengerAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "passengers",
                    "passengers",
                    reader
                )
                // unknown property name
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and throws missingProperty; for
        // example, {"checkFlights":{...}} alone fails on passengers.
        return FareTypesStep.Output(
            checkFlights = checkFlights ?: throw Util.missingProperty(
                "checkFlights",
                "checkFlights",
                reader
            ),
            passengers = passengers ?: throw Util.missingProperty(
                "passengers",
                "passengers",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: FareTypesStep.Output?) {
        // A null top-level value is rejected here; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkFlights")
        checkFlightsResponseAdapter
            .toJson(writer, value.checkFlights)
        writer.name("passengers")
        listOfPassengerAdapter
            .toJson(writer, value.passengers)
        writer.endObject()
    }
}
