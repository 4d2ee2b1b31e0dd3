/*
 * Converts SetCardDefaultContainer to and from a JSON object with one key, defaultCardId, read and
 * written through a nullable String adapter. An absent key leaves the id null, and any other keys
 * are skipped.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SetCardDefaultResponse_SetCardDefaultContainerJsonAdapter(moshi: Moshi) :
        JsonAdapter<SetCardDefaultResponse.SetCardDefaultContainer>() {
    public override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("SetCardDefaultResponse.SetCardDefaultContainer")
                    .append(')')
        }

    /**
     * Index 0 here matches the single when branch below, where defaultCardId is read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultCardId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "defaultCardId")

    public override fun fromJson(reader: JsonReader):
            SetCardDefaultResponse.SetCardDefaultContainer = reader.run {
        var defaultCardId: String? = null
        beginObject()
        while (hasNext()) {
            // For {"defaultCardId":"c","x":true} the first key gives 0 and sets "c", and the
            // second gives -1 and is skipped.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    defaultCardId = nullableStringAdapter.fromJson(this)
                }
            }
        }
        endObject()
        // An empty object {} still builds a container, with defaultCardId null.
        SetCardDefaultResponse.SetCardDefaultContainer(defaultCardId = defaultCardId)
    }

    public override fun toJson(writer: JsonWriter,
            value_: SetCardDefaultResponse.SetCardDefaultContainer?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // defaultCardId is always written, even when its value is null.
        writer.beginObject()
        writer.name("defaultCardId")
        nullableStringAdapter.toJson(writer, value_.defaultCardId)
        writer.endObject()
    }
}
