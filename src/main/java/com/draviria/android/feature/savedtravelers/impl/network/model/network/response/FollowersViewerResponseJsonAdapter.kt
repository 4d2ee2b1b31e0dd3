/*
 * Reads and writes FollowersViewerResponse, handing the nested `viewer` value to whatever adapter
 * Moshi supplies for the sealed result type. Reading collects every problem into a set of messages
 * and throws them together only after the object is closed. A null `viewer` and a missing `viewer`
 * each get their own message. Writing refuses a null response and emits the `viewer` key on every
 * call.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class FollowersViewerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowersViewerResponse>() {
    /**
     * `selectName` returns 0 for `"viewer"` and -1 for any other key; the loop skips the other key
     * along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("viewer")

    private val followersViewerResultAdapter: JsonAdapter<FollowersViewerResponse.FollowersViewerResult> =
        moshi.adapter(FollowersViewerResponse.FollowersViewerResult::class.java, emptySet(), "viewer")

    override fun fromJson(reader: JsonReader): FollowersViewerResponse {
        var errors = emptySet<String?>()
        var viewer: FollowersViewerResponse.FollowersViewerResult? = null
        // Set when "viewer" is present but null, so it is not also reported as missing
        var viewerWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The result can be null, for example when the `"__typename"` label is not one
                    // of the two registered subtypes.
                    val value = followersViewerResultAdapter.fromJson(reader)
                    if (value != null) {
                        viewer = value
                    } else {
                        errors = errors + Util.unexpectedNull("viewer", "viewer", reader).message
                        viewerWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: `{}` leaves `viewer` null with the flag false, so only the missing-property
        // message is added. `{"viewer":null}` sets the flag, so only the unexpected-null message
        // is added.
        if (viewer == null && !viewerWasNull) {
            errors = errors + Util.missingProperty("viewer", "viewer", reader).message
        }

        // All messages are joined by newlines into one exception, so this method returns only when
        // `viewer` decoded to a non-null value.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The `!!` cannot throw here, because every path that leaves `viewer` null adds at least
        // one message above.
        return FollowersViewerResponse(
            viewer = viewer!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowersViewerResponse?) {
        // A null response is refused rather than written as JSON null; wrapping this adapter with
        // `nullSafe()` allows null.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        _jsonWrite(writer, value)
    }

    private fun _jsonWrite(writer: JsonWriter, value: FollowersViewerResponse) {
        writer.beginObject()
        writer.name("viewer")
        followersViewerResultAdapter.toJson(writer, value.viewer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FollowersViewerResponse)"
}
