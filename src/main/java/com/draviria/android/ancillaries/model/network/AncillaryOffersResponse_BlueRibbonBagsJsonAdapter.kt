/*
 * Reads and writes a BlueRibbonBags wrapper whose only JSON key, offers, holds an array handed to
 * a list adapter for BlueRibbonBagsOffer elements built from the Moshi instance. Unlike the offer
 * adapters, offers is required here: fromJson throws when it is JSON null or absent, and toJson
 * writes the list as it is.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AncillaryOffersResponse_BlueRibbonBagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.BlueRibbonBags>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("offers")
    /**
     * Types.newParameterizedType builds the List<BlueRibbonBagsOffer> type at runtime, so Moshi
     * converts each element through whatever adapter it has for the offer type.
     */
    private val listOfBlueRibbonBagsOfferAdapter: JsonAdapter<List<AncillaryOffersResponse.BlueRibbonBagsOffer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AncillaryOffersResponse.BlueRibbonBagsOffer::class.java), emptySet(), "offers")

    override fun toString(): String {
        val sb = StringBuilder(60)
        sb.append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.BlueRibbonBags").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AncillaryOffersResponse.BlueRibbonBags? {
        var offers: List<AncillaryOffersResponse.BlueRibbonBagsOffer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offers = listOfBlueRibbonBagsOfferAdapter.fromJson(reader)
                    // A present but null offers value fails here at once with the JSON path, while
                    // an empty array is accepted and gives an empty list.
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

        // If offers is still null at this point, the key never appeared, and it is reported as a
        // missing property rather than an unexpected null.
        return AncillaryOffersResponse.BlueRibbonBags(offers ?: throw Util.missingProperty("offers", "offers", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AncillaryOffersResponse.BlueRibbonBags?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        listOfBlueRibbonBagsOfferAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }
}
