/*
 * Converts RequestsQueryResponse to and from JSON with a single optional selfService member, whose
 * contents go to the SelfServiceResponse adapter. Unlike RequestQueryArgumentsJsonAdapter, reading
 * accepts a null or missing selfService and leaves the field null. Unknown names are skipped.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestsQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestsQueryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("selfService")

    private val nullableSelfServiceResponseAdapter: JsonAdapter<SelfServiceResponse?> =
        moshi.adapter<SelfServiceResponse?>(SelfServiceResponse::class.java, emptySet(), "selfService")

    override fun fromJson(reader: JsonReader): RequestsQueryResponse = reader.run {
        var _selfService: SelfServiceResponse? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // The nullable adapter yields null for a JSON null, so no null check follows,
                    // and a repeated key keeps the last value.
                    _selfService = nullableSelfServiceResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        return RequestsQueryResponse(
            selfService = _selfService
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestsQueryResponse?): Unit = writer.run {
        // Only a null top-level value is rejected. A null selfService inside it is written through
        // the nullable adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("selfService")
        nullableSelfServiceResponseAdapter.toJson(writer, value.selfService)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RequestsQueryResponse"})"
}
