/*
 * Parses and writes the FareType wrapper, a JSON object whose single required key offers carries
 * an array of FareTypeOffer items converted by a list adapter taken from the Moshi instance. Any
 * other key is read past and discarded. A null or missing offers aborts parsing with a Moshi data
 * exception naming the path, and toJson refuses a null FareType unless the adapter is wrapped with
 * nullSafe.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AncillaryOffersResponse_FareTypeJsonAdapter(moshi: Moshi) : JsonAdapter<AncillaryOffersResponse.FareType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offers")

    private val listOfFareTypeOfferAdapter: JsonAdapter<List<AncillaryOffersResponse.FareTypeOffer>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AncillaryOffersResponse.FareTypeOffer::class.java),
        emptySet(), "offers")

    override fun toString(): String {
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.FareType").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AncillaryOffersResponse.FareType {
        var offers: List<AncillaryOffersResponse.FareTypeOffer>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated offers key replaces the earlier list, so only the last one
                    // reaches the constructor.
                    offers = listOfFareTypeOfferAdapter.fromJson(reader)
                    if (offers == null) {
                        throw Util.unexpectedNull("offers", "offers", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // offers is null here only when the key never appeared, since a null value already threw
        // inside the loop.
        return AncillaryOffersResponse.FareType(offers ?: throw Util.missingProperty("offers", "offers", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AncillaryOffersResponse.FareType?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        listOfFareTypeOfferAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }
}
