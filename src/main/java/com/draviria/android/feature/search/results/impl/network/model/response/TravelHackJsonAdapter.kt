/*
 * Converts JSON objects to TravelHack values and back with Moshi, handling three nullable Boolean
 * flags. All three keys share one nullable Boolean adapter. A missing key or an explicit null
 * leaves its flag null, and unknown keys are skipped. toJson writes every key in a fixed order,
 * including nulls, and rejects a null TravelHack outright.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TravelHackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TravelHack>() {
    /**
     * Indexes from selectName follow this order: 0 for isTrueHiddenCity, 1 for
     * isVirtualInterlining and 2 for isThrowawayTicket.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isTrueHiddenCity",
        "isVirtualInterlining", "isThrowawayTicket")

    /**
     * Requested with the boxed Boolean class so a JSON null decodes to null instead of failing.
     * "isTrueHiddenCity" is only the field label given to Moshi, and the same adapter also reads
     * and writes the other two flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "isTrueHiddenCity")

    override fun fromJson(reader: JsonReader): TravelHack {
        var _errorMessages: Set<String?> = setOf()
        var _isTrueHiddenCity: Boolean? = null
        var _isVirtualInterlining: Boolean? = null
        var _isThrowawayTicket: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _isTrueHiddenCity = nullableBooleanAdapter.fromJson(reader)
                1 -> _isVirtualInterlining = nullableBooleanAdapter.fromJson(reader)
                2 -> _isThrowawayTicket = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Consumes the unknown name and its whole value, nested structures included,
                    // before the loop asks for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString("\n"))
        }
        return TravelHack(
            isTrueHiddenCity = _isTrueHiddenCity,
            isVirtualInterlining = _isVirtualInterlining,
            isThrowawayTicket = _isThrowawayTicket
        )
    }

    override fun toJson(writer: JsonWriter, value_: TravelHack?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isTrueHiddenCity")
        nullableBooleanAdapter.toJson(writer, value_.isTrueHiddenCity)
        writer.name("isVirtualInterlining")
        nullableBooleanAdapter.toJson(writer, value_.isVirtualInterlining)
        writer.name("isThrowawayTicket")
        nullableBooleanAdapter.toJson(writer, value_.isThrowawayTicket)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TravelHack").append(')')
    }
}
