/*
 * Maps JSON objects to TopFiveResultsBaggageEligibility and back, where both fields are optional
 * and nullable. fromJson records which keys were actually read in a bit mask. It then either
 * passes every parsed value or substitutes the constructor defaults for keys that never appeared.
 * toJson always writes both keys.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopFiveResultsBaggageEligibilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopFiveResultsBaggageEligibility>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promptUserToSearchWithBags",
        "numberOfCabinBags")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "promptUserToSearchWithBags")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "numberOfCabinBags")

    override fun fromJson(reader: JsonReader): TopFiveResultsBaggageEligibility {
        var _errorMessages: Set<String?> = setOf()
        var _promptUserToSearchWithBags: Boolean? = null
        var _numberOfCabinBags: Int? = null
        // Starts with all bits set; reading key 0 clears bit 0x1 and reading key 1 clears bit 0x2,
        // so a bit that is still set means that key was absent.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { _promptUserToSearchWithBags = nullableBooleanAdapter.fromJson(reader); _mask0 = _mask0 and (0x1).inv() }
                1 -> { _numberOfCabinBags = nullableIntAdapter.fromJson(reader); _mask0 = _mask0 and (0x2).inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString("\n"))
        }
        // Equals 0b11.inv() only when both bits were cleared, meaning both keys appeared. For
        // example, with only promptUserToSearchWithBags in the JSON the mask is 0x1.inv(), bit 0x2
        // is still set, and numberOfCabinBags is passed as null, which matches its declared
        // default.
        return if (_mask0 == 0b11.inv()) {
            TopFiveResultsBaggageEligibility(
                promptUserToSearchWithBags = _promptUserToSearchWithBags,
                numberOfCabinBags = _numberOfCabinBags
            )
        } else {
            // Fields still flagged in the mask fall back to their defaults
            TopFiveResultsBaggageEligibility(
                if ((_mask0 and 0x1) != 0) null else _promptUserToSearchWithBags,
                if ((_mask0 and 0x2) != 0) null else _numberOfCabinBags
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopFiveResultsBaggageEligibility?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promptUserToSearchWithBags")
        nullableBooleanAdapter.toJson(writer, value_.promptUserToSearchWithBags)
        writer.name("numberOfCabinBags")
        nullableIntAdapter.toJson(writer, value_.numberOfCabinBags)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("TopFiveResultsBaggageEligibility").append(')')
    }
}
