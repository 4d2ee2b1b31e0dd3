/*
 * Reads and writes DefaultLocation as a JSON object through Moshi. Its only property, place, is
 * delegated to a nullable Place adapter in both directions. fromJson ignores unknown keys, and
 * toJson always writes the place name.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class DefaultLocationJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("place")

    /**
     * The adapter is nullable, so a JSON null for place, like a missing key, leaves place as null.
     */
    private val nullablePlaceAdapter: JsonAdapter<Place?> = moshi.adapter<Place?>(Place::class.java,
          emptySet(), "place")

    public override fun fromJson(reader: JsonReader): DefaultLocation {
        val errors = emptySet<String>()
        var place: Place? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If place is repeated, the last value read is kept.
            when (reader.selectName(options)) {
                0 -> {
                    place = nullablePlaceAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return DefaultLocation(
            place = place
        )
    }

    /**
     * A null DefaultLocation is refused; wrap the adapter in nullSafe to write nullable values.
     */
    public override fun toJson(writer: JsonWriter, value: DefaultLocation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("place")
        nullablePlaceAdapter.toJson(writer, value.place)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DefaultLocation").append(')')
    }
}
