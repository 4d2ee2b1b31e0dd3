/*
 * Converts Alternatives.ResolvedDetail to and from a JSON object with two optional keys, abid and
 * type. Both are read through nullable adapters, so an absent key or a JSON null leaves that
 * property null without an error. toJson always writes both keys.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MamboBookingDetailResponse_Alternatives_ResolvedDetailJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MamboBookingDetailResponse.Alternatives.ResolvedDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("abid", "type")

    /**
     * The boxed Integer type lets this adapter yield null for abid, unlike the primitive int
     * adapters in the other files.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "abid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): MamboBookingDetailResponse.Alternatives.ResolvedDetail {
        var errors = emptySet<String>()
        reader.beginObject()
        var abid: Int? = null
        var type: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and names other than abid and type are
            // skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    abid = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Absent keys are passed as null explicitly, so neither property takes a constructor
            // default here.
            MamboBookingDetailResponse.Alternatives.ResolvedDetail(
                    abid = abid,
                    type = type
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: MamboBookingDetailResponse.Alternatives.ResolvedDetail?
    ) {
        // A null value is rejected at once; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("abid")
        nullableIntAdapter.toJson(writer, value.abid)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("MamboBookingDetailResponse.Alternatives." +
                "ResolvedDetail").append(')')
    }
}
