/*
 * Reads and writes UpdateTravelerResponse, whose only JSON key "updateTraveler" holds a nested
 * object that Moshi's adapter for TravelerContainer decodes in turn. Unknown keys are skipped on
 * read, and toJson writes back just that one key.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateTravelerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTravelerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateTraveler")

    /**
     * Decoding the inner "traveler" object is left to the adapters Moshi finds for
     * TravelerContainer and Traveler; this class never touches those fields.
     */
    private val nullableTravelerContainerAdapter: JsonAdapter<UpdateTravelerResponse.TravelerContainer?> =
        moshi.adapter(UpdateTravelerResponse.TravelerContainer::class.java, emptySet(), "updateTraveler")

    override fun fromJson(reader: JsonReader): UpdateTravelerResponse {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var updateTraveler: UpdateTravelerResponse.TravelerContainer? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent "updateTraveler" key leaves the field null, so {} gives
                // UpdateTravelerResponse(null); callers must check both the container and its
                // traveler.
                0 -> updateTraveler = nullableTravelerContainerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UpdateTravelerResponse(updateTraveler)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTravelerResponse?) {
        // Only the property may be null; a null response object itself is rejected with the
        // nullSafe() hint rather than written.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTraveler")
        nullableTravelerContainerAdapter.toJson(writer, value_.updateTraveler)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateTravelerResponse)"
}
