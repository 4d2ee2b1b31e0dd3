/*
 * Converts DeleteTravelerResponse to and from a JSON object with a single deleteTraveler key.
 * fromJson walks the object's names and hands the deleteTraveler value to the container adapter
 * taken from Moshi. It throws away every other name together with its value. toJson writes just
 * that one key and passes its value to the same container adapter, so the nested shape is defined
 * in one place.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteTravelerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteTravelerResponse>() {
    /**
     * selectName returns 0 when the next name is deleteTraveler and -1 for any other name, which
     * is why the when below handles only those two cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deleteTraveler")

    /**
     * Resolved once, when this adapter is built, and reused for every read and write.
     */
    private val nullableTravelerContainerAdapter: JsonAdapter<DeleteTravelerResponse.TravelerContainer?>
            = moshi.adapter(
        DeleteTravelerResponse.TravelerContainer::class.java, emptySet(), "deleteTraveler")

    override fun fromJson(reader: JsonReader): DeleteTravelerResponse {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var deleteTraveler: DeleteTravelerResponse.TravelerContainer? = null

        // Names may come in any order. A repeated deleteTraveler overwrites the earlier value, and
        // an empty object leaves it null.
        loop@ while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    deleteTraveler = nullableTravelerContainerAdapter.fromJson(_reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Both the name and its whole value, nested objects included, are consumed so
                    // the loop resumes at the next name. For example, in
                    // {"x":[1],"deleteTraveler":{}} the x entry is dropped.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return DeleteTravelerResponse(
            deleteTraveler = deleteTraveler
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteTravelerResponse?) {
        // Writing needs a non-null response. The nested deleteTraveler itself may be null and is
        // passed to the container adapter unchanged.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteTraveler")
        nullableTravelerContainerAdapter.toJson(writer, value.deleteTraveler)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is only the builder's starting capacity; the result reads
        // GeneratedJsonAdapter(DeleteTravelerResponse).
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("DeleteTravelerResponse").append(')').toString()
    }
}
