/*
 * Maps JSON objects to Stopover values and back using Moshi, reading "nightsCount", "duration" and
 * "isStationChange". Every field is nullable and optional: an absent key and an explicit JSON null
 * both leave the property null, and any other key is skipped. The two Int properties share one
 * nullable Int adapter. toJson writes all three keys every time, emitting null for unset values.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StopoverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stopover>() {
    /**
     * The order sets the indexes selectName returns: 0 for nightsCount, 1 for duration and 2 for
     * isStationChange.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nightsCount", "duration",
        "isStationChange")

    /**
     * Uses the boxed Integer class so the adapter can yield null; this one instance also decodes
     * and encodes duration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "nightsCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isStationChange")

    override fun fromJson(reader: JsonReader): Stopover {
        var _errorMessages: Set<String?> = setOf()
        var _nightsCount: Int? = null
        var _duration: Int? = null
        var _isStationChange: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _nightsCount = nullableIntAdapter.fromJson(reader)
                1 -> _duration = nullableIntAdapter.fromJson(reader)
                2 -> _isStationChange = nullableBooleanAdapter.fromJson(reader)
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
        return Stopover(
            nightsCount = _nightsCount,
            duration = _duration,
            isStationChange = _isStationChange
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stopover?) {
        // The adapter rejects a null Stopover itself, so nullable values must go through a
        // nullSafe wrapper.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nightsCount")
        nullableIntAdapter.toJson(writer, value_.nightsCount)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("isStationChange")
        nullableBooleanAdapter.toJson(writer, value_.isStationChange)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Stopover").append(')')
    }
}
