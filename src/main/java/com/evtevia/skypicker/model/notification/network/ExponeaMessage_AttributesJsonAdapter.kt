/*
 * Moshi adapter for ExponeaMessage.Attributes. fromJson reads the three known keys into locals and
 * calls the primary constructor directly, because no parameter has a default and so no mask is
 * needed. toJson writes the same three keys back in a fixed order.
 */
package com.evtevia.skypicker.model.notification.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExponeaMessage_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ExponeaMessage.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action_id", "campaign_id",
        "campaign_name")

    /**
     * javaObjectType requests the boxed Long adapter, so a JSON null maps to a null action_id
     * instead of failing as a primitive would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "action_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "campaign_id")

    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(")
        .append("ExponeaMessage.Attributes")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ExponeaMessage.Attributes {
        var actionId: Long? = null
        var campaignId: String? = null
        var campaignName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 is action_id, 1 is campaign_id and 2 is campaign_name; a
            // key absent from the JSON leaves its local null.
            when (reader.selectName(options)) {
                0 -> actionId = nullableLongAdapter.fromJson(reader)
                1 -> campaignId = nullableStringAdapter.fromJson(reader)
                2 -> campaignName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExponeaMessage.Attributes(
            action_id = actionId,
            campaign_id = campaignId,
            campaign_name = campaignName
        )
    }

    override fun toJson(writer: JsonWriter, value: ExponeaMessage.Attributes?) {
        // Only a null Attributes object is rejected here; null fields are handed on to the
        // sub-adapters.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_id")
        nullableLongAdapter.toJson(writer, value.action_id)
        writer.name("campaign_id")
        nullableStringAdapter.toJson(writer, value.campaign_id)
        writer.name("campaign_name")
        nullableStringAdapter.toJson(writer, value.campaign_name)
        writer.endObject()
    }
}
