/*
 * Converts a Continent to and from a JSON object with one required key, "name". The loop reads the
 * name as a string and records any error message rather than throwing at once; after the object is
 * closed, a missing name is also recorded. All messages are then thrown together as one
 * JsonDataException, so one bad response lists every problem.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DestinationPlace_ContinentJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationPlace.Continent>() {

    /**
     * "name" is at index 0 of the options table.
     */
    private val options = JsonReader.Options.of("name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): DestinationPlace.Continent {
        var localName: String? = null
        var nameWasNull = false
        // Collects error messages; as a set, an identical message added twice is kept once.
        val exceptionsList: MutableSet<String> = mutableSetOf()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null comes back as null here and is reported rather than stored.
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        // For {"name":null} this records an unexpected-null message, and the later
                        // missing-property check is then skipped.
                        val exception = Util.unexpectedNull("name", "name", reader)
                        exceptionsList.add(exception.message!!)
                        nameWasNull = true
                    } else {
                        localName = value
                    }
                }
            }
        }

        // The object must be fully consumed before the checks below, so the reader is left past
        // it.
        reader.endObject()
        // An explicit null was already reported, so only report a missing name when it was absent.
        if (localName == null && !nameWasNull) {
            Util.missingProperty("name", "name", reader).let {
                exceptionsList.add(it.message!!)
            }
        }

        // With {"name":null,"name":"Asia"} the name ends up set, but the first null was still
        // recorded, so this throws.
        if (exceptionsList.isNotEmpty()) {
            throw JsonDataException(exceptionsList.joinToString("\n"))
        }
        // Reaching this line means no message was recorded, so a non-null name was read.
        return DestinationPlace.Continent(localName!!)
    }

    /**
     * Always writes "name", since a Continent cannot hold a null name.
     */
    override fun toJson(writer: JsonWriter, value: DestinationPlace.Continent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationPlace.Continent)"
    }
}
