/*
 * Reads and writes an emergency entry as a JSON object whose only known key is scenario, using the
 * String adapter taken from Moshi. Because scenario must be present and non-null, it calls the
 * constructor directly, with no mask. Any other key is skipped.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class
ScheduleChangeResponse_ScheduleChangeDetail_EmergencyDetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scenario")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "scenario")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail"})"

    override
    fun fromJson(reader: JsonReader): ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail {
     var scenario: String? = null
        reader.beginObject()
     while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // If scenario appears more than once, the last value wins; a JSON null throws here
            // instead of at the end.
            0 ->
                scenario = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("scenario", "scenario", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
     }
     reader.endObject()
     // A missing key reaches this point with scenario still null and fails with a missing-property
     // error that names scenario.
     return ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail(
        scenario ?: throw Util.missingProperty("scenario", "scenario", reader)
    )
    }

    override
    fun toJson(writer: JsonWriter, value: ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail?):
            Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.endObject()
    }
}
