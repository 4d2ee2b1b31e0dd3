/*
 * Converts UpdateTravelerResponse.TravelerContainer to and from a JSON object holding one traveler
 * entry. The Traveler value is decoded and encoded by whatever adapter Moshi returns for Traveler,
 * so its field rules live there. Unknown names are skipped on read, and only the traveler key is
 * written. UpdateTravelerResponseJsonAdapter reaches this adapter through Moshi for its
 * updateTraveler value.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.draviria.android.savedtravelers.model.network.response.account.Traveler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateTravelerResponse_TravelerContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTravelerResponse.TravelerContainer>() {
    /**
     * Index 0 is traveler; any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("traveler")

    /**
     * Obtained from Moshi once, at construction, and shared by reading and writing.
     */
    private val nullableTravelerAdapter: JsonAdapter<Traveler?> = moshi.adapter(Traveler::class.java,
        emptySet(), "traveler")

    override fun fromJson(reader: JsonReader): UpdateTravelerResponse.TravelerContainer {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var traveler: Traveler? = null

        // For {"meta":{},"traveler":{...}}, meta gets -1 and is skipped. traveler gets 0 and is
        // decoded by the Traveler adapter, producing a container that holds that Traveler.
        loop@ while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    traveler = nullableTravelerAdapter.fromJson(_reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, handing control back to the outer adapter positioned after
        // this object.
        _reader.endObject()
        return UpdateTravelerResponse.TravelerContainer(
            traveler = traveler
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateTravelerResponse.TravelerContainer?) {
        // A null container is rejected, though its traveler field may be null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("traveler")
        nullableTravelerAdapter.toJson(writer, value.traveler)
        writer.endObject()
    }

    override fun toString(): String {
        // 62 sets only the builder's initial capacity; the result reads
        // GeneratedJsonAdapter(UpdateTravelerResponse.TravelerContainer).
        return StringBuilder(62).append("GeneratedJsonAdapter(").append("UpdateTravelerResponse.TravelerContainer").append(
            ')').toString()
    }
}
