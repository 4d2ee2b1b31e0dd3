/*
 * Converts TravelTipChangedParameters to and from JSON by hand, in the pattern of Moshi's
 * generated adapters. fromJson reads the object once, matching each key to an index in options and
 * handing its value to one shared nullable String adapter. toJson writes the same four keys back
 * in a fixed order.
 */
package com.draviria.android.search.travelform.network.response.traveltip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [TravelTipChangedParameters] Moshi adapter that allows for proper parsing of server response values.
 */
class TravelTipChangedParametersJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTipChangedParameters>() {
    /**
     * Each name's position here is the index that selectName returns, so reordering this list
     * without changing the when branches in fromJson would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateFrom", "dateTo", "flyFrom", "radiusCenter")

    /**
     * One adapter serves all four fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateFrom")

    override fun toString(): String = "GeneratedJsonAdapter(${"TravelTipChangedParameters"})"

    override fun fromJson(reader: JsonReader): TravelTipChangedParameters {
        reader.beginObject()
        // A key that is absent leaves its field null, so an empty object yields four null fields
        // rather than an error.
        var dateFrom: String? = null
        var dateTo: String? = null
        var flyFrom: String? = null
        var radiusCenter: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> dateFrom = nullableStringAdapter.fromJson(reader)
                1 -> dateTo = nullableStringAdapter.fromJson(reader)
                2 -> flyFrom = nullableStringAdapter.fromJson(reader)
                3 -> radiusCenter = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TravelTipChangedParameters(
            dateFrom = dateFrom,
            dateTo = dateTo,
            flyFrom = flyFrom,
            radiusCenter = radiusCenter
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTipChangedParameters?) {
        // Only a non-null value can be written, and each null field still goes through the String
        // adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateFrom")
        nullableStringAdapter.toJson(writer, value.dateFrom)
        writer.name("dateTo")
        nullableStringAdapter.toJson(writer, value.dateTo)
        writer.name("flyFrom")
        nullableStringAdapter.toJson(writer, value.flyFrom)
        writer.name("radiusCenter")
        nullableStringAdapter.toJson(writer, value.radiusCenter)
        writer.endObject()
    }
}
