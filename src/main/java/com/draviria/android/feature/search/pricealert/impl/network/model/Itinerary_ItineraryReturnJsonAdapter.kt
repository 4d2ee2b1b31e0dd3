/*
 * Converts a JSON object with carriers, outbound, inbound, origin and destination into
 * Itinerary.ItineraryReturn and back, using Moshi. fromJson routes each known name to a child
 * adapter and gathers problems with carriers, origin and destination in one set. It throws all of
 * them together in one JsonDataException after the object ends. outbound and inbound are both
 * optional and may stay null. toJson writes all five keys in a fixed order and rejects a null root
 * value.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Itinerary_ItineraryReturnJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary.ItineraryReturn>() {
    /**
     * The when branches 0 to 4 follow this order, so inbound is index 2 and origin is index 3; the
     * names and the branches have to change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carriers", "outbound", "inbound", "origin",
            "destination")

    private val carriersAdapter: JsonAdapter<List<Carrier>> = moshi.adapter<List<Carrier>>(Types.newParameterizedType(List::class.java, Carrier::class.java), emptySet(), "carriers")

    /**
     * One Sector adapter handles both outbound and inbound, even though it is created with the
     * name outbound.
     */
    private val sectorAdapter: JsonAdapter<Sector> = moshi.adapter(Sector::class.java, emptySet(), "outbound")

    private val stationAdapter: JsonAdapter<Station> = moshi.adapter(Station::class.java, emptySet(), "origin")

    public override fun fromJson(reader: JsonReader): Itinerary.ItineraryReturn? {
        var errors: Set<String?> = emptySet()
        var carriers: List<Carrier>? = null
        var outbound: Sector? = null
        // Neither sector has a WasNull flag, because a null or absent outbound or inbound is
        // accepted rather than reported.
        var inbound: Sector? = null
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
                    // An explicit null or a missing key leaves outbound null, and a repeated key
                    // overwrites the earlier value.
                    outbound = sectorAdapter.fromJson(reader)
                }
                2 -> {
                    // inbound is handled the same way as outbound, so an object with no inbound
                    // still parses.
                    inbound = sectorAdapter.fromJson(reader)
                }
                3 -> {
                    val result = stationAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("origin", "origin", reader).message
                        originWasNull = true
                    } else {
                        origin = result
                    }
                }
                4 -> {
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
            // Example: {"carriers":[],"origin":null} yields one unexpected-null message for origin
            // and one missing message for destination; both sectors being absent adds nothing.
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
        // outbound and inbound are passed on as read and may be null, while the other three are
        // known to be non-null at this point.
        return Itinerary.ItineraryReturn(
            carriers!!,
            outbound,
            inbound,
            origin!!,
            destination!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Itinerary.ItineraryReturn?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carriers")
        carriersAdapter.toJson(writer, value_.carriers)
        writer.name("outbound")
        // Both sectors are handed to sectorAdapter even when they are null, so how a null is
        // written depends on that adapter.
        sectorAdapter.toJson(writer, value_.outbound)
        writer.name("inbound")
        sectorAdapter.toJson(writer, value_.inbound)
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
        append("GeneratedJsonAdapter(").append("Itinerary.ItineraryReturn").append(')')
    }
}
