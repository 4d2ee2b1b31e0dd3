/*
 * Reads the response's top-level JSON object into a UserCardsResponse and writes it back, handing
 * the nested "viewer" value to the Viewer adapter that Moshi resolves when this adapter is built.
 * Only the "viewer" key is read, so a response without it produces a UserCardsResponse whose
 * viewer is null.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.Viewer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserCardsResponse>() {
    /**
     * selectName returns 0 for "viewer" from this table and -1 for any other name, which is then
     * skipped with its value.
     */
    private val options = JsonReader.Options.of("viewer")
    private val nullableViewerAdapter = moshi.adapter<Viewer>(Viewer::class.java, emptySet(),
        "viewer")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserCardsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCardsResponse {
        var viewer: Viewer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "viewer" appears twice, the later value replaces the earlier one.
                0 -> viewer = nullableViewerAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return UserCardsResponse(viewer)
    }

    override fun toJson(writer: JsonWriter, value: UserCardsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewer")
        nullableViewerAdapter.toJson(writer, value.viewer)
        writer.endObject()
    }
}
