/*
 * Converts TravelTip to and from JSON by hand. It delegates the type, changed parameters and diff
 * to adapters from the given Moshi instance, with type the only required field. fromJson reads
 * keys in any order, skips unknown ones and checks for type only after the whole object is read.
 * toJson writes all three keys in a fixed order and requires a non-null tip.
 */
package com.draviria.android.search.travelform.network.response.traveltip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [TravelTip] Moshi adapter that allows for proper parsing of server response values.
 */
class TravelTipJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "changedParameters", "diff")

    /**
     * The type adapter is not declared nullable because TravelTip.type is required; the null check
     * after reading enforces this.
     */
    private val travelTipTypeAdapter: JsonAdapter<TravelTipType> = moshi.adapter(TravelTipType::class.java, emptySet(), "type")

    private val nullableTravelTipChangedParametersAdapter: JsonAdapter<TravelTipChangedParameters?> = moshi.adapter(TravelTipChangedParameters::class.java, emptySet(), "changedParameters")

    private val nullableTravelTipDiffAdapter: JsonAdapter<TravelTipDiff?> = moshi.adapter(TravelTipDiff::class.java, emptySet(), "diff")

    override fun toString(): String = "GeneratedJsonAdapter(${"TravelTip"})"

    override fun fromJson(reader: JsonReader): TravelTip {
        reader.beginObject()
        var type: TravelTipType? = null
        var changedParameters: TravelTipChangedParameters? = null
        var diff: TravelTipDiff? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = travelTipTypeAdapter.fromJson(reader)
                    // A type key that is present but holds null fails here, e.g. {"type":null}
                    // throws an unexpected-null error.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> changedParameters = nullableTravelTipChangedParametersAdapter.fromJson(reader)
                2 -> diff = nullableTravelTipDiffAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A type key that is absent fails here, after the object is closed, e.g. {"diff":null}
        // throws a missing-property error while changedParameters and diff may stay null.
        return TravelTip(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            changedParameters = changedParameters,
            diff = diff
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelTip?) {
        // Only a non-null tip can be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        travelTipTypeAdapter.toJson(writer, value.type)
        writer.name("changedParameters")
        nullableTravelTipChangedParametersAdapter.toJson(writer, value.changedParameters)
        writer.name("diff")
        nullableTravelTipDiffAdapter.toJson(writer, value.diff)
        writer.endObject()
    }
}
