/*
 * Converts Sector objects to and from JSON objects through Moshi, handing each field to a
 * sub-adapter fetched from the given Moshi instance when the adapter is built. fromJson reads the
 * keys in one pass and collects every problem with the three required fields (id, sectorSegments,
 * carriers) into a set before it builds anything. It then throws one JsonDataException listing
 * them all, so a caller sees every bad field at once. toJson hands all four fields, null or not,
 * to their adapters in the same key order that options uses.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class SectorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sector>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sectorSegments", "carriers",
            "duration")

    /**
     * Moshi's String adapter returns null for a JSON null instead of failing, which is why
     * fromJson must check the result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val sectorSegmentsAdapter: JsonAdapter<List<SectorSegment>> =
            moshi.adapter<List<SectorSegment>>(Types.newParameterizedType(List::class.java,
            SectorSegment::class.java), emptySet(), "sectorSegments")

    private val carriersAdapter: JsonAdapter<List<Carrier>> =
            moshi.adapter<List<Carrier>>(Types.newParameterizedType(List::class.java, Carrier::class.java),
            emptySet(), "carriers")

    /**
     * The boxed Integer type lets a JSON null become a null duration instead of failing as a
     * primitive int.
     */
    private val durationAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "duration")

    override fun fromJson(reader: JsonReader): Sector {
        var id: String? = null
        var sectorSegments: List<SectorSegment>? = null
        var carriers: List<Carrier>? = null
        var duration: Int? = null
        // A set, so identical messages, such as the same key given null twice at one path, are
        // reported only once.
        var errors = emptySet<String>()

        // Set when a non-null property was given an explicit null, so it is not reported as missing too
        var idSetToNull = false
        var sectorSegmentsSetToNull = false
        var carriersSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // An index from 0 to 3 for a known key, or -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message!!
                        idSetToNull = true // id is NonNull
                    }
                }
                1 -> {
                    // The result goes into a temporary value, so an explicit null records an error
                    // without erasing a list read earlier under a repeated key.
                    val value = sectorSegmentsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sectorSegments", "sectorSegments", reader).message!!
                        sectorSegmentsSetToNull = true // sectorSegments is NonNull
                    } else {
                        sectorSegments = value
                    }
                }
                2 -> {
                    val value = carriersAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("carriers", "carriers", reader).message!!
                        carriersSetToNull = true // carriers is NonNull
                    } else {
                        carriers = value
                    }
                }
                // duration is optional, so a null or absent value leaves it null and records no
                // error.
                3 -> duration = durationAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its whole value, nested objects included, are
                    // discarded, so extra fields from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"sectorSegments":[],"carriers":[]} ends with id null and idSetToNull false, so
        // a missing-property message for id is added.
        if (!idSetToNull && id == null) {
            // id is NonNull
            errors = errors + Util.missingProperty("id", "id", reader).message!!
        }
        if (!sectorSegmentsSetToNull && sectorSegments == null) {
            // sectorSegments is NonNull
            errors = errors + Util.missingProperty("sectorSegments", "sectorSegments", reader).message!!
        }
        if (!carriersSetToNull && carriers == null) {
            // carriers is NonNull
            errors = errors + Util.missingProperty("carriers", "carriers", reader).message!!
        }
        // Example: input missing both id and carriers yields a two-line message, one line per
        // field.
        if (errors.isNotEmpty()) {
            // all collected problems are reported together, one per line
            throw JsonDataException(errors.joinToString("\n"))
        }

        // None of these !! can fail, because a null among the three required values would have
        // added an error and thrown above.
        return Sector(id!!, sectorSegments!!, carriers!!, duration)
    }

    override fun toJson(writer: JsonWriter, value: Sector?) {
        // Null input is rejected outright; as the message says, callers that need to write null
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("sectorSegments")
        sectorSegmentsAdapter.toJson(writer, value.sectorSegments)

        writer.name("carriers")
        carriersAdapter.toJson(writer, value.carriers)

        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)

        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(44)
        stringBuilder.append("GeneratedJsonAdapter(").append("Sector").append(')')
        return stringBuilder.toString()
    }
}
