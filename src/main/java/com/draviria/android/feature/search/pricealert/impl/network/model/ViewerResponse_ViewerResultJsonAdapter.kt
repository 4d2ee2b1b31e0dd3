/*
 * Turns JSON into the User or Unauthorized subclass of ViewerResult, and back, by delegating to a
 * polymorphic adapter keyed on the __typename label.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse.ViewerResult
import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse.ViewerResult.Unauthorized
import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse.ViewerResult.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ViewerResponse_ViewerResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<ViewerResult>() {
    /**
     * Built once per adapter: the label "User" or "Unauthorized" picks the subtype.
     * withDefaultValue(null) makes an unrecognized label read as null instead of failing, and
     * ViewerResponseJsonAdapter then reports that as an unexpected null viewer.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<ViewerResult> = PolymorphicJsonAdapterFactory.of(
        ViewerResult::class.java
        , "__typename"
        )
        .withSubtype(Unauthorized::class.java, "Unauthorized")
        .withSubtype(User::class.java, "User").withDefaultValue(null).create(ViewerResult::class.java, emptySet(), moshi)
        as JsonAdapter<ViewerResult>


    override fun fromJson(reader: JsonReader): ViewerResult? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * Writing adds the __typename label registered for the value's subtype.
     */
    override fun toJson(writer: JsonWriter, value: ViewerResult?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedSealedJsonAdapter(").append(
                "ViewerResponse.ViewerResult").append(')')
    }
}
