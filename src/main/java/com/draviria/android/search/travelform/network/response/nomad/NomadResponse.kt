/*
 * A top-level search response whose Moshi adapter reads requestId, data, hashtags and bestResults;
 * isEmpty is never part of the JSON.
 */
package com.draviria.android.search.travelform.network.response.nomad

import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NomadResponse(
    val requestId: String = "",
    val data: List<NomadItem> = emptyList(),
    val hashtags: List<HashtagMeta>? = null,
    val bestResults: List<BestResult> = emptyList(),
    @Transient
    val isEmpty: Boolean = false
) : JsonObject() {

    companion object {

        /**
         * Builds a new instance on each access with every field at its default and isEmpty set to
         * true.
         */
        val emptyInstance: NomadResponse
            get() = NomadResponse(isEmpty = true)
    }
}
