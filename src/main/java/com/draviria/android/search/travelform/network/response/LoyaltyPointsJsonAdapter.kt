/*
 * Reads and writes LoyaltyPoints as a JSON object keyed "tier1", "tier2" and "tier3". One nullable
 * Int delegate serves all three keys, so a missing key and an explicit null both end as null and
 * neither throws. Unrecognised keys are skipped, and if a key repeats, the last value read wins.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoyaltyPointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyPoints>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tier1", "tier2", "tier3")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tier1")

    /**
     * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "LoyaltyPoints" + 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoyaltyPoints")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyPoints {
        var tier1: Int? = null
        var tier2: Int? = null
        var tier3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so "tier2" gives 1 and any
            // unlisted key gives -1.
            when (reader.selectName(options)) {
                0 -> tier1 = nullableIntAdapter.fromJson(reader)
                1 -> tier2 = nullableIntAdapter.fromJson(reader)
                2 -> tier3 = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyPoints(tier1, tier2, tier3)
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyPoints?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tier1")
        // Null tiers are written as JSON null or dropped, depending on the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value.tier1)
        writer.name("tier2")
        nullableIntAdapter.toJson(writer, value.tier2)
        writer.name("tier3")
        nullableIntAdapter.toJson(writer, value.tier3)
        writer.endObject()
    }
}
