/*
 * Converts PaxataResponse to and from a JSON object whose only known key is href, which is read
 * and written through Moshi's String adapter. Unknown keys are skipped on read, and toJson writes
 * href even when it is null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * [JsonAdapter] for [PaxataResponse].
 */
@Suppress("DEPRECATION")
public class PaxataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaxataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "href")

    public override fun toString(): String = "GeneratedJsonAdapter(" + "PaxataResponse" + ")"

    public override fun fromJson(reader: JsonReader): PaxataResponse {
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is href, the only option; if the key is missing, href keeps its null
                // start value.
                0 -> href = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaxataResponse(
                href = href
        )
    }

    /**
     * A null response throws here instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: PaxataResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
