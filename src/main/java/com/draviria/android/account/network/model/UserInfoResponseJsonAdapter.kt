/*
 * Converts UserInfoResponse to and from a JSON object whose only known key is "viewer". The value
 * of that key goes to a Viewer adapter, which the given Moshi instance supplies when this adapter
 * is built. Reading tolerates extra keys, and writing always emits the viewer key.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.Viewer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {
    /**
     * selectName returns index 0 here for "viewer", and the when branches below depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("viewer")

    private val nullableViewerAdapter: JsonAdapter<Viewer?> = moshi.adapter<Viewer?>(
            Viewer::class.java, emptySet(),
      "viewer")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfoResponse {
        var viewer: Viewer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves viewer null. If the key repeats, the last value wins.
                0 -> viewer = nullableViewerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfoResponse(
            viewer = viewer
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoResponse?) {
        // A null response is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewer")
        nullableViewerAdapter.toJson(writer, value.viewer)
        writer.endObject()
    }
}
