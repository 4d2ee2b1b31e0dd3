/*
 * Reads and writes an UpdateLocaleResponse as a JSON object with a single "updateLocale" key. The
 * value of that key goes to the Moshi adapter for UpdateLocaleResponse.UpdateLocaleContainer,
 * which is looked up once at construction. Reading walks the object once and skips every other
 * key. Writing emits the key and then passes the value, null included, to that adapter.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(kotlin.ExperimentalStdlibApi::class)
class UpdateLocaleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateLocaleResponse>() {
    /**
     * selectName returns 0 for "updateLocale" and -1 for any other name, which is how the when
     * branches in fromJson choose.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateLocale")

    private val nullableUpdateLocaleContainerAdapter:
            JsonAdapter<UpdateLocaleResponse.UpdateLocaleContainer?> =
        moshi.adapter(UpdateLocaleResponse.UpdateLocaleContainer::class.java, emptySet(),
            "updateLocale")

    /**
     * The 42 is only a starting capacity, equal to the text length: 21 characters of prefix, 20 of
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateLocaleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateLocaleResponse {
        var updateLocale: UpdateLocaleResponse.UpdateLocaleContainer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a missing key leaves the
                // property null.
                0 -> updateLocale = nullableUpdateLocaleContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateLocaleResponse(
            updateLocale = updateLocale
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateLocaleResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateLocale")
        nullableUpdateLocaleContainerAdapter.toJson(writer, value.updateLocale)
        writer.endObject()
    }
}
