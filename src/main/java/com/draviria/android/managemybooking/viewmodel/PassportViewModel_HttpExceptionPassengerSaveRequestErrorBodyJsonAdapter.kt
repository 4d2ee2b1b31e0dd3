/*
 * Moshi adapter that reads and writes the save-request error body as a JSON object with a single
 * "detail" string. Reading walks the object's names, keeps "detail" and skips every other key. The
 * result is built from the default constructor, and the parsed value is applied afterwards.
 */
package com.draviria.android.managemybooking.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PassportViewModel_HttpExceptionPassengerSaveRequestErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PassportViewModel.HttpExceptionPassengerSaveRequestErrorBody>() {

    /**
     * Index 0 in these options is "detail", which is the branch that selectName returns in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "detail")

    override fun toString(): String {
        return buildString(82) { append("GeneratedJsonAdapter(").append("PassportViewModel.HttpExceptionPassengerSaveRequestErrorBody").append(')') }
    }

    override fun fromJson(reader: JsonReader): PassportViewModel.HttpExceptionPassengerSaveRequestErrorBody {
        var detail: String? = null
        var detail_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so unknown keys and their values
            // are skipped instead of failing the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    detail_set = true
                }
            }
        }
        reader.endObject()
        return PassportViewModel.HttpExceptionPassengerSaveRequestErrorBody().apply {
            // The default is replaced only when the key appeared, even if its value was an
            // explicit null; an absent key keeps the constructor's value.
            this.detail = if (detail_set) detail else this.detail
        }
    }

    override fun toJson(writer: JsonWriter, value: PassportViewModel.HttpExceptionPassengerSaveRequestErrorBody?) {
        // This adapter does not accept null; a null value must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
