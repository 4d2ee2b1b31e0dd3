/*
 * Moshi adapter that turns a TravelStatus into a JSON object with the keys "type", "dates" and
 * "tts", and reads one back. Each field goes through its own adapter, which is fetched from the
 * given Moshi instance once, when this adapter is built. Reading collects the fields in local
 * variables and builds the object after the closing brace. Writing always emits all three keys in
 * that fixed order.
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TravelStatus>() {
    /**
     * The order of these names sets the indexes that selectName returns, which must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "type",
            "dates",
            "tts"
        )

    private val statusTypeAdapter: JsonAdapter<TravelStatus.StatusType> = moshi.adapter(TravelStatus.StatusType::class.java, emptySet(), "type")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> = moshi.adapter(DateRange::class.java, emptySet(), "dates")

    /**
     * The Pair's type arguments use the boxed Integer class, since a generic parameterized type
     * cannot hold a primitive int.
     */
    private val nullablePairOfIntIntAdapter: JsonAdapter<Pair<Int, Int>?> = moshi.adapter(Types.newParameterizedType(Pair::class.java, Int::class.javaObjectType, Int::class.javaObjectType), emptySet(), "tts")

    /**
     * The capacity of 34 is the exact length of "GeneratedJsonAdapter(TravelStatus)", which is 21
     * + 12 + 1 characters.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TravelStatus").append(')')
    }

    @Suppress("ComplexMethod")
    public override fun fromJson(reader: JsonReader): TravelStatus {
        var _reader = reader
        var type: TravelStatus.StatusType? = null
        var dates: DateRange? = null
        var tts: Pair<Int, Int>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null for "type" throws at once. If the key appears more than
                // once, the last value wins.
                0 -> type = statusTypeAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type", _reader)
                // A null value and a missing key both leave dates and tts null, so the two cases
                // cannot be told apart after reading.
                1 -> dates = nullableDateRangeAdapter.fromJson(_reader)
                2 -> tts = nullablePairOfIntIntAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If the object ended without any "type" key, this throws instead of building a
        // TravelStatus.
        return TravelStatus(
            type = type ?: throw Util.missingProperty("type", "type", _reader),
            dates = dates,
            tts = tts
        )
    }

    public override fun toJson(writer: JsonWriter, value: TravelStatus?) {
        // Null is refused here, so a caller that needs to write nulls must use the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        statusTypeAdapter.toJson(writer, value.type)
        // Null dates and tts values are still handed to their adapters rather than skipped.
        writer.name("dates")
        nullableDateRangeAdapter.toJson(writer, value.dates)
        writer.name("tts")
        nullablePairOfIntIntAdapter.toJson(writer, value.tts)
        writer.endObject()
    }
}
