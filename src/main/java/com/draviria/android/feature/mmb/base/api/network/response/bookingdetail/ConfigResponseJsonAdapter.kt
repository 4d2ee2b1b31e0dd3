/*
 * Converts ConfigResponse to and from a JSON object with three optional keys. The nested
 * allowed_to_change object goes through an AllowSegment adapter, and both flags go through one
 * shared nullable Boolean adapter, all obtained from the Moshi instance. fromJson keeps each value
 * in a local that starts as null, matches keys against a fixed options table by index, and builds
 * the result once the object closes. toJson writes all three keys in the same fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is allowed_to_change, 1 is the
     * itinerary flag and 2 is the segments flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowed_to_change",
            "allowed_to_change_itinerary", "allowed_to_change_segments")

    private val nullableAllowSegmentAdapter: JsonAdapter<ConfigResponse.AllowSegment?> =
            moshi.adapter(ConfigResponse.AllowSegment::class.java, emptySet(), "allowedToChange")

    /**
     * One adapter serves both flags; the field name passed in belongs to the first flag, though
     * the adapter is reused for allowed_to_change_segments.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
                    "allowedToChangeItinerary")

    /**
     * A key absent from the input leaves its property null, and an explicit JSON null also yields
     * null. If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): ConfigResponse {
        var allowedToChange: ConfigResponse.AllowSegment? = null
        var allowedToChangeItinerary: Boolean? = null
        var allowedToChangeSegments: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    allowedToChange = nullableAllowSegmentAdapter.fromJson(reader)
                1 ->
                    allowedToChangeItinerary = nullableBooleanAdapter.fromJson(reader)
                2 ->
                    allowedToChangeSegments = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigResponse(
            allowedToChange = allowedToChange,
            allowedToChangeItinerary = allowedToChangeItinerary,
            allowedToChangeSegments = allowedToChangeSegments
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null; with the writer's serializeNulls off,
        // Moshi drops the name of a null value instead.
        writer.name("allowed_to_change")
        nullableAllowSegmentAdapter.toJson(writer, value.allowedToChange)
        writer.name("allowed_to_change_itinerary")
        nullableBooleanAdapter.toJson(writer, value.allowedToChangeItinerary)
        writer.name("allowed_to_change_segments")
        nullableBooleanAdapter.toJson(writer, value.allowedToChangeSegments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigResponse)"
}
