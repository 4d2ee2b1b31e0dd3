/*
 * Converts DeleteTravelerResponse.TravelerContainer to and from a JSON object holding one
 * removedTravelerID string. Reading pulls that string through a String adapter obtained from Moshi
 * and skips any other entry. Writing emits only that key, so extra fields seen on input are lost
 * on a round trip. DeleteTravelerResponseJsonAdapter reaches this adapter through Moshi for its
 * deleteTraveler value.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteTravelerResponse_TravelerContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteTravelerResponse.TravelerContainer>() {
    /**
     * Index 0 stands for removedTravelerID; any other name makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("removedTravelerID")

    /**
     * Fetched from Moshi once and shared by fromJson and toJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "removedTravelerID")

    override fun fromJson(reader: JsonReader): DeleteTravelerResponse.TravelerContainer {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var removedTravelerID: String? = null

        // With {"removedTravelerID":"a1","status":"ok"}, the first name selects 0 and stores "a1".
        // The second gets -1 and is skipped, giving TravelerContainer("a1").
        loop@ while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    removedTravelerID = nullableStringAdapter.fromJson(_reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the parent reader can carry on with the enclosing object.
        _reader.endObject()
        return DeleteTravelerResponse.TravelerContainer(
            removedTravelerID = removedTravelerID
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteTravelerResponse.TravelerContainer?) {
        // A null container cannot be written here; the removedTravelerID inside it may still be
        // null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("removedTravelerID")
        nullableStringAdapter.toJson(writer, value.removedTravelerID)
        writer.endObject()
    }

    override fun toString(): String {
        // 62 sets only the initial capacity of the builder, not a length limit.
        return StringBuilder(62).append("GeneratedJsonAdapter(").append("DeleteTravelerResponse.TravelerContainer").append(
            ')').toString()
    }
}
