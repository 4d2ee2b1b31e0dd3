/*
 * Converts a JSON object with carriers, outbound, origin and destination into
 * Itinerary.ItineraryOneWay and back, using Moshi. fromJson reads each known name through a child
 * adapter and skips unknown ones. It collects problems with carriers, origin and destination in
 * one set, then throws them together after the object ends. outbound is optional: a null or absent
 * outbound just leaves the field null. toJson writes all four keys in a fixed order.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Itinerary_ItineraryOneWayJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary.ItineraryOneWay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carriers", "outbound", "origin", "destination")

    private val carriersAdapter: JsonAdapter<List<Carrier>> = moshi.adapter<List<Carrier>>(Types.newParameterizedType(List::class.java, Carrier::class.java), emptySet(), "carriers")

    /**
     * The result of the Sector adapter is stored without a null check, unlike the carriers and
     * station results.
     */
    private val sectorAdapter: JsonAdapter<Sector> = moshi.adapter(Sector::class.java, emptySet(), "outbound")

    private val stationAdapter: JsonAdapter<Station> = moshi.adapter(Station::class.java, emptySet(), "origin")

    public override fun fromJson(reader: JsonReader): Itinerary.ItineraryOneWay? {
        var errors: Set<String?> = emptySet()
        var carriers: List<Carrier>? = null
        // outbound has no WasNull flag because both a null value and a missing key are accepted
        // and leave it null.
        var outbound: Sector? = null
        var origin: Station? = null
        var destination: Station? = null
        var carriersWasNull = false
        var originWasNull = false
        var destinationWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = carriersAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("carriers", "carriers", reader).message
                        carriersWasNull = true
                    } else {
                        carriers = result
                    }
                }
                1 -> {
                    // An explicit null stores null here, and a later duplicate outbound key
                    // overwrites an earlier value.
                    outbound = sectorAdapter.fromJson(reader)
                }
                2 -> {
                    val result = stationAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("origin", "origin", reader).message
                        originWasNull = true
                    } else {
                        origin = result
                    }
                }
                3 -> {
                    val result = stationAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destination", "destination", reader).message
                        destinationWasNull = true
                    } else {
                        destination = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property that was explicitly null is already reported, so only absent ones count as missing.
        if (!carriersWasNull && carriers == null) {
            // Example: an object with carriers, origin and destination but no outbound parses,
            // with outbound null; an object that lacks only destination throws one
            // missing-property message.
            errors = errors + Util.missingProperty("carriers", "carriers", reader).message
        }
        if (!originWasNull && origin == null) {
            errors = errors + Util.missingProperty("origin", "origin", reader).message
        }
        if (!destinationWasNull && destination == null) {
            errors = errors + Util.missingProperty("destination", "destination", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // outbound is passed on as read, so the constructor has to accept a null Sector.
        return Itinerary.ItineraryOneWay(
            carriers!!,
            outbound,
            origin!!,
            destination!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Itinerary.ItineraryOneWay?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carriers")
        carriersAdapter.toJson(writer, value_.carriers)
        writer.name("outbound")
        // outbound goes to sectorAdapter even when it is null, so how a null is written depends on
        // that adapter.
        sectorAdapter.toJson(writer, value_.outbound)
        writer.name("origin")
        stationAdapter.toJson(writer, value_.origin)
        writer.name("destination")
        stationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }

    /**
     * Starting capacity 47 covers the 21-character prefix, the 25-character type name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("Itinerary.ItineraryOneWay").append(')')
    }
}
