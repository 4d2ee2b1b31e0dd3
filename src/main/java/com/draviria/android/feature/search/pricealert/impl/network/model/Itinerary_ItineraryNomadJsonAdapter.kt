/*
 * Converts a JSON object with carriers, sectors, origin and destination into
 * Itinerary.ItineraryNomad and back, using Moshi. fromJson walks the object's names once and hands
 * each known value to a child adapter built in the constructor. It records explicit nulls as
 * messages in one set instead of stopping at the first problem. After endObject it adds messages
 * for absent keys and throws a single JsonDataException listing them all, so a caller sees every
 * fault at once. toJson writes all four keys in a fixed order and rejects a null root value.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Itinerary_ItineraryNomadJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary.ItineraryNomad>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0 to 3 depend on this
     * order; reordering the names without the branches would send values to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carriers", "sectors", "origin", "destination")

    /**
     * Child adapters are looked up once per adapter instance, not once per call; the last argument
     * names the property for Moshi.
     */
    private val carriersAdapter: JsonAdapter<List<Carrier>> = moshi.adapter<List<Carrier>>(Types.newParameterizedType(List::class.java, Carrier::class.java), emptySet(), "carriers")

    private val sectorsAdapter: JsonAdapter<List<Sector>> = moshi.adapter<List<Sector>>(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(), "sectors")

    /**
     * This one Station adapter serves both origin and destination, even though it is created with
     * the name origin.
     */
    private val stationAdapter: JsonAdapter<Station> = moshi.adapter(Station::class.java, emptySet(), "origin")

    public override fun fromJson(reader: JsonReader): Itinerary.ItineraryNomad? {
        // Messages go into a set, so a message that is identical to an earlier one appears only
        // once in the thrown exception.
        var errors: Set<String?> = emptySet()
        var carriers: List<Carrier>? = null
        var sectors: List<Sector>? = null
        var origin: Station? = null
        var destination: Station? = null
        // These flags separate an explicit JSON null, which is reported at once, from a key that
        // never appeared, which is reported after the loop.
        var carriersWasNull = false
        var sectorsWasNull = false
        var originWasNull = false
        var destinationWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = carriersAdapter.fromJson(reader)
                    // A null is recorded and parsing continues; a later duplicate carriers key
                    // with a valid list still fills carriers, but the recorded message still makes
                    // the call throw.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("carriers", "carriers", reader).message
                        carriersWasNull = true
                    } else {
                        carriers = result
                    }
                }
                1 -> {
                    val result = sectorsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("sectors", "sectors", reader).message
                        sectorsWasNull = true
                    } else {
                        sectors = result
                    }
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
            // Example: {"carriers":null,"sectors":[]} yields the unexpected-null message for
            // carriers plus missing messages for origin and destination, so three messages in all.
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
            // The messages are joined with newlines, one line per faulty property.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These non-null assertions cannot fail, because any property still null has added a
        // message and caused the throw above.
        return Itinerary.ItineraryNomad(
            carriers!!,
            sectors!!,
            origin!!,
            destination!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Itinerary.ItineraryNomad?) {
        // A null root value is refused, and the message points to nullSafe() as the way to allow
        // one.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and each of them is written on every
        // call.
        writer.beginObject()
        writer.name("carriers")
        carriersAdapter.toJson(writer, value_.carriers)
        writer.name("sectors")
        sectorsAdapter.toJson(writer, value_.sectors)
        writer.name("origin")
        stationAdapter.toJson(writer, value_.origin)
        writer.name("destination")
        stationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }

    /**
     * 46 is the builder's starting capacity: a 21-character prefix, the 24-character type name and
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("Itinerary.ItineraryNomad").append(')')
    }
}
