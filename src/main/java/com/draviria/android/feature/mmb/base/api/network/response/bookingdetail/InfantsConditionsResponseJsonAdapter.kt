/*
 * Reads and writes InfantsConditionsResponse as a JSON object with two optional keys: hand_weight
 * through a nullable Int adapter and trolley through a nullable Boolean adapter. fromJson records
 * matches by options index and ignores any other key. toJson writes both keys in the same order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfantsConditionsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InfantsConditionsResponse>() {
    /**
     * Index 0 is hand_weight and 1 is trolley, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hand_weight", "trolley")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "handWeight")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trolley")

    /**
     * Both properties are optional, so a missing key or JSON null yields null and does not throw;
     * {"trolley": true} gives handWeight = null and trolley = true.
     */
    override fun fromJson(reader: JsonReader): InfantsConditionsResponse {
        var handWeight: Int? = null
        var trolley: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    handWeight = nullableIntAdapter.fromJson(reader)
                1 ->
                    trolley = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InfantsConditionsResponse(
            handWeight = handWeight,
            trolley = trolley
        )
    }

    /**
     * A null value throws rather than being written as JSON null; both keys are then always named,
     * even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value: InfantsConditionsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hand_weight")
        nullableIntAdapter.toJson(writer, value.handWeight)
        writer.name("trolley")
        nullableBooleanAdapter.toJson(writer, value.trolley)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InfantsConditionsResponse)"
}
