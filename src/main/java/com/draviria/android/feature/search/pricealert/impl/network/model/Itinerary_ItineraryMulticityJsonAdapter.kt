/*
 * Decodes and encodes the multi-city itinerary as a JSON object with four required fields, using
 * Moshi adapters for the list and station types. Decoding accepts keys in any order and skips
 * unknown ones. It gathers every null-value or missing-field error into one JsonDataException, so
 * the constructor runs only once all four values are present. Encoding writes the four fields in a
 * fixed order.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Itinerary_ItineraryMulticityJsonAdapter(moshi: Moshi) :
    JsonAdapter<Itinerary.ItineraryMulticity>() {
    /**
     * The order here fixes the indices that selectName returns: 0 is carriers, 1 is sectors, 2 is
     * origin and 3 is destination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carriers", "sectors",
            "origin", "destination")

    private val carriersAdapter: JsonAdapter<List<Carrier>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Carrier::class.java),
            emptySet(), "carriers")

    private val sectorsAdapter: JsonAdapter<List<Sector>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java),
            emptySet(), "sectors")

    /**
     * One adapter serves both origin and destination, since both hold a Station.
     */
    private val stationAdapter: JsonAdapter<Station> = moshi.adapter(Station::class.java,
            emptySet(), "origin")

    override fun fromJson(reader: JsonReader): Itinerary.ItineraryMulticity? {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var carriers: List<Carrier>? = null
        var sectors: List<Sector>? = null
        var origin: Station? = null
        var destination: Station? = null
        // These flags tell an explicit JSON null apart from an absent key, so each field gets
        // exactly one of the two kinds of error.
        var carriersWasNull = false
        var sectorsWasNull = false
        var originWasNull = false
        var destinationWasNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, but a null seen once keeps its
                // error even if a later occurrence is non-null.
                0 -> {
                    val value = carriersAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("carriers", "carriers", reader).message
                        carriersWasNull = true
                    } else {
                        carriers = value
                    }
                }
                1 -> {
                    val value = sectorsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sectors", "sectors", reader).message
                        sectorsWasNull = true
                    } else {
                        sectors = value
                    }
                }
                2 -> {
                    val value = stationAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("origin", "origin", reader).message
                        originWasNull = true
                    } else {
                        origin = value
                    }
                }
                3 -> {
                    val value = stationAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("destination", "destination", reader).message
                        destinationWasNull = true
                    } else {
                        destination = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, because selectName does not
                    // advance past a name it cannot match.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks, so the reader sits after it even when an error
        // is thrown below.
        reader.endObject()
        // For example, {"carriers":null,"origin":{…}} yields an unexpected-null error for carriers
        // and missing-property errors for sectors and destination, but no missing-property error
        // for carriers.
        if (!carriersWasNull && carriers == null) {
            errors = errors + Util.missingProperty("carriers", "carriers", reader).message
        }

        if (!sectorsWasNull && sectors == null) {
            errors = errors + Util.missingProperty("sectors", "sectors", reader).message
        }

        if (!originWasNull && origin == null) {
            errors = errors + Util.missingProperty("origin", "origin", reader).message
        }

        if (!destinationWasNull && destination == null) {
            errors = errors + Util.missingProperty("destination", "destination", reader).message
        }

        if (errors.isNotEmpty()) {
            // The messages are joined one per line, so a caller sees every bad field at once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These non-null assertions cannot fail here, because each field was either set or added
        // an error, and the error set is empty.
        return Itinerary.ItineraryMulticity(
                carriers = carriers!!,
                sectors = sectors!!,
                origin = origin!!,
                destination = destination!!
                )
    }

    override fun toJson(writer: JsonWriter, value: Itinerary.ItineraryMulticity?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The fields are written in this fixed order, whatever order they were read in.
        writer.name("carriers")
        carriersAdapter.toJson(writer, value.carriers)

        writer.name("sectors")
        sectorsAdapter.toJson(writer, value.sectors)

        writer.name("origin")
        stationAdapter.toJson(writer, value.origin)

        writer.name("destination")
        stationAdapter.toJson(writer, value.destination)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Itinerary.ItineraryMulticity)"
}
