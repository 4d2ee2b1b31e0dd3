/*
 * Converts TravelTipDiff to and from JSON by hand, with one delegate adapter per field resolved
 * from the given Moshi instance. fromJson matches keys against options by index, skips unknown
 * keys and builds the diff from whatever was found, so missing fields stay null. toJson writes
 * price and then duration.
 */
package com.draviria.android.search.travelform.network.response.traveltip

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [TravelTipDiff] Moshi adapter that allows for proper parsing of server response values.
 */
class TravelTipDiffJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTipDiff>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "duration")

    /**
     * javaObjectType asks for the boxed Float type, whose adapter accepts JSON null; the primitive
     * float adapter would fail on null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

    /**
     * How a duration is read depends entirely on the adapter this Moshi instance supplies for that
     * type.
     */
    private val nullableDurationAdapter: JsonAdapter<FlightResponseSegment.Duration?> = moshi.adapter(FlightResponseSegment.Duration::class.java, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(${"TravelTipDiff"})"

    override fun fromJson(reader: JsonReader): TravelTipDiff {
        reader.beginObject()
        var price: Float? = null
        var duration: FlightResponseSegment.Duration? = null
        while (reader.hasNext()) {
            // The indexes follow the order in options: 0 is price and 1 is duration.
            when (reader.selectName(options)) {
                0 -> price = nullableFloatAdapter.fromJson(reader)
                1 -> duration = nullableDurationAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TravelTipDiff(
            price = price,
            duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTipDiff?) {
        // Only a non-null diff can be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.name("duration")
        nullableDurationAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
