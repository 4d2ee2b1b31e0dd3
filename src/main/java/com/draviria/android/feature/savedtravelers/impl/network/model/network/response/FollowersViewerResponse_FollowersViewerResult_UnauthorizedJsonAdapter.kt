/*
 * Reads and writes the Unauthorized result object, whose only recognised key is `"reason"`. Every
 * other key is skipped. Because `reason` is nullable, neither a missing nor a null reason is an
 * error: both yield an Unauthorized with a null reason. The enum value itself is converted by the
 * adapter Moshi returns for UnauthorizedReason.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class FollowersViewerResponse_FollowersViewerResult_UnauthorizedJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowersViewerResponse.FollowersViewerResult.Unauthorized>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason")

    /**
     * Looked up once at construction and reused for every read and write of `reason`.
     */
    private val nullableUnauthorizedReasonAdapter: JsonAdapter<FollowersViewerResponse.FollowersViewerResult.Unauthorized.UnauthorizedReason> =
        moshi.adapter(
            FollowersViewerResponse.FollowersViewerResult.Unauthorized.UnauthorizedReason::class.java,
            emptySet(),
            "reason",
        )

    override fun fromJson(reader: JsonReader): FollowersViewerResponse.FollowersViewerResult.Unauthorized {
        reader.beginObject()
        var reason: FollowersViewerResponse.FollowersViewerResult.Unauthorized.UnauthorizedReason? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The `"__typename"` key that the polymorphic adapter used to pick this
                    // subtype is still in the object and is discarded here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If `"reason"` appears more than once, each occurrence overwrites the last,
                    // so the final one wins.
                    reason = nullableUnauthorizedReasonAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // Example: `{"__typename":"Unauthorized"}` produces Unauthorized with `reason` null, since
        // the loop never reaches branch 0.
        return FollowersViewerResponse.FollowersViewerResult.Unauthorized(
            reason = reason,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FollowersViewerResponse.FollowersViewerResult.Unauthorized?,
    ) {
        // A null value is refused; a null reason inside a non-null value is still written.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        _jsonWrite(writer, value)
    }

    private fun _jsonWrite(
        writer: JsonWriter,
        value: FollowersViewerResponse.FollowersViewerResult.Unauthorized,
    ) {
        // property: reason
        writer.beginObject()
        // The name is written even when `reason` is null. Whether a null then appears in the
        // output depends on the enum adapter and the writer's null settings.
        writer.name("reason")
        val value_reasonOption_ = value.reason
        nullableUnauthorizedReasonAdapter.toJson(writer, value_reasonOption_)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FollowersViewerResponse.FollowersViewerResult.Unauthorized)"
}
