/*
 * Converts Alternatives.EmergencyDetail to and from a JSON object whose only known key, scenario,
 * must be present and non-null. fromJson gathers null and missing-key messages and throws them as
 * one JsonDataException, and otherwise builds the object; toJson writes the single key.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MamboBookingDetailResponse_Alternatives_EmergencyDetailJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MamboBookingDetailResponse.Alternatives.EmergencyDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scenario")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "scenario")

    override fun fromJson(reader: JsonReader): MamboBookingDetailResponse.Alternatives.EmergencyDetail {
        var errors = emptySet<String?>()
        reader.beginObject()
        var scenario: String? = null
        var scenarioSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The String adapter can yield null for a JSON null, and that case is recorded
                    // as an error instead of being stored.
                    val scenarioValue = stringAdapter.fromJson(reader)
                    if (scenarioValue == null) {
                        errors = errors + Util.unexpectedNull("scenario", "scenario", reader).message
                    } else {
                        scenario = scenarioValue
                    }
                    // The key is marked as seen even on null, so the missing-property check below
                    // does not add a second message for it.
                    scenarioSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves scenario null and the flag false, so a missing-property message is
        // added; {"scenario": null} sets the flag and gets only the null message.
        if (scenario == null && !scenarioSet) {
            errors = errors + Util.missingProperty("scenario", "scenario", reader).message
        }
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // The checks above ensure scenario is non-null whenever no error was recorded, and the
            // !! relies on that.
            MamboBookingDetailResponse.Alternatives.EmergencyDetail(
                    scenario = scenario!!
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: MamboBookingDetailResponse.Alternatives.EmergencyDetail?
    ) {
        // Null input is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.endObject()
    }

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("MamboBookingDetailResponse.Alternatives." +
                "EmergencyDetail").append(')')
    }
}
