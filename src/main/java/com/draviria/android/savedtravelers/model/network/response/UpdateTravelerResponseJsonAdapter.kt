/*
 * Converts UpdateTravelerResponse to and from a JSON object with a single updateTraveler key.
 * fromJson loops over the object's names and decodes updateTraveler with the container adapter
 * that Moshi supplies. It discards everything else. toJson writes that key alone and leaves the
 * nested shape to the same container adapter, so the two adapters together cover the reply.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateTravelerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTravelerResponse>() {
    /**
     * selectName maps updateTraveler to 0 and anything else to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateTraveler")

    /**
     * Looked up from Moshi at construction and reused by every call.
     */
    private val nullableTravelerContainerAdapter: JsonAdapter<UpdateTravelerResponse.TravelerContainer?>
            = moshi.adapter(
        UpdateTravelerResponse.TravelerContainer::class.java, emptySet(), "updateTraveler")

    override fun fromJson(reader: JsonReader): UpdateTravelerResponse {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var updateTraveler: UpdateTravelerResponse.TravelerContainer? = null

        // Keys may appear in any order. When updateTraveler occurs twice the last value wins, and
        // {} yields UpdateTravelerResponse(null).
        loop@ while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    updateTraveler = nullableTravelerContainerAdapter.fromJson(_reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // skipValue drops the entire value, however deeply nested, keeping the reader
                    // aligned on the next name.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return UpdateTravelerResponse(
            updateTraveler = updateTraveler
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateTravelerResponse?) {
        // Only a non-null response is accepted; a null updateTraveler inside it is handed to the
        // container adapter as it is.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTraveler")
        nullableTravelerContainerAdapter.toJson(writer, value.updateTraveler)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is merely the builder's starting capacity; the text is
        // GeneratedJsonAdapter(UpdateTravelerResponse).
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("UpdateTravelerResponse").append(')').toString()
    }
}
