/*
 * Converts a JSON object to ItinerariesTopResults and back. Reading goes through the object's keys
 * once and matches each key against a fixed name table whose positions line up with the when
 * branches. Every matched value goes to one shared SimpleItinerary adapter, which is taken from
 * Moshi at construction. Writing puts out all eleven names in that same order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItinerariesTopResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItinerariesTopResults>() {

    /**
     * The index order here is the contract with fromJson: position 0 is best and position 10 is
     * destinationLandingDesc. Adding or reordering a name means renumbering the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("best",
        "cheapest",
        "fastest",
        "sourceTakeoffAsc",
        "sourceTakeoffDesc",
        "sourceLandingAsc",
        "sourceLandingDesc",
        "destinationTakeoffAsc",
        "destinationTakeoffDesc",
        "destinationLandingAsc",
        "destinationLandingDesc")

    /**
     * One adapter serves all eleven properties because they share a type. The "best" argument is
     * only a field label for this lookup and does not limit the adapter to that key.
     */
    private val nullableSimpleItineraryAdapter: JsonAdapter<ItinerariesTopResults.SimpleItinerary?> = moshi.adapter(ItinerariesTopResults.SimpleItinerary::class.java, emptySet(),
        "best")

    override fun fromJson(reader: JsonReader): ItinerariesTopResults {
        val errors: Set<String> = emptySet()
        // Each slot starts as null and keeps that value unless its key appears. So a missing key
        // and a value that the shared adapter reads as null end up the same.
        var best: ItinerariesTopResults.SimpleItinerary? = null
        var cheapest: ItinerariesTopResults.SimpleItinerary? = null
        var fastest: ItinerariesTopResults.SimpleItinerary? = null
        var sourceTakeoffAsc: ItinerariesTopResults.SimpleItinerary? = null
        var sourceTakeoffDesc: ItinerariesTopResults.SimpleItinerary? = null
        var sourceLandingAsc: ItinerariesTopResults.SimpleItinerary? = null
        var sourceLandingDesc: ItinerariesTopResults.SimpleItinerary? = null
        var destinationTakeoffAsc: ItinerariesTopResults.SimpleItinerary? = null
        var destinationTakeoffDesc: ItinerariesTopResults.SimpleItinerary? = null
        var destinationLandingAsc: ItinerariesTopResults.SimpleItinerary? = null
        var destinationLandingDesc: ItinerariesTopResults.SimpleItinerary? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for an unknown name. If a key repeats,
            // the later value overwrites the earlier one. Example: {"cheapest":{...},"extra":1}
            // takes branch 1, then -1, and leaves the other ten properties null.
            when (reader.selectName(options)) {
                0 -> best = nullableSimpleItineraryAdapter.fromJson(reader)
                1 -> cheapest = nullableSimpleItineraryAdapter.fromJson(reader)
                2 -> fastest = nullableSimpleItineraryAdapter.fromJson(reader)
                3 -> sourceTakeoffAsc = nullableSimpleItineraryAdapter.fromJson(reader)
                4 -> sourceTakeoffDesc = nullableSimpleItineraryAdapter.fromJson(reader)
                5 -> sourceLandingAsc = nullableSimpleItineraryAdapter.fromJson(reader)
                6 -> sourceLandingDesc = nullableSimpleItineraryAdapter.fromJson(reader)
                7 -> destinationTakeoffAsc = nullableSimpleItineraryAdapter.fromJson(reader)
                8 -> destinationTakeoffDesc = nullableSimpleItineraryAdapter.fromJson(reader)
                9 -> destinationLandingAsc = nullableSimpleItineraryAdapter.fromJson(reader)
                10 -> destinationLandingDesc = nullableSimpleItineraryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ItinerariesTopResults(
            best = best,
            cheapest = cheapest,
            fastest = fastest,
            sourceTakeoffAsc = sourceTakeoffAsc,
            sourceTakeoffDesc = sourceTakeoffDesc,
            sourceLandingAsc = sourceLandingAsc,
            sourceLandingDesc = sourceLandingDesc,
            destinationTakeoffAsc = destinationTakeoffAsc,
            destinationTakeoffDesc = destinationTakeoffDesc,
            destinationLandingAsc = destinationLandingAsc,
            destinationLandingDesc = destinationLandingDesc)
    }

    override fun toJson(writer: JsonWriter, value: ItinerariesTopResults?) {
        // Stops here on null because every write below reads a property of value.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, one name each, in the options order. Each value goes to the
        // shared adapter even when it is null.
        writer.beginObject()
        writer.name("best")
        nullableSimpleItineraryAdapter.toJson(writer, value.best)

        writer.name("cheapest")
        nullableSimpleItineraryAdapter.toJson(writer, value.cheapest)

        writer.name("fastest")
        nullableSimpleItineraryAdapter.toJson(writer, value.fastest)

        writer.name("sourceTakeoffAsc")
        nullableSimpleItineraryAdapter.toJson(writer, value.sourceTakeoffAsc)

        writer.name("sourceTakeoffDesc")
        nullableSimpleItineraryAdapter.toJson(writer, value.sourceTakeoffDesc)

        writer.name("sourceLandingAsc")
        nullableSimpleItineraryAdapter.toJson(writer, value.sourceLandingAsc)

        writer.name("sourceLandingDesc")
        nullableSimpleItineraryAdapter.toJson(writer, value.sourceLandingDesc)

        writer.name("destinationTakeoffAsc")
        nullableSimpleItineraryAdapter.toJson(writer, value.destinationTakeoffAsc)

        writer.name("destinationTakeoffDesc")
        nullableSimpleItineraryAdapter.toJson(writer, value.destinationTakeoffDesc)

        writer.name("destinationLandingAsc")
        nullableSimpleItineraryAdapter.toJson(writer, value.destinationLandingAsc)

        writer.name("destinationLandingDesc")
        nullableSimpleItineraryAdapter.toJson(writer, value.destinationLandingDesc)

        writer.endObject()
    }

    /**
     * Only the label shown when the adapter is printed, for example in logs. It has no effect on
     * the JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ItinerariesTopResults)"
}
