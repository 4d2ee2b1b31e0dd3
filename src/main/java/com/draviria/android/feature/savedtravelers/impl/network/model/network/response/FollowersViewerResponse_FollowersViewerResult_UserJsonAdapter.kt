/*
 * Reads and writes the User result object, whose only recognised key is `"followers"`. Every other
 * key is skipped. A missing or null `followers` is not an error and yields a User with null
 * followers. The followers body itself is converted by the adapter Moshi supplies for
 * FollowersResponse, which this class looks up once and reuses.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class FollowersViewerResponse_FollowersViewerResult_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowersViewerResponse.FollowersViewerResult.User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("followers")

    private val nullableFollowersResponseAdapter: JsonAdapter<FollowersResponse> =
        moshi.adapter(FollowersResponse::class.java, emptySet(), "followers")

    override fun fromJson(reader: JsonReader): FollowersViewerResponse.FollowersViewerResult.User {
        reader.beginObject()
        var followers: FollowersResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // This branch also discards the `"__typename"` key, which remains in the
                    // object after the polymorphic adapter reads it to choose this subtype.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated `"followers"` key overwrites the earlier value, so the last
                    // occurrence is kept.
                    followers = nullableFollowersResponseAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // Example: `{"__typename":"User","followers":null}` returns User with `followers` null,
        // the same as leaving the key out.
        return FollowersViewerResponse.FollowersViewerResult.User(
            followers = followers,
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowersViewerResponse.FollowersViewerResult.User?) {
        // Only the User itself must be non-null; a null `followers` is handed to the nested
        // adapter.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        _jsonWrite(writer, value)
    }

    private fun _jsonWrite(writer: JsonWriter, value: FollowersViewerResponse.FollowersViewerResult.User) {
        // property: followers
        writer.beginObject()
        // The key is written unconditionally; what follows it for a null `followers` is up to the
        // nested adapter and the writer's null settings.
        writer.name("followers")
        val value_followersOption_ = value.followers
        nullableFollowersResponseAdapter.toJson(writer, value_followersOption_)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FollowersViewerResponse.FollowersViewerResult.User)"
}
