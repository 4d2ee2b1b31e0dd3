/*
 * Reads and writes the AirHelpPlus section as a JSON object with one required key, offers, which
 * holds a list of offer objects. The list adapter is built from a parameterized List type so that
 * Moshi applies the AirHelpPlusOffer adapter to each element. fromJson rejects both an explicit
 * null and a missing key, but an empty array is accepted and gives an empty list.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.AirHelpPlus
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse.AirHelpPlusOffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AncillaryOffersResponse_AirHelpPlusJsonAdapter(moshi: Moshi) : JsonAdapter<AirHelpPlus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offers")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose,
     * so each element is read as AirHelpPlusOffer.
     */
    private val listOfAirHelpPlusOfferAdapter: JsonAdapter<List<AirHelpPlusOffer>> =
        moshi.adapter<List<AirHelpPlusOffer>>(Types.newParameterizedType(List::class.java,
            AirHelpPlusOffer::class.java), emptySet(), "offers")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.AirHelpPlus").append(')')
    }

    override fun fromJson(reader: JsonReader): AirHelpPlus {
        var offers: List<AirHelpPlusOffer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null offers value fails at once; if the key repeats, the later list replaces
                // the earlier one.
                0 -> offers = listOfAirHelpPlusOfferAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offers", "offers",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing offers key is reported only after the object has been fully read.
        return AirHelpPlus(
            offers = offers ?: throw Util.missingProperty("offers", "offers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AirHelpPlus?) {
        // Null must be handled by a nullSafe wrapper, not here.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        listOfAirHelpPlusOfferAdapter.toJson(writer, value.offers)
        writer.endObject()
    }
}
