/*
 * Converts UserInfoResponse.PreferredRegion to and from a JSON object with one key, "name". The
 * model marks name with StringEnum, but this adapter reads and writes it as an ordinary nullable
 * String, so any text value is accepted.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponse_PreferredRegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferredRegion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse.PreferredRegion").append(')')
    }

    override fun fromJson(reader: JsonReader): PreferredRegion {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves name null. A second "name" key overwrites the first.
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferredRegion(
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferredRegion?) {
        // Only the value itself may not be null. A PreferredRegion with a null name is still
        // written with its "name" key.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
