/*
 * Converts AttributionProperties to and from a JSON object with the keys affilid, utm_source,
 * utm_medium, utm_content and utm_campaign. Reading matches each key against a prepared options
 * table and passes each value to one shared nullable String adapter. Writing emits all five keys
 * in a fixed order. Absent keys leave their field null.
 */
package com.draviria.android.feature.tracking.event.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributionPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributionProperties>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 is affilid through 4 for
     * utm_campaign, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "affilid",
            "utm_source",
            "utm_medium",
            "utm_content",
            "utm_campaign"
        )

    /**
     * One adapter serves all five fields, since each field is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "affilid")

    override fun fromJson(reader: JsonReader): AttributionProperties {
        val errors = emptySet<String>()
        var affilid: String? = null
        var utm_source: String? = null
        var utm_medium: String? = null
        var utm_content: String? = null
        var utm_campaign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 ->
                    affilid = nullableStringAdapter.fromJson(reader)

                1 ->
                    utm_source = nullableStringAdapter.fromJson(reader)

                2 ->
                    utm_medium = nullableStringAdapter.fromJson(reader)

                3 ->
                    utm_content = nullableStringAdapter.fromJson(reader)

                4 ->
                    utm_campaign = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for a name not in options; the name and its whole
                    // value, nested object or array included, are skipped so unknown keys do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AttributionProperties(
            affilid = affilid,
            utm_source = utm_source,
            utm_medium = utm_medium,
            utm_content = utm_content,
            utm_campaign = utm_campaign
        )
    }

    override fun toJson(writer: JsonWriter, value: AttributionProperties?) {
        // A null value is rejected here, so writing a nullable AttributionProperties needs this
        // adapter wrapped with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("affilid")
        nullableStringAdapter.toJson(writer, value.affilid)

        writer.name("utm_source")
        nullableStringAdapter.toJson(writer, value.utm_source)

        writer.name("utm_medium")
        nullableStringAdapter.toJson(writer, value.utm_medium)

        writer.name("utm_content")
        nullableStringAdapter.toJson(writer, value.utm_content)

        writer.name("utm_campaign")
        nullableStringAdapter.toJson(writer, value.utm_campaign)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("AttributionProperties").append(')')
        }
}
