/*
 * Decodes and encodes the sealed viewer result by delegating to a Moshi polymorphic adapter keyed
 * on `"__typename"`. That adapter reads the label, picks `Unauthorized` or `User`, and passes the
 * same object to the adapter Moshi provides for that subtype. When writing, it adds the label for
 * the value's subtype.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class FollowersViewerResponse_FollowersViewerResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowersViewerResponse.FollowersViewerResult>() {
    /**
     * `withDefaultValue(null)` makes an unrecognised label decode to null instead of throwing. The
     * cast is needed because the factory's `create` returns an adapter with no element type.
     */
    private val runtimeAdapter: JsonAdapter<FollowersViewerResponse.FollowersViewerResult> =
        PolymorphicJsonAdapterFactory.of(
            FollowersViewerResponse.FollowersViewerResult::class.java,
            "__typename",
        )
            .withSubtype(FollowersViewerResponse.FollowersViewerResult.Unauthorized::class.java, "Unauthorized")
            .withSubtype(FollowersViewerResponse.FollowersViewerResult.User::class.java, "User")
            .withDefaultValue(null).create(FollowersViewerResponse.FollowersViewerResult::class.java, setOf(), moshi) as JsonAdapter<FollowersViewerResponse.FollowersViewerResult>

    override fun fromJson(reader: JsonReader): FollowersViewerResponse.FollowersViewerResult? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: FollowersViewerResponse.FollowersViewerResult?) {
        // Both directions go straight to the runtime adapter; this class adds no behaviour of its
        // own.
        return runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(FollowersViewerResponse.FollowersViewerResult)"
}
